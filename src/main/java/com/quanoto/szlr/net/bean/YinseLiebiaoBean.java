/*
 * Response wrapper holding a list of YinseXuanzeBean in data; the getter and setter share the list
 * reference rather than copying it.
 */
package com.quanoto.szlr.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.szlr.bean.YinseXuanzeBean;

import java.util.List;

public class YinseLiebiaoBean extends BaseBean {


    private List<YinseXuanzeBean> data;

    public List<YinseXuanzeBean> getData() {
        return data;
    }

    public void setData(List<YinseXuanzeBean> data) {
        this.data = data;
    }
}
