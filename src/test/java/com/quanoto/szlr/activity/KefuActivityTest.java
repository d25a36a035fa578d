/*
 * Checks the customer service screen. Before it is started there is no service info, so join only
 * shows a toast. After resume the group image loads, and join starts a mqqopensdkapi link that
 * ends with the group key. Once Robolectric's activity check is turned on, the same link cannot be
 * resolved and joinQQGroup returns false. The two agreement links open XieyiActivity with
 * xieyileixing 0 and 1, in that order.
 */
package com.quanoto.szlr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class KefuActivityTest extends AppTestBase {

    @Test
    public void qqGroupImageJoinAndAgreements() throws Exception {
        ActivityController<KefuActivity> controller = Robolectric.buildActivity(KefuActivity.class).create();
        KefuActivity a = controller.get();
        click(a.findViewById(R.id.tv_add));
        assertEquals("未获取到客服信息", toast());
        controller.start().resume().visible();

        ImageView qun = a.findViewById(R.id.iv_qun);
        // The service info arrives from the server, so the test waits for the group image to be
        // set before tapping join.
        waitFor(() -> qun.getDrawable() != null);
        click(a.findViewById(R.id.tv_add));
        Intent qq = shadowOf(a).getNextStartedActivity();
        assertTrue(qq.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
        assertTrue(qq.getDataString().endsWith("standin-qqqun-key"));
        // no QQ app installed: the intent cannot be resolved, joinQQGroup answers false
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertFalse(a.joinQQGroup("standin-qqqun-key"));

        int[] links = {R.id.tv_yinsixieyi, R.id.tv_yonghuxieyi};
        for (int i = 0; i < links.length; i++) {
            click(a.findViewById(links[i]));
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(XieyiActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(i, next.getIntExtra("xieyileixing", -1));
        }
    }
}
