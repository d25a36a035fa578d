/*
 * Asks the server to send an SMS verification code to one phone number, and expects a plain
 * BaseBean reply.
 */
package com.quanoto.szlr.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.ProjectRequest;
import com.quanoto.szlr.net.RequestAddress;

import java.util.HashMap;
import java.util.Map;

/**
 * @类名 : 发送验证码
 */
public class SendSmsRequest extends ProjectRequest {


    public SendSmsRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener, RequestAddress.URL_SENDSMS);
    }

    /*
发送短信   user/sendSms	POST
参数：手机号phone
*/
    public void sendSms(String tel) {
        Map<String, String> paramMap = new HashMap<>();
        // The tel argument is sent under the key phone without any format check, and neither appid
        // nor token is added.
        paramMap.put("phone", tel);
        rBuilder.setClz(BaseBean.class).setType(NetType.POST).setPara(paramMap).create().execute();
    }
}
