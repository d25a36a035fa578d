/*
 * Response wrapper whose data field holds one XieyiBean alongside the fields inherited from
 * BaseBean.
 */
package com.quanoto.szlr.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.szlr.bean.XieyiBean;

public class XieyiInfoBean extends BaseBean {


    private XieyiBean data;

    public XieyiBean getData() {
        return data;
    }

    public void setData(XieyiBean data) {
        this.data = data;
    }
}
