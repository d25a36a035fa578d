/*
 * Logs in with a phone number and an SMS code, and reads the reply as LoginBean, as LoginRequest
 * does.
 */
package com.quanoto.szlr.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.ProjectRequest;
import com.quanoto.szlr.net.RequestAddress;
import com.quanoto.szlr.net.bean.LoginBean;

import java.util.HashMap;
import java.util.Map;

/**
 * @类名 : 手机号验证登录
 */
public class SmsLoginRequest extends ProjectRequest {


    public SmsLoginRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener, RequestAddress.URL_SMSLOGIN);
    }


       /*
   手机号+验证码登录 user/smsloginnew POST
   参数：phone,code
    */
    public void smslogin(String phone, String code) {
        // Only phone and code are sent, with no appid, no token and no empty-value checks;
        // LoginRequest, by contrast, drops empty credentials.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("phone", phone);
        paramMap.put("code", code);
        rBuilder.setClz(LoginBean.class).setType(NetType.POST).setPara(paramMap).create().execute();
    }

}
