/*
 * Posts an order for one price entry on behalf of a logged-in user and names OrderCreateBean as
 * the response class.
 */
package com.quanoto.szlr.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.ProjectRequest;
import com.quanoto.szlr.net.RequestAddress;
import com.quanoto.szlr.net.bean.OrderCreateBean;

import java.util.HashMap;
import java.util.Map;

/**
 * @类名 : 创建订单
 */
public class CreateOrderRequest extends ProjectRequest {

    public CreateOrderRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener, RequestAddress.URL_CREATEORDER);
    }


    /*
 创建订单	order/createorder	POST
 参数：appid,userid,token,priceid,type
 */
    public void createOrder(String userid, String token, String priceid, int type) {
        // All five parameters are always put into the map and none is checked for null or empty;
        // type is turned into text, so 2 becomes "2".
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("appid", "YOUR_APP_ID");
        paramMap.put("userid", userid);
        paramMap.put("token", token);
        paramMap.put("priceid", priceid);
        paramMap.put("type", "" + type);
        rBuilder.setClz(OrderCreateBean.class).setType(NetType.POST).setPara(paramMap).create().execute();
    }


}
