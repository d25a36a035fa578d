package com.quanoto.szlr.net.bean;

import com.gy.mbaselibrary.net.BaseBean;

/**
 * Answer of stsobject/getSts2: only the BaseBean fields are read.
 */
public class GetStsBean extends BaseBean {
}
