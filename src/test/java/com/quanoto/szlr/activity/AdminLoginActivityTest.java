package com.quanoto.szlr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;

import org.junit.Test;

import java.time.Duration;

public class AdminLoginActivityTest extends AppTestBase {

    @Test
    public void fiveTapsOpenAdminLogin() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        shadowOf(login.getMainLooper()).idleFor(Duration.ofSeconds(20)); // uptime past the 10 s window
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
        assertEquals("请输入账号密码", toast());
        password.setText("wrong");
        click(admin.findViewById(R.id.bt_login));
        waitFor(() -> "账号或密码错误".equals(toast()));
        password.setText("admin123");
        click(admin.findViewById(R.id.bt_login));
        assertEquals(MainActivity.class.getName(), waitNext(admin));
        assertEquals("登录成功", toast());
        assertEquals("admin", ProjectApp.getInstance().getUser_2().getNickname());
    }

    /** Clicks and runs the main looper, which re-enables ButterKnife's click debouncing. */
}
