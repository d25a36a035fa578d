/*
 * Starts FullActivity, checks that its layout contains the right-hand text view, and checks that
 * its back button finishes the screen.
 */
package com.quanoto.szlr.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.R;

import org.junit.Test;

public class FullActivityTest extends AppTestBase {

    @Test
    public void opensWithLayoutAndBackCloses() throws Exception {
        FullActivity a = start(FullActivity.class, null);
        assertNotNull(a.findViewById(R.id.tv_right));
        assertFalse(a.isFinishing());
        click(a.findViewById(R.id.ib_back));
        assertTrue(a.isFinishing());
    }
}
