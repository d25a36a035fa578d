/*
 * Holds one agreement record: its id, numeric type, title, body text, the id and name of the app
 * it belongs to, and a creation time. Every field is boxed or a String, so any unset value reads
 * as null. toString renders the record for logging.
 */
package com.quanoto.szlr.bean;

/**
 * TbXieyi
 * 协议表
 */
public class XieyiBean {
    //创建时间
    private Long createtime;
    //协议id
    private String xieyiid;
    //协议类型
    private Integer xieyileixing;
    //协议名称
    private String xieyimingcheng;
    //协议内容
    private String xieyineirong;
    //appid
    private String appid;
    //app名称
    private String appname;

    /**
     * createtime is a Long with no stated unit, and unboxing it while it is null throws a
     * NullPointerException.
     */
    public Long getCreatetime() {
        return createtime;
    }
    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }
    public String getXieyiid() {
        return xieyiid;
    }
    public void setXieyiid(String xieyiid) {
        this.xieyiid = xieyiid;
    }
    /**
     * xieyileixing is a boxed Integer, so compare two values with equals, because == compares
     * object identity.
     */
    public Integer getXieyileixing() {
        return xieyileixing;
    }
    public void setXieyileixing(Integer xieyileixing) {
        this.xieyileixing = xieyileixing;
    }
    public String getXieyimingcheng() {
        return xieyimingcheng;
    }
    public void setXieyimingcheng(String xieyimingcheng) {
        this.xieyimingcheng = xieyimingcheng;
    }
    public String getXieyineirong() {
        return xieyineirong;
    }
    public void setXieyineirong(String xieyineirong) {
        this.xieyineirong = xieyineirong;
    }
    public String getAppid() {
        return appid;
    }
    public void setAppid(String appid) {
        this.appid = appid;
    }
    public String getAppname() {
        return appname;
    }
    public void setAppname(String appname) {
        this.appname = appname;
    }
    /**
     * Inlines the whole xieyineirong body, so a long agreement gives a long string, and null
     * fields print as null.
     */
    @Override
    public String toString() {
        return "TbXieyi{" +
                ", xieyiid=" + xieyiid +
                ", xieyileixing=" + xieyileixing +
                ", xieyimingcheng=" + xieyimingcheng +
                ", xieyineirong=" + xieyineirong +
                ", appid=" + appid +
                ", appname=" + appname +
                '}';
    }
}
