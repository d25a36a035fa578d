/*
 * Opens XieyiActivity for each agreement type and checks the title bar and the HTML that the
 * WebView loads from the server. Types 0, 1, 3 and 4 have titles and server text. Type 2 has
 * neither, so the screen toasts "协议不存在" and loads nothing.
 */
package com.quanoto.szlr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class XieyiActivityTest extends AppTestBase {

    @Test
    public void eachTypeShowsItsTitleAndTheServersText() throws Exception {
        // titles is indexed by type; the null at index 2 keeps the indexes aligned with types 3
        // and 4.
        String[] titles = {"隐私协议", "用户协议", null, "个人信息收集清单", "第三方信息共享清单"};
        for (int type : new int[]{0, 1, 3, 4}) {
            XieyiActivity activity = open(type);
            assertEquals(titles[type], ((TextView) activity.findViewById(R.id.tv_middle)).getText().toString());
            ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.wb_data));
            // The page arrives through loadDataWithBaseURL after a request, so the first load is
            // polled for.
            waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
            assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<h3>" + titles[type] + "</h3>"));
            assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);
        }
        // a type the server does not know: its message, nothing loaded
        XieyiActivity activity = open(2);
        waitFor(() -> "协议不存在".equals(toast()));
        assertNull(shadowOf((WebView) activity.findViewById(R.id.wb_data)).getLastLoadDataWithBaseURL());
    }

    private static XieyiActivity open(int type) {
        return start(XieyiActivity.class, new Intent(RuntimeEnvironment.getApplication(), XieyiActivity.class)
                .putExtra("xieyileixing", type));
    }
}
