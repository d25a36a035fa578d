package com.quanoto.szlr.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.quanoto.szlr.bean.UserBean;

public class LoginBean extends BaseBean {


    /**
     * The signed-in user; null when the login failed.
     */
    private UserBean data;

    public UserBean getData() {
        return data;
    }
}
