package com.gy.mbaselibrary.utils;

import com.gy.mbaselibrary.App;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Text for display: null gives "". */
    public static String getUIStr(String s) {
        return s == null ? "" : s;
    }

    /** A price for display: at most two decimals, no trailing zeros (19.9f gives "19.9"). */
    public static String getUIStr(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** d with exactly two decimals, e.g. 1.5 gives "1.50". */
    public static String getPointTwoDouble(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getResourceString(int id) {
        return App.getInstance().getString(id);
    }

    public static List<String> getResourceStringList(int id) {
        return Arrays.asList(App.getInstance().getResources().getStringArray(id));
    }
}
