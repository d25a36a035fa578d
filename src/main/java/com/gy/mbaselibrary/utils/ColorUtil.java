package com.gy.mbaselibrary.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ColorUtil {
    public static int getResourceColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
