/*
 * Describes one friend entry tied to a user: its identity and owner, a chosen model with image and
 * download links, a chosen voice with preview link and type, personality and background text, and
 * relationship and intimacy numbers. It is a mutable holder whose fields are all boxed types or
 * String, so any field that was never set reads as null rather than a default such as 0 or false.
 * toString gives a one-line text dump for logging.
 */
package com.quanoto.szlr.bean;

/**
 * SZLR的朋友列表
 */
public class TbSzlrFriend{
    
    private static final long serialVersionUID = 1L;
    
    //自增长id
    private Integer id;
    //朋友的id
    private String friendid;
    //朋友的名字
    private String friendname;
    //用户的id
    private String userid;
    //用户所属人名字
    private String usernickname;
    //性别 1男 2女
    private Integer sex;
    //模型id
    private String moxingid;
    //模型图片路径
    private String moxingimageurl;
    //模型下载地址
    private String moxingdownloadurl;

    //音色id
    private String yinseid;
    //音色试听地址
    private String shitingurl;

    //音色类型

    private String yinseleixing;
    //音色是否可轮回的
    private Boolean yinsesfkl;
    //性格描述
    private String xinggemiaoshu;
    //经历描述
    private String jinglimiaoshu;
    //关系
    private Integer guanxi;
    //亲密度
    private Integer qinmidu;


    /**
     * The preview link and voice type accessors sit apart from the others but follow the same
     * pattern: a plain get and set with no checks.
     */
    public String getShitingurl() {
        return shitingurl;
    }

    public void setShitingurl(String shitingurl) {
        this.shitingurl = shitingurl;
    }

    public String getYinseleixing() {
        return yinseleixing;
    }

    public void setYinseleixing(String yinseleixing) {
        this.yinseleixing = yinseleixing;
    }

    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public String getFriendid() {
        return friendid;
    }
    public void setFriendid(String friendid) {
        this.friendid = friendid;
    }
    public String getFriendname() {
        return friendname;
    }
    public void setFriendname(String friendname) {
        this.friendname = friendname;
    }
    public String getUserid() {
        return userid;
    }
    public void setUserid(String userid) {
        this.userid = userid;
    }
    public String getUsernickname() {
        return usernickname;
    }
    public void setUsernickname(String usernickname) {
        this.usernickname = usernickname;
    }
    /**
     * Sex is coded 1 for male and 2 for female, as the field note says, but the setter accepts any
     * Integer, including null and other values.
     */
    public Integer getSex() {
        return sex;
    }
    public void setSex(Integer sex) {
        this.sex = sex;
    }
    public String getMoxingid() {
        return moxingid;
    }
    public void setMoxingid(String moxingid) {
        this.moxingid = moxingid;
    }
    public String getMoxingimageurl() {
        return moxingimageurl;
    }
    public void setMoxingimageurl(String moxingimageurl) {
        this.moxingimageurl = moxingimageurl;
    }
    public String getMoxingdownloadurl() {
        return moxingdownloadurl;
    }
    public void setMoxingdownloadurl(String moxingdownloadurl) {
        this.moxingdownloadurl = moxingdownloadurl;
    }
    public String getYinseid() {
        return yinseid;
    }
    public void setYinseid(String yinseid) {
        this.yinseid = yinseid;
    }
    /**
     * This is a Boolean wrapper, so a caller that unboxes it in a condition gets a
     * NullPointerException when it was never set.
     */
    public Boolean getYinsesfkl() {
        return yinsesfkl;
    }
    public void setYinsesfkl(Boolean yinsesfkl) {
        this.yinsesfkl = yinsesfkl;
    }
    public String getXinggemiaoshu() {
        return xinggemiaoshu;
    }
    public void setXinggemiaoshu(String xinggemiaoshu) {
        this.xinggemiaoshu = xinggemiaoshu;
    }
    public String getJinglimiaoshu() {
        return jinglimiaoshu;
    }
    public void setJinglimiaoshu(String jinglimiaoshu) {
        this.jinglimiaoshu = jinglimiaoshu;
    }
    /**
     * Relationship and intimacy values are stored as given, with no range enforced, and unboxing
     * either one while it is unset throws a NullPointerException.
     */
    public Integer getGuanxi() {
        return guanxi;
    }
    public void setGuanxi(Integer guanxi) {
        this.guanxi = guanxi;
    }
    public Integer getQinmidu() {
        return qinmidu;
    }
    public void setQinmidu(Integer qinmidu) {
        this.qinmidu = qinmidu;
    }
    /**
     * Builds the text by string concatenation, so a null field appears as the word null, and the
     * xinggemiaoshu and jinglimiaoshu text goes in unchanged, so long descriptions make long log
     * lines.
     */
    @Override
    public String toString() {
        return "TbSzlrFriend{" + ", id=" + id + ", friendid=" + friendid + ", friendname="
                + friendname  + ", userid=" + userid + ", usernickname="
                + usernickname + ", sex=" + sex + ", moxingid=" + moxingid + ", moxingimageurl="
                + moxingimageurl + ", moxingdownloadurl=" + moxingdownloadurl  + ", yinseid=" + yinseid
                + ", yinsesfkl=" + yinsesfkl + ", xinggemiaoshu=" + xinggemiaoshu + ", jinglimiaoshu="
                + jinglimiaoshu + ", guanxi=" + guanxi + ", qinmidu=" + qinmidu
                + "}";
    }
}
