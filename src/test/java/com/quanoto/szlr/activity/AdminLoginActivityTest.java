/*
 * Drives the hidden administrator login from start to finish under Robolectric. The test first
 * gives the logged-in account a companion by posting it straight to the server. It then opens the
 * SMS login screen and taps its name label five times to reach the admin screen, where it checks
 * the answers to an empty, a wrong and a correct password. The admin screen's result is handed
 * back to the login screen through receiveResult. The test then checks that the login screen
 * stores the admin user, fetches the companion and opens Main.
 */
package com.quanoto.szlr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;
import com.quanoto.szlr.bean.UserBean;
import com.quanoto.szlr.util.UserUtil;

import org.junit.Test;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AdminLoginActivityTest extends AppTestBase {

    @Test
    public void fiveTapsOpenAdminLoginWhichHandsTheUserBack() throws Exception {
        addFriend(login());
        LoginActivity login = start(LoginActivity.class, null);
        shadowOf(login.getMainLooper()).idleFor(Duration.ofSeconds(20)); // uptime past the 10 s window
        // Four taps on the label start nothing, which is checked next; only the fifth tap on the
        // same label starts the admin screen.
        for (int i = 0; i < 4; i++) click(login.findViewById(R.id.tv_name));
        assertNull(shadowOf(login).getNextStartedActivity());
        click(login.findViewById(R.id.tv_name));
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(AdminLoginActivity.class.getName(), intent.getComponent().getClassName());

        AdminLoginActivity admin = start(AdminLoginActivity.class, intent);
        EditText account = admin.findViewById(R.id.et_username);
        EditText password = admin.findViewById(R.id.et_password);
        account.setText("admin");
        click(admin.findViewById(R.id.bt_login));
        // The empty password is refused on the device, so its toast is read right away; the wrong
        // password below needs waitFor because its answer comes from the server.
        assertEquals("请输入账号密码", toast());
        password.setText("wrong");
        click(admin.findViewById(R.id.bt_login));
        waitFor(() -> "账号或密码错误".equals(toast()));
        password.setText("admin123");
        click(admin.findViewById(R.id.bt_login));
        // Waiting for the screen to finish, rather than for the toast, makes sure the result code
        // and intent are set before they are read and passed on.
        waitFor(admin::isFinishing);
        assertEquals("登录成功", toast());
        // the result reaches LoginActivity, which fetches the account's companion and opens Main
        shadowOf(login).receiveResult(intent, shadowOf(admin).getResultCode(), shadowOf(admin).getResultIntent());
        assertEquals(MainActivity.class.getName(), waitNext(login));
        assertEquals("admin", ProjectApp.getInstance().getUserBean().getNickname());
        assertEquals("小美", UserUtil.getDefaultFriend(login).getFriendname());
    }

    /** Gives the admin account a companion at the stand-in. */
    private static void addFriend(UserBean user) throws Exception {
        // The account's userid and token go with the companion fields, so the admin login later
        // finds a companion to fetch. Only the response is closed; its body is not read.
        FormBody body = new FormBody.Builder().add("userid", user.getUserid()).add("token", user.getToken())
                .add("friendname", "小美").add("sex", "1").add("moxingid", "xingxiang_nv1")
                .add("moxingdownloadurl", server.baseUrl() + "/files/xingxiang_nv1.zip").add("yinseid", "101001")
                .add("xinggemiaoshu", "温柔").add("jinglimiaoshu", "初遇").build();
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/kdgk/szlrFriend/addFriend").post(body).build()).execute().close();
    }
}
