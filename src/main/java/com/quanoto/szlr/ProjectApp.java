package com.quanoto.szlr;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;

import com.gy.mbaselibrary.App;
import com.quanoto.szlr.bean.UserBean;
import com.quanoto.szlr.util.UserUtil;

/**
 * The application: the signed-in user (kept in UserUtil's preferences), device and version facts
 * the requests send, screen sizes, and finishing of the live activities App keeps.
 */
public class ProjectApp extends App {

    public static ProjectApp getInstance() {
        return (ProjectApp) App.getInstance();
    }

    /**
     * A null user signs out.
     */
    public void setUser(UserBean user) {
        UserUtil.setUser(user, this);
    }

    /**
     * Null when nobody is signed in.
     */
    public UserBean getUserBean() {
        return UserUtil.getUser(this);
    }

    public boolean isLogin() {
        return getUserBean() != null;
    }

    public void loginOut() {
        setUser(null);
    }

    /**
     * "" when the package info cannot be read.
     */
    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 0 when the package info cannot be read.
     */
    public int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getSystemv() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The app id every request sends.
     */
    public String getAppid() {
        return "YOUR_APP_ID";
    }

    /**
     * percent of the screen height in pixels, e.g. 30 of 2000 gives 600.
     */
    public int getPercentHeight(int percent) {
        return getResources().getDisplayMetrics().heightPixels * percent / 100;
    }

    public int getsWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public Looper getMainThreadLooper() {
        return Looper.getMainLooper();
    }

    /**
     * Finishes every live activity that is not of class cls.
     */
    public void destoryOther(Class cls) {
        for (Activity activity : getActivities()) {
            if (activity.getClass() != cls) activity.finish();
        }
    }

    /**
     * Finishes every live activity of class cls.
     */
    public void destoryActivity(Class cls) {
        for (Activity activity : getActivities()) {
            if (activity.getClass() == cls) activity.finish();
        }
    }

    /**
     * Finishes every live activity; the process is left running.
     */
    public void exit() {
        for (Activity activity : getActivities()) {
            activity.finish();
        }
    }
}
