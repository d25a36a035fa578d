/*
 * Response wrapper that adds a single TbSzlrFriend payload, held in data, to the common fields
 * inherited from BaseBean.
 */
package com.quanoto.szlr.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.szlr.bean.TbSzlrFriend;

public class FriendDataBean extends BaseBean {


    private TbSzlrFriend data;

    public TbSzlrFriend getData() {
        return data;
    }

    public void setData(TbSzlrFriend data) {
        this.data = data;
    }
}
