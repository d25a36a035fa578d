/*
 * Checks the membership screen. Prices and the member status are fetched only after resume.
 * Tapping a price tile changes the price shown, and ordering leads to the WeChat payment call
 * behind a progress dialog. A cancelled payment result closes that dialog and makes the screen
 * read the membership again. A second test sets the server's membership end time to three offsets
 * from now and checks the remaining-time text for each.
 */
package com.quanoto.szlr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.R;
import com.quanoto.szlr.bean.UserBean;
import com.quanoto.szlr.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class KaitongActivityTest extends AppTestBase {

    private static String text(KaitongActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void pricesOrderAndPayResultRereadVip() throws Exception {
        login();
        ActivityController<KaitongActivity> controller = Robolectric.buildActivity(KaitongActivity.class).create();
        KaitongActivity a = controller.get();
        // The screen is created but not yet started, so no prices have been fetched and confirm
        // only shows a toast.
        click(a.findViewById(R.id.rl_confirm));
        assertEquals("价格未获取到", toast());
        controller.start().resume().visible();
        RecyclerView grid = a.findViewById(R.id.rv_jiage);
        // Three price tiers arrive, and the first one's price, ￥19.9, is shown before any tap.
        waitFor(() -> grid.getAdapter().getItemCount() == 3 && "您还不是会员".equals(text(a, R.id.tv_daoqiriqi)));
        assertEquals("￥19.9", text(a, R.id.tv_price));
        // The grid is measured and laid out by hand so that a holder exists for position 2;
        // without layout, findViewHolderForAdapterPosition would give null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("￥168", text(a, R.id.tv_price));

        // createorder answered: the PayReq goes to the WeChat SDK (refused here: no WeChat app) behind the dialog
        click(a.findViewById(R.id.rl_confirm));
        waitFor(() -> "正在调用微信支付".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString()));
        Dialog paying = ShadowDialog.getLatestDialog();
        assertTrue(paying.isShowing());

        ((TextView) a.findViewById(R.id.tv_daoqiriqi)).setText("");
        WXPayEntryActivity wx = start(WXPayEntryActivity.class, null);
        PayResp resp = new PayResp();
        // An errCode of -2 is the WeChat SDK's code for a payment the user cancelled.
        resp.errCode = -2;
        wx.onResp(resp);
        assertEquals("支付取消", toast());
        assertTrue(wx.isFinishing());
        assertFalse(paying.isShowing());
        waitFor(() -> "您还不是会员".equals(text(a, R.id.tv_daoqiriqi)));
    }

    @Test
    public void vipTextFollowsEndTime() throws Exception {
        UserBean user = login();
        // Each end time is a minute past 3 days or 5 hours, so the screen still sees at least that
        // much time left while it loads. -1000 puts the end one second in the past.
        long[] ends = {3 * 24 * 3600000L + 60000, 5 * 3600000L + 60000, -1000};
        String[] texts = {"剩余3天", "剩余5小时", "会员已到期"};
        try {
            for (int i = 0; i < ends.length; i++) {
                server.vipUntil.put(user.getUserid(), System.currentTimeMillis() + ends[i]);
                KaitongActivity a = start(KaitongActivity.class, null);
                String want = texts[i];
                waitFor(() -> want.equals(text(a, R.id.tv_daoqiriqi)));
            }
        } finally {
            // The entry is removed in finally so that later tests do not start with a member
            // account.
            server.vipUntil.remove(user.getUserid());
        }
    }
}
