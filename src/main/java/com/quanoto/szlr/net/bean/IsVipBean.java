package com.quanoto.szlr.net.bean;

import com.gy.mbaselibrary.net.BaseBean;

public class IsVipBean extends BaseBean {


    /**
     * Membership state; vip stays null for a user who never was a member.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        //是否是会员
        private boolean isvip;
        //会员信息
        private VipBean vip;
        //服务器当前时间（毫秒）
        private long currenttime;

        public boolean isIsvip() {
            return isvip;
        }

        public VipBean getVip() {
            return vip;
        }

        public long getCurrenttime() {
            return currenttime;
        }
    }

    public static class VipBean {
        //会员到期时间（毫秒）
        private long endtime;

        public long getEndtime() {
            return endtime;
        }
    }
}
