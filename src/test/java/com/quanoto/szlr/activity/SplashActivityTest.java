/*
 * Covers the two ways SplashActivity starts. On first run a dialog asks for agreement: agreeing
 * starts a three-second countdown that ends at LoginActivity, its links open XieyiActivity, and
 * refusing closes the screen. With a user set and the first-run flag cleared, tapping the
 * countdown routes by the companion the server holds: none leads to NameEditActivity, and one
 * leads to MainActivity and is stored locally. A failed request falls back to LoginActivity. post
 * talks to the test server directly, so the login and the added companion exist before the screen
 * asks.
 */
package com.quanoto.szlr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gy.mbaselibrary.net.ServerSetting;
import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;
import com.quanoto.szlr.bean.UserBean;
import com.quanoto.szlr.net.bean.LoginBean;
import com.quanoto.szlr.util.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void firstRunAgreeCountsDownToLogin() throws Exception {
        SplashActivity activity = start(SplashActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_tongyi).performClick();
        TextView daojishi = activity.findViewById(R.id.tv_daojishi);
        assertEquals("3秒", daojishi.getText().toString());
        // Advancing the main looper by four seconds lets the three-second countdown run out
        // without real waiting.
        shadowOf(activity.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertEquals(LoginActivity.class.getName(), waitNext(activity));
    }

    @Test
    public void agreementLinksAndDisagree() {
        SplashActivity activity = start(SplashActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] links = {R.id.tv_yonghuxieyi, R.id.tv_yinsixieyi};
        for (int i = 0; i < 2; i++) {
            click(dialog.findViewById(links[i]));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(XieyiActivity.class.getName(), next.getComponent().getClassName());
            // The first link gives xieyileixing 1 and the second gives 0.
            assertEquals(1 - i, next.getIntExtra("xieyileixing", -1));
        }
        click(dialog.findViewById(R.id.tv_butongyi));
        assertTrue(activity.isFinishing());
    }

    /** Logged in: tapping the countdown skips it; the server's companion decides NameEdit or Main. */
    @Test
    public void loggedInRoutesByCompanion() throws Exception {
        // The nanoTime suffix keeps this login code distinct from the codes used by other logins.
        UserBean user = new Gson().fromJson(post("/kdgk/user/login", "logintype", "0", "appid", "YOUR_APP_ID",
                "code", "splash" + System.nanoTime()), LoginBean.class).getData();
        ProjectApp.getInstance().setUser(user);
        UserUtil.setFirstxieyi(false, ProjectApp.getInstance());
        SplashActivity first = start(SplashActivity.class, null);
        click(first.findViewById(R.id.tv_daojishi));
        assertEquals(NameEditActivity.class.getName(), waitNext(first));
        // No companion is stored locally yet, matching the NameEdit route.
        assertNull(UserUtil.getDefaultFriend(first));
        post("/kdgk/szlrFriend/addFriend", "userid", user.getUserid(), "token", user.getToken(), "friendname", "小美",
                "sex", "1", "moxingid", "xingxiang_nv1", "moxingdownloadurl", server.baseUrl() + "/files/xingxiang_nv1.zip",
                "yinseid", "101001", "xinggemiaoshu", "温柔", "jinglimiaoshu", "初遇");
        SplashActivity second = start(SplashActivity.class, null);
        TextView daojishi = second.findViewById(R.id.tv_daojishi);
        click(daojishi);
        assertEquals(MainActivity.class.getName(), waitNext(second));
        // The countdown still reads "3秒" after the tap, showing that the skip navigated without
        // the count running down.
        assertEquals("3秒", daojishi.getText().toString());
        assertEquals("小美", UserUtil.getDefaultFriend(second).getFriendname());
        // the companion request fails: the countdown ends on the login screen
        System.setProperty(ServerSetting.PROPERTY, closedServer());
        SplashActivity third = start(SplashActivity.class, null);
        click(third.findViewById(R.id.tv_daojishi));
        assertEquals(LoginActivity.class.getName(), waitNext(third));
    }

    private static String post(String path, String... pairs) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments are read in name/value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException at pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) form.add(pairs[i], pairs[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        // Runs synchronously and returns the raw body text for the caller to parse.
        return new OkHttpClient().newCall(request).execute().body().string();
    }
}
