/*
 * Walks the six-screen companion creation flow: name, sex, personality, experience, avatar and
 * voice. Each screen is started from the intent that the previous one produced. At every step the
 * next helper first taps next with nothing chosen and checks the refusal toast, then makes the
 * choice and taps again to capture the following intent. On the voice screen the test also checks
 * the preview's play and pause icons and lets a clip play to its end. After the final tap it reads
 * the companion stored through UserUtil to confirm that every choice arrived.
 */
package com.quanoto.szlr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.R;
import com.quanoto.szlr.bean.TbSzlrFriend;
import com.quanoto.szlr.util.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class CreateCompanionTest extends AppTestBase {

    @Test
    public void sixStepsCreateTheCompanion() throws Exception {
        login();
        NameEditActivity a = start(NameEditActivity.class, null);
        // The name is typed with spaces around it, but the stored friend name checked at the end
        // has none, so the screen trims it.
        Intent i = next(a, "请输入名称", () -> ((EditText) a.findViewById(R.id.et_name)).setText(" 小美 "));
        XuanzeXingbieActivity b = start(XuanzeXingbieActivity.class, i);
        i = next(b, "请选择性别", () -> click(b.findViewById(R.id.tv_nv)));
        XuanzeXinggeActivity c = start(XuanzeXinggeActivity.class, i);
        // Tapping rows 0 and 2 picks two personalities, which are stored joined with "、" as 温柔、开朗.
        i = next(c, "请选择性格", () -> tap(c, R.id.rv_xingge, 0, 2));
        XuanzeJingliActivity d = start(XuanzeJingliActivity.class, i);
        i = next(d, "请选择经历", () -> tap(d, R.id.rv_jingli, 1));
        XuanzeXingxiangActivity e = start(XuanzeXingxiangActivity.class, i);
        RecyclerView avatars = e.findViewById(R.id.rv_xingxiang);
        // The avatar and voice lists are filled from the server, so the test waits until both rows
        // exist. findViewHolderForAdapterPosition gives null for a row that has not been laid out
        // yet.
        waitFor(() -> avatars.getChildCount() == 2);
        i = next(e, "请选择形象", () -> tap(e, R.id.rv_xingxiang, 1));
        XuanzeYinseActivity f = start(XuanzeYinseActivity.class, i);
        RecyclerView voices = f.findViewById(R.id.rv_yinse);
        waitFor(() -> voices.getChildCount() == 2);
        assertEquals("四川话", ((TextView) row(voices, 1).findViewById(R.id.tv_leixing)).getText().toString());
        // preview: the tapped row shows the pause icon, the other the play icon
        click(row(voices, 1).findViewById(R.id.ib_bofang));
        assertEquals(R.mipmap.shipin_zanting, icon(row(voices, 1)));
        assertEquals(R.mipmap.icon_bofang_hei, icon(row(voices, 0)));
        click(row(voices, 0).findViewById(R.id.ib_bofang));
        assertEquals(R.mipmap.shipin_zanting, icon(row(voices, 0)));
        assertEquals(R.mipmap.icon_bofang_hei, icon(row(voices, 1)));
        // the server's clip (0.5 s) plays to its end: the icon returns to play
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return icon(row(voices, 0)) == R.mipmap.icon_bofang_hei;
        });
        click(f.findViewById(R.id.rl_next));
        // The preview taps did not count as choosing a voice, so next is still refused.
        assertEquals("请选择声音", toast());
        tap(f, R.id.rv_yinse, 1);
        click(f.findViewById(R.id.rl_next));
        assertEquals(MainActivity.class.getName(), waitNext(f));
        // The latest dialog, shown while the companion is being created, must be closed once Main
        // has started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TbSzlrFriend friend = UserUtil.getDefaultFriend(f);
        assertEquals("小美", friend.getFriendname());
        assertEquals(1, (int) friend.getSex());
        assertEquals("温柔、开朗", friend.getXinggemiaoshu());
        // Experience row 1 is stored as the second entry of the ganqingjingli string array, so the
        // test compares against the resource rather than a literal.
        assertEquals(f.getResources().getStringArray(R.array.ganqingjingli)[1], friend.getJinglimiaoshu());
        assertEquals("xingxiang_nv2", friend.getMoxingid());
        assertEquals("四川话", friend.getYinseleixing());
    }

    /** Taps next with nothing chosen (its toast), chooses, taps next again: the intent it starts. */
    private static Intent next(Activity a, String empty, Runnable choose) {
        click(a.findViewById(R.id.rl_next));
        assertEquals(empty, toast());
        choose.run();
        click(a.findViewById(R.id.rl_next));
        return shadowOf(a).getNextStartedActivity();
    }

    private static void tap(Activity a, int list, int... rows) {
        for (int r : rows) click(row(a.findViewById(list), r));
    }

    /**
     * The row is looked up by adapter position; this works only for rows that are already laid
     * out.
     */
    private static View row(RecyclerView list, int r) {
        return list.findViewHolderForAdapterPosition(r).itemView;
    }

    /**
     * Reads which resource the play button's drawable was created from, so the icon assertions
     * compare resource ids rather than images.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.ib_bofang)).getDrawable()).getCreatedFromResId();
    }

}
