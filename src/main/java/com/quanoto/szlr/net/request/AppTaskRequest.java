/*
 * Sends app-level reports: error messages, new users, upgrades and active users. Each method
 * builds a fresh parameter map that always includes appid. It then drives the inherited rBuilder
 * with an explicit POST and its own URL, so each call names its address whatever address was given
 * to the constructor.
 */
package com.quanoto.szlr.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.ProjectRequest;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.net.RequestAddress;

import java.util.HashMap;
import java.util.Map;

public class AppTaskRequest extends ProjectRequest {


    public static final String URL_ADDERROR = RequestAddress.URL_BASE + "/error/addError";//上报错误
    public static final String URL_NEWUSER = RequestAddress.URL_BASE + "/app/newUser";//更新新用户
    public static final String URL_UPAPP = RequestAddress.URL_BASE + "/app/upApp";//更新升级用户
    public static final String URL_LIVEUSER = RequestAddress.URL_BASE + "/app/liveUser";//更新活跃用户

    public AppTaskRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener, URL_ADDERROR);
    }


    /**
     * Device model, brand and system version are added only when non-empty, so the server can
     * receive any subset of them; the version code and name are always sent.
     */
    public void errorAdd(String message) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("appid", "YOUR_APP_ID");
        paramMap.put("errorstr", message);
        if (!StringUtil.isEmpty(ProjectApp.getInstance().getModel()))
            paramMap.put("model", ProjectApp.getInstance().getModel());
        if (!StringUtil.isEmpty(ProjectApp.getInstance().getBrand()))
            paramMap.put("brand", ProjectApp.getInstance().getBrand());
        if (!StringUtil.isEmpty(ProjectApp.getInstance().getSystemv()))
            paramMap.put("systemversion", ProjectApp.getInstance().getSystemv());
        // Concatenating with an empty string turns the values into text, so a null version name
        // would be sent as the four letters null.
        paramMap.put("vcode", "" + ProjectApp.getInstance().getVersionCode());
        paramMap.put("vname", "" + ProjectApp.getInstance().getVersionName());

        rBuilder.setType(NetType.POST).setUrl(URL_ADDERROR).setPara(paramMap).create().execute();
    }

    /**
     * newUser, upApp and liveUser differ only in their URL; each one posts a map that holds just
     * appid.
     */
    public void newUser() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("appid", "YOUR_APP_ID");
        rBuilder.setType(NetType.POST).setUrl(URL_NEWUSER).setPara(paramMap).create().execute();

    }

    public void upApp() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("appid", "YOUR_APP_ID");
        rBuilder.setType(NetType.POST).setUrl(URL_UPAPP).setPara(paramMap).create().execute();

    }

    public void liveUser() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("appid", "YOUR_APP_ID");
        rBuilder.setType(NetType.POST).setUrl(URL_LIVEUSER).setPara(paramMap).create().execute();
    }

}
