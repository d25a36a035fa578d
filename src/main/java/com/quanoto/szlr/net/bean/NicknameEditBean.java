package com.quanoto.szlr.net.bean;

import com.gy.mbaselibrary.net.BaseBean;

/**
 * Answer of user/updateNickname: only the BaseBean fields are read.
 */
public class NicknameEditBean extends BaseBean {
}
