/*
 * Posts a new nickname for a user, authenticated with the user id and token, and names
 * NicknameEditBean as the response class.
 */
package com.quanoto.szlr.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.ProjectRequest;
import com.quanoto.szlr.net.RequestAddress;
import com.quanoto.szlr.net.bean.NicknameEditBean;

import java.util.HashMap;
import java.util.Map;

/**
 * @类名 : 修改昵称
 */
public class NicknameEditRequest extends ProjectRequest {


    public NicknameEditRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener, RequestAddress.URL_NICKEDIT);
    }


/*
修改昵称	user/updateNickname	POST
参数：appid,userid,token,nickname
*/
    public void nickEdit(String userid, String token, String nickname) {
        // appid, userid, token and nickname are always put into the map, and none is checked for
        // null or empty, so an empty nickname is sent as it is.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("appid", "YOUR_APP_ID");
        paramMap.put("userid", userid);
        paramMap.put("token", token);
        paramMap.put("nickname", nickname);
        rBuilder.setClz(NicknameEditBean.class).setType(NetType.POST).setPara(paramMap).create().execute();
    }

}
