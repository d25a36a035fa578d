/*
 * Response wrapper with the same shape as GetQquninfoBean: a single QQinfoBean payload on top of
 * BaseBean.
 */
package com.quanoto.szlr.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.szlr.bean.QQinfoBean;

public class GetqqquninfoBean extends BaseBean {


    private QQinfoBean data;

    public QQinfoBean getData() {
        return data;
    }

    public void setData(QQinfoBean data) {
        this.data = data;
    }
}
