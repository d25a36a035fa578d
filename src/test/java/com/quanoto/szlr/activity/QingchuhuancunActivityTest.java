/*
 * Fills the szlr folder under IDEA_CACHE_BASE with two files, checks that QingchuhuancunActivity
 * reports their total, then taps clear until it reports completion. After that the folder must be
 * gone and the size must read "0.00M".
 */
package com.quanoto.szlr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.gy.mbaselibrary.utils.FileUtil;
import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.R;

import org.junit.Test;

import java.io.File;

public class QingchuhuancunActivityTest extends AppTestBase {

    @Test
    public void cacheSizeShownThenCleared() throws Exception {
        File cache = new File(FileUtil.IDEA_CACHE_BASE, "szlr");
        FileUtil.writeFile(new byte[1024 * 1024], cache.getPath(), "model.zip");
        FileUtil.writeFile(new byte[512 * 1024], new File(cache, "unzipped").getPath(), "config.json");
        QingchuhuancunActivity a = start(QingchuhuancunActivity.class, null);
        TextView size = a.findViewById(R.id.tv_huancundaxiao);
        // 1048576 + 524288 bytes is 1.5 MiB, which the screen shows as "1.50M" with two decimals.
        waitFor(() -> "1.50M".equals(size.getText().toString()));
        // taps before the size scan has ended are ignored, so tap until the clear reports
        waitFor(() -> {
            click(a.findViewById(R.id.tv_qingchu));
            return "清除完成".equals(toast());
        });
        assertFalse(cache.exists());
        assertEquals("0.00M", size.getText().toString());
    }
}
