/*
 * Redeems a code for a logged-in user, identified by user id and token, and expects a plain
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
 * @类名 : 兑换码兑换
 */
public class UsecodeRequest extends ProjectRequest {


    public UsecodeRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener, RequestAddress.URL_USECODE);
    }
    /*
 兑换码兑换	code/usecode	POST
 参数：userid,token,code
 */

    public void useCode(String userid, String token, String code) {
        // All three values are always put into the map, even empty ones, and no appid is added.
        // The reply is typed only as BaseBean, so no payload class is named for the redemption.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userid", userid);
        paramMap.put("token", token);
        paramMap.put("code", code);
        rBuilder.setClz(BaseBean.class).setType(NetType.POST).setPara(paramMap).create().execute();
    }


}
