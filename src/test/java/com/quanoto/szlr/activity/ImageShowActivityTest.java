/*
 * Checks the image viewer in its two modes. With a list of three URLs and a start position, the
 * pager holds one ImageFragment per image, and the label shows the current 1-based page over the
 * count. With a single imageurl extra, the pager has one page and the label is hidden.
 */
package com.quanoto.szlr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.R;
import com.quanoto.szlr.fragment.ImageFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

public class ImageShowActivityTest extends AppTestBase {

    @Test
    public void pagesFollowIndexAndSingleImageHidesIt() throws Exception {
        ArrayList<String> images = new ArrayList<>(Arrays.asList(server.baseUrl() + "/files/a.png",
                server.baseUrl() + "/files/b.png", server.baseUrl() + "/files/c.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageShowActivity.class)
                .putStringArrayListExtra("images", images).putExtra("position", 1);
        ImageShowActivity a = start(ImageShowActivity.class, intent);
        ViewPager pager = a.findViewById(R.id.vp_image);
        TextView index = a.findViewById(R.id.tv_mulu);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, a.getSupportFragmentManager().getFragments().size());
        for (Object f : a.getSupportFragmentManager().getFragments()) assertTrue(f instanceof ImageFragment);
        // Position 1 opens the second image, so the label reads 2/3.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", index.getText().toString());
        // The label changes to 3/3 directly after setCurrentItem, with no looper idling in
        // between.
        pager.setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());

        ImageShowActivity single = start(ImageShowActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ImageShowActivity.class).putExtra("imageurl", server.baseUrl() + "/files/a.png"));
        assertEquals(1, ((ViewPager) single.findViewById(R.id.vp_image)).getAdapter().getCount());
        // With only one image the index label is gone rather than showing 1/1.
        assertEquals(View.GONE, single.findViewById(R.id.tv_mulu).getVisibility());
    }
}
