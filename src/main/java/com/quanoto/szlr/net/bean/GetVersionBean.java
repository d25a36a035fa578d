package com.quanoto.szlr.net.bean;

import com.gy.mbaselibrary.net.BaseBean;

public class GetVersionBean extends BaseBean {


    /**
     * The newest version on the server; null when there is none.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        //版本号
        private int vcode;
        //安装包下载地址
        private String downloadurl;

        public int getVcode() {
            return vcode;
        }

        public String getDownloadurl() {
            return downloadurl;
        }
    }
}
