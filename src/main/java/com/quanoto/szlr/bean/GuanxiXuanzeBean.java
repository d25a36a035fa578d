/*
 * Pairs an integer relationship type with its display name, both set through the one constructor
 * and changeable later through the setters.
 */
package com.quanoto.szlr.bean;

public class GuanxiXuanzeBean {
    //关系类型
    private int guanxileixing;
    //名称
    private String miaoshu;

    /**
     * Arguments come type first and name second, and the class has no no-argument constructor.
     */
    public GuanxiXuanzeBean(int guanxileixing, String miaoshu) {
        this.miaoshu = miaoshu;
        this.guanxileixing = guanxileixing;
    }

    public int getGuanxileixing() {
        return guanxileixing;
    }

    public void setGuanxileixing(int guanxileixing) {
        this.guanxileixing = guanxileixing;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }
}
