/*
 * Maps one row of the TB_USER table through ORMLite: the annotated fields become columns, while
 * isnew has no annotation and lives only in memory. The class is Serializable, so a whole
 * instance, isnew included, can also be passed as a serialized object.
 */
package com.quanoto.szlr.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * ORMLite builds rows through the implicit no-argument constructor, so adding a constructor with
 * parameters means declaring a no-argument one explicitly as well.
 */
@DatabaseTable(tableName = "TB_USER")
public class UserBean implements Serializable {

    //自增
    @DatabaseField(columnName = "ID",generatedId = true)
    private int id;
    //登录成功后获得的用户token
    @DatabaseField(columnName = "TOKEN", canBeNull = false, unique = true)
    private String token;
    //用户id
    @DatabaseField(columnName = "USERID", canBeNull = false, unique = true)
    private String userid;

    //用户的昵称
    @DatabaseField(columnName = "NICKNAME")
    private String nickname;
    //用户的头像
    @DatabaseField(columnName = "HEADIMAGE")
    private String headimage;

    /**
     * This field is not persisted, so after the object is read back from the table it is false
     * until it is set again.
     */
    private boolean isnew;

    //最后登录
    @DatabaseField(columnName = "PRELOGINTIME")
    private long prelogintime;

    //最后登录
    @DatabaseField(columnName = "PRELOGINTIMESTRING")
    private String prelogintimestring;

    /**
     * This column carries no constraints and may be null.
     */
    @DatabaseField(columnName = "MUSE")
    private String muse;

    public boolean isIsnew() {
        return isnew;
    }

    public void setIsnew(boolean isnew) {
        this.isnew = isnew;
    }

    public String getMuse() {
        return muse;
    }

    public void setMuse(String muse) {
        this.muse = muse;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    /**
     * The token and userid columns are non-null and unique, so storing null, or a value another
     * row already holds, fails on insert or update.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public long getPrelogintime() {
        return prelogintime;
    }

    public void setPrelogintime(long prelogintime) {
        this.prelogintime = prelogintime;
    }

    public String getPrelogintimestring() {
        return prelogintimestring;
    }

    public void setPrelogintimestring(String prelogintimestring) {
        this.prelogintimestring = prelogintimestring;
    }
}
