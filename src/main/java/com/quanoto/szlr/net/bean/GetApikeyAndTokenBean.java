/*
 * Response wrapper carrying a SzlrApikeyAndTokenBean payload plus a VIP flag; the flag has a
 * getter but no setter in this class.
 */
package com.quanoto.szlr.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.szlr.bean.SzlrApikeyAndTokenBean;

public class GetApikeyAndTokenBean extends BaseBean {


    private SzlrApikeyAndTokenBean data;
    private boolean isvip;
    public boolean isIsvip() { return isvip; }

    public SzlrApikeyAndTokenBean getData() {
        return data;
    }

    public void setData(SzlrApikeyAndTokenBean data) {
        this.data = data;
    }
}
