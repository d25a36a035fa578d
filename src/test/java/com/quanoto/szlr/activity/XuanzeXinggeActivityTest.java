/*
 * Taps rows of XuanzeXinggeActivity's list and checks that XuanzeJingliActivity receives the
 * chosen words together with the name and xingbie passed in.
 */
package com.quanoto.szlr.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class XuanzeXinggeActivityTest extends AppTestBase {

    /** Chosen words are joined with "、" in list order, whatever the tap order; a second tap drops a word. */
    @Test
    public void chosenWordsAreJoinedInListOrder() {
        XuanzeXinggeActivity activity = start(XuanzeXinggeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XuanzeXinggeActivity.class)
                        .putExtra("name", "小美").putExtra("xingbie", 1));
        RecyclerView list = activity.findViewById(R.id.rv_xingge);
        // Taps rows 4, 2, 0 and then row 1 twice; the second tap drops row 1, leaving rows 0, 2
        // and 4 joined in that order as "温柔、开朗、幽默".
        for (int row : new int[]{4, 2, 0, 1, 1}) click(list.findViewHolderForAdapterPosition(row).itemView);
        click(activity.findViewById(R.id.rl_next));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(XuanzeJingliActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("温柔、开朗、幽默", next.getStringExtra("xinggemiaoshu"));
        assertEquals("小美", next.getStringExtra("name"));
        assertEquals(1, next.getIntExtra("xingbie", -1));
    }

}
