package com.quanoto.szlr.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;
import java.lang.reflect.Field;
import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.R;

import org.junit.Test;

public class FullActivityTest extends AppTestBase {

    /** performClick with ButterKnife's one-tap latch open before and after: the post that reopens it dies with the looper between tests. */
    private static void click(View v) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        v.performClick();
        enabled.setBoolean(null, true);
    }

    @Test
    public void opensWithLayoutAndBackCloses() throws Exception {
        FullActivity a = start(FullActivity.class, null);
        assertNotNull(a.findViewById(R.id.tv_right));
        assertFalse(a.isFinishing());
        click(a.findViewById(R.id.ib_back));
        assertTrue(a.isFinishing());
    }
}
