/*
 * Posts a login attempt whose kind is set by logintype. The credentials are whichever of access
 * token, openid, code, username and password the caller supplies, and the reply is read as
 * LoginBean.
 */
package com.quanoto.szlr.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.ProjectRequest;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.szlr.net.RequestAddress;
import com.quanoto.szlr.net.bean.LoginBean;

import java.util.HashMap;
import java.util.Map;

/**
 * @类名 : 登录接口
 */
public class LoginRequest extends ProjectRequest {


    public LoginRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener, RequestAddress.URL_LOGIN);
    }

    /*
    参数：logintype, appid，以及非空的 accesstoken, openid, code, username, password
     */
    public void login(int logintype, String AccessToken, String openid, String code, String username,
                      String password) {
        // logintype and appid are always sent, and each credential is added only if it is
        // non-empty. With only a username and password, for example, the map holds exactly four
        // entries: logintype, appid, username and password.
        Map<String, String> paramMap = new HashMap<>();
        // The int is sent as text, so 3 becomes "3".
        paramMap.put("logintype", "" + logintype);
        paramMap.put("appid", "YOUR_APP_ID");
        if (!StringUtil.isEmpty(AccessToken))
            paramMap.put("accesstoken", AccessToken);
        if (!StringUtil.isEmpty(openid))
            paramMap.put("openid", openid);
        if (!StringUtil.isEmpty(code))
            paramMap.put("code", code);
        if (!StringUtil.isEmpty(username))
            paramMap.put("username", username);
        if (!StringUtil.isEmpty(password))
            paramMap.put("password", password);

        rBuilder.setClz(LoginBean.class).setType(NetType.POST).setPara(paramMap).create().execute();
    }


}
