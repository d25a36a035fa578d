/*
 * Posts user feedback text together with the user id and token, and expects a plain BaseBean
 * reply.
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
 * @类名 : 意见反馈
 */
public class CallbackRequest extends ProjectRequest {


    public CallbackRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener, RequestAddress.URL_CALLBACK);
    }


    /*
意见反馈	POST
参数：userid,token,content
     */
    public void callback(String userid, String token, String content) {
        // No setUrl call is made here, so the only address this class supplies is the feedback URL
        // given to the constructor. Unlike several other requests in this package, it sends no
        // appid.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userid", userid);
        paramMap.put("content", content);
        paramMap.put("token", token);
        rBuilder.setType(NetType.POST).setClz(BaseBean.class).setPara(paramMap).create().execute();
    }


}
