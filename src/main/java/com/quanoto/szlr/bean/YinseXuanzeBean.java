/*
 * Holds one selectable voice option: id, name, gender code, usage scene, emotion, dialect type,
 * preview link and image. Scene, emotion and type are free-text Strings, not enums, so any string
 * is accepted.
 */
package com.quanoto.szlr.bean;

public class YinseXuanzeBean {

    //id
    private Integer id;
    //名称
    private String name;
    //性别 1男 2女
    private Integer xingbie;
    //场景：用途 职场、体检
    private String changjing;
    //情感：情绪 愤怒、开心、伤心、喜悦、忧伤
    private String qinggan;
    //类型 普通话、四川话、京腔、港腔
    private String leixing;
    //试听地址
    private String shitingurl;
    //图像
    private String imageurl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gender follows the code noted on the field, 1 for male and 2 for female, but the setter does
     * not reject other values or null.
     */
    public Integer getXingbie() {
        return xingbie;
    }

    public void setXingbie(Integer xingbie) {
        this.xingbie = xingbie;
    }

    /**
     * changjing, qinggan and leixing store whatever text is passed, and the example values listed
     * on the fields are not checked here.
     */
    public String getChangjing() {
        return changjing;
    }

    public void setChangjing(String changjing) {
        this.changjing = changjing;
    }

    public String getQinggan() {
        return qinggan;
    }

    public void setQinggan(String qinggan) {
        this.qinggan = qinggan;
    }

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getShitingurl() {
        return shitingurl;
    }

    public void setShitingurl(String shitingurl) {
        this.shitingurl = shitingurl;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
