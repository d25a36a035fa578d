/*
 * Checks that SaomaActivity decodes a QR code from an image picked in the gallery. Tapping
 * rl_xiangce must start ImageSelectorActivity, and its result is replayed with a file path under
 * "select_result". png draws a ZXing BitMatrix into a bitmap pixel by pixel and saves it to the
 * cache as a PNG, so the activity reads a real file. A blank image must leave the screen open with
 * "二维码解析失败". A readable code must finish it with RESULT_OK, result_type 1 and the decoded text.
 */
package com.quanoto.szlr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

public class SaomaActivityTest extends AppTestBase {

    /** A PNG of text as a QR code, or a blank one when text is null. */
    private static String png(String text, String name) throws Exception {
        // A BitMatrix from the size constructor has no bits set, so the 200x200 image is all white
        // with nothing to decode.
        BitMatrix m = text == null ? new BitMatrix(200) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++) bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the modules survive
            // intact.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Shapes the result as the selector returns it: a one-item string list under "select_result".
     */
    private static Intent picked(String path) {
        return new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(path)));
    }

    @Test
    public void galleryQrIsDecodedIntoResult() throws Exception {
        // Both storage permissions are granted up front, and the test then expects the gallery tap
        // to start the picker for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SaomaActivity a = start(SaomaActivity.class, null);
        click(a.findViewById(R.id.rl_xiangce));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());

        // The same pick request is replayed twice; the failed decode keeps the activity open for
        // the second reply.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, picked(png(null, "blank.png")));
        assertEquals("二维码解析失败", toast());
        assertFalse(a.isFinishing());

        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, picked(png("https://example.org/szlr?id=42", "qr.png")));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(1, result.getIntExtra("result_type", 0));
        assertEquals("https://example.org/szlr?id=42", result.getStringExtra("result_string"));
    }
}
