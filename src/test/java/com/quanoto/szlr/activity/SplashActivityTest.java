package com.quanoto.szlr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void firstRunAgreeCountsDownToLogin() throws Exception {
        SplashActivity activity = start(SplashActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_tongyi).performClick();
        TextView daojishi = activity.findViewById(R.id.tv_daojishi);
        assertEquals("3秒", daojishi.getText().toString());
        shadowOf(activity.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertEquals(LoginActivity.class.getName(), waitNext(activity));
    }
}
