package com.quanoto.szlr.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.R;

import org.junit.Test;

public class FullActivityTest extends AppTestBase {

    /** performClick with ButterKnife's one-tap latch open before and after: the post that reopens it dies with the looper between tests. */

    @Test
    public void opensWithLayoutAndBackCloses() throws Exception {
        FullActivity a = start(FullActivity.class, null);
        assertNotNull(a.findViewById(R.id.tv_right));
        assertFalse(a.isFinishing());
        click(a.findViewById(R.id.ib_back));
        assertTrue(a.isFinishing());
    }
}
