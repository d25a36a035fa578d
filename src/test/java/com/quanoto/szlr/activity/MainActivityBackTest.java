/*
 * Checks the double-back exit on the main screen. A stored default friend lets Main start, and
 * FullActivity is opened before it. The first back only prompts. A second back after the 5 s
 * window prompts again, and a third back inside the window finishes Main and the earlier screen as
 * well.
 */
package com.quanoto.szlr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.bean.TbSzlrFriend;
import com.quanoto.szlr.util.UserUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainActivityBackTest extends AppTestBase {

    @Test
    public void backTwiceLeavesTheApp() throws Exception {
        login();
        TbSzlrFriend friend = new TbSzlrFriend();
        friend.setFriendname("小美");
        friend.setSex(1);
        friend.setGuanxi(0);
        friend.setYinseid("101001");
        friend.setXinggemiaoshu("温柔");
        friend.setJinglimiaoshu("初遇");
        UserUtil.setDefaultFriend(friend, RuntimeEnvironment.getApplication());
        FullActivity other = start(FullActivity.class, null);
        MainActivity main = start(MainActivity.class, null);
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        // a second back after the 5 s window only prompts again
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The toasts are cleared so that the next assertion sees the new prompt rather than the
        // earlier one.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }
}
