/*
 * Exercises behaviour shared by the app's screens. A second login replaces the first session, so a
 * request made as the old user gets statue 1, which must close every open screen, start
 * LoginActivity and show a toast. Pointing ServerSetting at a closed server instead gives "请求失败"
 * and leaves the screen open. formatDouble2 and formatDouble3 are checked on an activity and on a
 * fragment for how they round to two places.
 */
package com.quanoto.szlr.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.gy.mbaselibrary.net.ServerSetting;
import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;
import com.quanoto.szlr.activity.AdminLoginActivity;
import com.quanoto.szlr.activity.FullActivity;
import com.quanoto.szlr.activity.LoginActivity;
import com.quanoto.szlr.activity.YijianfankuiActivity;
import com.quanoto.szlr.bean.UserBean;
import com.quanoto.szlr.fragment.ImageFragment;

import org.junit.Test;

public class ProjectBaseActivityTest extends AppTestBase {

    /** A session replaced by a newer login: statue 1 sends the user to login and closes the rest. */
    @Test
    public void sessionExpiryAndRequestFailure() throws Exception {
        // Logging in twice and restoring the first user leaves the app holding the older session
        // while the newer login exists on the server.
        UserBean old = login();
        login();
        ProjectApp.getInstance().setUser(old);
        FullActivity other = start(FullActivity.class, null);
        YijianfankuiActivity feedback = start(YijianfankuiActivity.class, null);
        ((EditText) feedback.findViewById(R.id.et_callback)).setText("你好");
        click(feedback.findViewById(R.id.bt_queren));
        assertEquals(LoginActivity.class.getName(), waitNext(feedback));
        assertTrue(other.isFinishing());
        assertTrue(feedback.isFinishing());
        assertEquals("长时间未使用或重复登录，请重新登录", toast());

        System.setProperty(ServerSetting.PROPERTY, closedServer());
        try {
            AdminLoginActivity admin = start(AdminLoginActivity.class, null);
            ((EditText) admin.findViewById(R.id.et_username)).setText("admin");
            ((EditText) admin.findViewById(R.id.et_password)).setText("admin123");
            click(admin.findViewById(R.id.bt_login));
            waitFor(() -> "请求失败".equals(toast()));
            assertFalse(admin.isFinishing());
        } finally {
            // Restored in finally, so later requests reach the test server even if an assertion
            // above fails.
            System.setProperty(ServerSetting.PROPERTY, server.baseUrl());
        }
    }

    @Test
    public void formatDoubleRules() {
        FullActivity activity = start(FullActivity.class, null);
        // 2.675 cannot be stored exactly as a double, yet 2.68 is expected; 0.125 must likewise
        // round up to 0.13.
        assertEquals(2.68, activity.formatDouble2(2.675), 0);
        assertEquals(2.68, new ImageFragment().formatDouble2(2.675), 0);
        assertEquals(0.13, activity.formatDouble2(0.125), 0);
        assertEquals("1.50", activity.formatDouble3(1.5));
        // Unlike formatDouble2, the ties go to the even digit: 0.125 gives "0.12" and 0.375 gives
        // "0.38".
        assertEquals("0.12", activity.formatDouble3(0.125));
        assertEquals("0.38", activity.formatDouble3(0.375));
    }
}
