/*
 * Server answer for a price list: BaseBean's fields plus entries, each pairing a price id with an
 * integer price.
 */
package com.quanoto.szlr.net.bean;

import com.gy.mbaselibrary.net.BaseBean;

import java.util.List;

public class GetpricelistBean extends BaseBean {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        //价格id
        private String priceid;
        //价格（分）
        private int price;

        public String getPriceid() {
            return priceid;
        }

        /**
         * An integer in fen, so 1990 means 19.90 once divided by 100.
         */
        public int getPrice() {
            return price;
        }
    }
}
