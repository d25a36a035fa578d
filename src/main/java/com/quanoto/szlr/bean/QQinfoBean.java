/*
 * A plain holder for three qq group and support strings, read and written only through getters and
 * setters, with no checks.
 */
package com.quanoto.szlr.bean;

/**
 * qq的群信息
 */
public class QQinfoBean{
    private static final long serialVersionUID = 1L;
    /**
     * qq群的密钥
     */
    private String qqqunkey;
    /**
     * qq群二维码
     */
    private String qqqunimage;
    /**
     * qq客服账号
     */
    private String qqkefu;
    /**
     * Each field is null until its setter runs, and each getter returns the stored reference as it
     * is.
     */
    public String getQqqunkey() {
        return qqqunkey;
    }
    public void setQqqunkey(String qqqunkey) {
        this.qqqunkey = qqqunkey;
    }
    public String getQqqunimage() {
        return qqqunimage;
    }
    public void setQqqunimage(String qqqunimage) {
        this.qqqunimage = qqqunimage;
    }
    public String getQqkefu() {
        return qqkefu;
    }
    public void setQqkefu(String qqkefu) {
        this.qqkefu = qqkefu;
    }
}
