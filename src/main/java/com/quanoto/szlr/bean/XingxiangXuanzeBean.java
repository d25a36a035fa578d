/*
 * Holds one selectable avatar model: its id, name, image and download links, a sort number and a
 * gender code. It has plain getters and setters with no checks, and every field starts null.
 */
package com.quanoto.szlr.bean;

public class XingxiangXuanzeBean {
    //自增id
    private Integer id;
    //模型id
    private String xingxiangid;
    //形象名称
    private String xiangxiangmingcheng;
    //形象图像链接
    private String imageurl;
    //形象下载链接
    private String downloadurl;
    //顺序号
    private Integer xuhao;
    //形象的性别
    private Integer xingbie;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getXingxiangid() {
        return xingxiangid;
    }

    public void setXingxiangid(String xingxiangid) {
        this.xingxiangid = xingxiangid;
    }

    /**
     * The accessor names keep the field's spelling xiangxiangmingcheng, so frameworks that map by
     * property name expect exactly that key.
     */
    public String getXiangxiangmingcheng() {
        return xiangxiangmingcheng;
    }

    public void setXiangxiangmingcheng(String xiangxiangmingcheng) {
        this.xiangxiangmingcheng = xiangxiangmingcheng;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    /**
     * xuhao is an Integer ordering value, so sorting by it needs a null check, because entries
     * that were never set hold null.
     */
    public Integer getXuhao() {
        return xuhao;
    }

    public void setXuhao(Integer xuhao) {
        this.xuhao = xuhao;
    }

    public Integer getXingbie() {
        return xingbie;
    }

    public void setXingbie(Integer xingbie) {
        this.xingbie = xingbie;
    }
}
