/*
 * Tests three utilities. First, the two tile-bound main methods, whose printed numbers are
 * captured from System.out and compared with expected bounds. Second, SaveBitmapTask, awaited
 * through its toast and then its returned path. Third, UserUtil's SharedPreferences accessors. The
 * last test also writes keys straight into the same preferences file, to show that one flag is
 * scoped by app version and another by calendar day.
 */
package com.quanoto.szlr.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.bean.TbSzlrFriend;
import com.quanoto.szlr.bean.UserBean;
import com.quanoto.szlr.task.SaveBitmapTask;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ToolsTest extends AppTestBase {

    /** The numbers main prints, in order. */
    private static List<Double> printed(Runnable main) {
        // System.out is swapped for a buffer and restored in finally, so an exception from main
        // still leaves later output going to the console.
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            main.run();
        } finally {
            System.setOut(old);
        }
        List<Double> numbers = new ArrayList<>();
        // Only numbers with a decimal point, and an optional exponent, are taken, so plain
        // integers printed alongside are skipped. For example, "zoom 18 lat 37.86" yields just
        // 37.86.
        Matcher m = Pattern.compile("-?\\d+\\.\\d+(E-?\\d+)?").matcher(out.toString());
        while (m.find()) numbers.add(Double.parseDouble(m.group()));
        return numbers;
    }

    @Test
    public void tileMainsPrintBounds() {
        // Standard slippy-map (Web Mercator) bounds of tile 213015/101237 at zoom 18: lat range, then lon range.
        List<Double> box = printed(() -> TileBoundingBox.main(new String[0]));
        double[] slippy = {37.86834903305901, 37.869433133014525, 112.53158569335938, 112.532958984375};
        assertEquals(4, box.size());
        for (int i = 0; i < 4; i++) assertEquals(slippy[i], box.get(i), 1e-9);
        // The plain degree grid (its comment): same longitudes, latitudes counted from -90.
        List<Double> grid = printed(() -> TileBoundsCalculator.main(new String[0]));
        double[] plain = {112.53158569335938, 49.027862548828125, 112.532958984375, 49.02923583984375};
        // Only the first four numbers are checked, in the order lon, lat, lon, lat. Each tile
        // spans 360 / 2^18 = 0.001373291015625 degrees both ways. For example, the lower latitude
        // is -90 + 101237 × 0.001373291015625 = 49.027862548828125.
        for (int i = 0; i < 4; i++) assertEquals(plain[i], grid.get(i), 1e-9);
    }

    @Test
    public void saveBitmapTaskSavesAndToasts() throws Exception {
        SaveBitmapTask task = new SaveBitmapTask(RuntimeEnvironment.getApplication());
        task.execute(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        waitFor(() -> "保存成功".equals(toast()));
        // task.get() returns the task's result, which is used as the path of the saved file. It
        // must be a file with content.
        assertTrue(new File(task.get()).length() > 0);
    }

    @Test
    public void userUtilKeysRoundTripPerVersionAndPerDay() {
        Context c = RuntimeEnvironment.getApplication();
        SharedPreferences sp = c.getSharedPreferences(UserUtil.USERSP, Context.MODE_PRIVATE);
        UserBean user = new UserBean();
        user.setUserid("u1");
        UserUtil.setUser(user, c);
        assertEquals("u1", UserUtil.getUser(c).getUserid());
        // Setting a null user must clear the stored one, so getUser gives null rather than an
        // empty UserBean.
        UserUtil.setUser(null, c);
        assertNull(UserUtil.getUser(c));
        TbSzlrFriend friend = new TbSzlrFriend();
        friend.setFriendname("小雨");
        UserUtil.setDefaultFriend(friend, c);
        assertEquals("小雨", UserUtil.getDefaultFriend(c).getFriendname());
        UserUtil.setXingxiangPath("/a", "m1", c);
        UserUtil.setXingxiangPath("/b", "m2", c);
        // Two model ids keep separate paths, so xingxiang paths are stored per model id rather
        // than in a single slot.
        assertEquals("/a", UserUtil.getXingxiangPath("m1", c));
        assertEquals("/b", UserUtil.getXingxiangPath("m2", c));
        UserUtil.setPeizhiPath("/p", c);
        assertEquals("/p", UserUtil.getPeizhiPath(c));
        UserUtil.setPercodetime(1234L, c);
        assertEquals(1234L, UserUtil.getPercodetime(c));
        // The first-load flag reads true in a preferences file that has never stored it.
        assertTrue(UserUtil.getFirstload(c));
        UserUtil.setFirstload(false, c);
        assertFalse(UserUtil.getFirstload(c));
        UserUtil.setHasXieyi(true, c);
        assertTrue(UserUtil.getHasXieyi(c));
        UserUtil.setPererror("e", c);
        UserUtil.setPererror(null, c);
        // A null error replaces the stored "e", so the older value is not returned.
        assertNull(UserUtil.getPererror(c));

        // the agreement flag is kept per app version
        assertTrue(UserUtil.getFirstxieyi(c));
        UserUtil.setFirstxieyi(false, c);
        assertFalse(UserUtil.getFirstxieyi(c));
        // The key is FIRSTXIEYI followed by the version name. Reading it with default true
        // confirms that false was written under exactly that key.
        assertFalse(sp.getBoolean(UserUtil.FIRSTXIEYI + ProjectApp.getInstance().getVersionName(), true));
        // the live flag is kept per calendar day: yesterday's value does not count today
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // The key is DAYLIVE followed by year, month and day of month joined by dashes, with
        // Calendar's zero-based month (January is 0). True stored under yesterday's key must not
        // make today's getDayLive true.
        sp.edit().putBoolean(UserUtil.DAYLIVE + day.get(Calendar.YEAR) + "-" + day.get(Calendar.MONTH) + "-" + day.get(Calendar.DAY_OF_MONTH), true).commit();
        assertFalse(UserUtil.getDayLive(c));
        UserUtil.setDayLive(true, c);
        assertTrue(UserUtil.getDayLive(c));
    }
}
