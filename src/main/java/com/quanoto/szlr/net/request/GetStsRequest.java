/*
 * Requests temporary object-storage access for a user, passing the file types, a deletion time and
 * a target folder, and names GetStsBean as the response class.
 */
package com.quanoto.szlr.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.ProjectRequest;
import com.quanoto.szlr.net.RequestAddress;
import com.quanoto.szlr.net.bean.GetStsBean;

import java.util.HashMap;
import java.util.Map;

/**
 * @类名 : 获取对象存储临时权限
 */
public class GetStsRequest extends ProjectRequest {

    public GetStsRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener, RequestAddress.URL_GETSTS);
    }

    /*
获取访问对象的访问stsobject	stsobject/getSts2	POST
参数：userid,token,filetypes,deletetime,folder
*/
    public void getSts(String userid, String token, String filetypes, long deletetime, String folder) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userid", userid);
        paramMap.put("token", token);
        paramMap.put("filetypes", filetypes);
        // The long deletetime is sent as decimal text, so 3600 becomes "3600"; the string fields
        // go into the map unchanged, even when null.
        paramMap.put("deletetime", "" + deletetime);
        paramMap.put("folder", folder);
        rBuilder.setClz(GetStsBean.class).setType(NetType.POST).setPara(paramMap).create().execute();

    }

}
