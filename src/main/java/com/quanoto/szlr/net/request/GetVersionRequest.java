/*
 * Asks the server for version information for this app and names GetVersionBean as the response
 * class.
 */
package com.quanoto.szlr.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.ProjectRequest;
import com.quanoto.szlr.net.RequestAddress;
import com.quanoto.szlr.net.bean.GetVersionBean;

import java.util.HashMap;
import java.util.Map;

/**
 * @类名 : 获取更新信息
 */
public class GetVersionRequest extends ProjectRequest {

    public GetVersionRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener, RequestAddress.URL_GETVERSION);
    }

    /*
    版本	version/getversion	GET
    参数：appid，type(type值为0)
     */
    public void getversion() {
        // This is the only request in this package sent with GET. Its two parameters are fixed,
        // with type always 0 and the app id, so callers pass no arguments.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("type", "0");
        paramMap.put("appid", "YOUR_APP_ID");
        rBuilder.setClz(GetVersionBean.class).setType(NetType.GET).setPara(paramMap).create().execute();
    }

}
