/*
 * Holds one choice: a text label and a chosen flag, which is false until it is set. There is only
 * field access, with no other logic.
 */
package com.quanoto.szlr.bean;

public class XinggeXuanzeBean {
    //是否选中
    private boolean ischose;
    //名称
    private String miaoshu;

    public boolean isIschose() {
        return ischose;
    }

    public void setIschose(boolean ischose) {
        this.ischose = ischose;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }
}
