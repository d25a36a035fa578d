/*
 * Sends feedback from YijianfankuiActivity: an empty submit only toasts and keeps the screen,
 * while a padded message is sent, closes the screen and reaches server.feedbacks.
 */
package com.quanoto.szlr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.R;

import org.junit.Test;

public class YijianfankuiActivityTest extends AppTestBase {

    @Test
    public void feedbackIsSentAndScreenCloses() throws Exception {
        login();
        YijianfankuiActivity a = start(YijianfankuiActivity.class, null);
        click(a.findViewById(R.id.bt_queren));
        assertEquals("请输入您的反馈内容", toast());
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.et_callback)).setText("  声音有点小  ");
        click(a.findViewById(R.id.bt_queren));
        waitFor(a::isFinishing);
        assertEquals("提交成功", toast());
        assertTrue(server.feedbacks.contains("声音有点小"));
    }
}
