/*
 * Response wrapper holding a list of XingxiangXuanzeBean in data; the getter hands back the stored
 * list itself, not a copy.
 */
package com.quanoto.szlr.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.szlr.bean.XingxiangXuanzeBean;

import java.util.List;

public class XingxiangLiebiaoBean extends BaseBean {


    private List<XingxiangXuanzeBean> data;

    public List<XingxiangXuanzeBean> getData() {
        return data;
    }

    public void setData(List<XingxiangXuanzeBean> data) {
        this.data = data;
    }
}
