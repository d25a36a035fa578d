/*
 * Walks the WeChat login from LoginActivity. The button only shows a toast until the agreement box
 * is checked, and then opens a loading dialog. WeChat's replies are fed in by calling onResp on a
 * started WXEntryActivity: first a cancel, then a success with a code. The cancel must close the
 * dialog, show 登录失败 and finish the entry activity. The code must lead on to NameEditActivity with
 * the nickname 微信用户.
 */
package com.quanoto.szlr.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;
import com.quanoto.szlr.activity.LoginActivity;
import com.quanoto.szlr.activity.NameEditActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WXEntryActivityTest extends AppTestBase {

    @Test
    public void wechatLogin() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        View wxlogin = login.findViewById(R.id.rl_wxlogin);
        click(wxlogin);
        assertEquals("请同意数字恋人隐私协议和用户协议", toast());
        ((CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(true);
        click(wxlogin);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // WeChat answers through WXEntryActivity, as the SDK does: first a cancelled sign-in...
        WXEntryActivity entry = start(WXEntryActivity.class, null);
        entry.onResp(resp(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        assertEquals("登录失败", toast());
        assertFalse(loading.isShowing());
        assertTrue(entry.isFinishing());
        // ...then one with a code, which the server takes as a new account.
        click(wxlogin);
        // nanoTime makes the code differ on every run, so the server never sees a code it already
        // knows.
        start(WXEntryActivity.class, null).onResp(resp(BaseResp.ErrCode.ERR_OK, "wxcode" + System.nanoTime()));
        assertEquals(NameEditActivity.class.getName(), waitNext(login));
        assertEquals("微信用户", ProjectApp.getInstance().getUserBean().getNickname());
    }

    private static SendAuth.Resp resp(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }
}
