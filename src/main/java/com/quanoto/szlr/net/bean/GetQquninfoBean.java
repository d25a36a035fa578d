/*
 * Response wrapper whose data field holds one QQinfoBean alongside the fields inherited from
 * BaseBean.
 */
package com.quanoto.szlr.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.szlr.bean.QQinfoBean;

public class GetQquninfoBean extends BaseBean {


    private QQinfoBean data;

    public QQinfoBean getData() {
        return data;
    }

    public void setData(QQinfoBean data) {
        this.data = data;
    }
}
