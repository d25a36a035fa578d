/*
 * Walks the SMS login in the order in which the screen checks its input. First come the agreement
 * box, an empty phone number and a malformed one. A valid number then gets a code, and the send
 * button turns into a disabled 60-second countdown. Login refuses an empty code and a wrong one,
 * and with the code the server issued it opens the name screen under the new user's nickname.
 */
package com.quanoto.szlr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;

import org.junit.Test;

import java.time.Duration;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void smsLogin() throws Exception {
        LoginActivity activity = start(LoginActivity.class, null);
        TextView sendcode = activity.findViewById(R.id.tv_sendcode);
        TextView login = activity.findViewById(R.id.tv_login);
        EditText phone = activity.findViewById(R.id.et_phone);
        EditText code = activity.findViewById(R.id.et_code);
        click(sendcode);
        assertEquals("请同意到田里隐私协议和用户协议", toast());
        ((CheckBox) activity.findViewById(R.id.cb_xieyi)).setChecked(true);
        click(sendcode);
        assertEquals("请输入手机号", toast());
        // This number has only ten digits, so it is refused as malformed.
        phone.setText("1381234000");
        click(sendcode);
        assertEquals("请输入正确的手机号", toast());
        String number = "13812340001";
        phone.setText(number);
        click(sendcode);
        waitFor(() -> "验证码已发送".equals(toast()));
        assertEquals("60秒", sendcode.getText().toString());
        assertFalse(sendcode.isEnabled());
        // Advancing the looper by one second ticks the countdown once, from 60秒 to 59秒.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒", sendcode.getText().toString());
        click(login);
        assertEquals("请输入验证码", toast());
        String right = server.smsCode(number);
        // Chooses a wrong code that always differs from the right one, even if the right one
        // happens to be 000000.
        code.setText(right.equals("000000") ? "111111" : "000000");
        click(login);
        waitFor(() -> "验证码错误".equals(toast()));
        code.setText(right);
        click(login);
        assertEquals(NameEditActivity.class.getName(), waitNext(activity));
        assertEquals("用户0001", ProjectApp.getInstance().getUserBean().getNickname());
    }
}
