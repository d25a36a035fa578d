/*
 * Checks the download screen against files served by the test's server. While a download runs, the
 * screen shows a progress dialog that back does not dismiss, reports progress and success over
 * EventBus, and then finishes. The Recorder is subscribed at a lower priority and copies the
 * dialog text at each progress event, which lets the test confirm that the last value shown was
 * 100%. A second download of /files/x.bin checks that the screen finishes with the failure toast.
 */
package com.quanoto.szlr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.R;
import com.quanoto.szlr.event.DownDataEvent;
import com.quanoto.szlr.event.DownSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadActivityTest extends AppTestBase {

    /** Called after the screen (lower priority), so it sees the dialog text the screen has just set. */
    public static class Recorder {
        /**
         * Holds the dialog texts copied at events whose status is 3, in the order they arrived.
         */
        final List<String> progress = new ArrayList<>();
        DownSuccessEvent success;

        @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
        public void onData(DownDataEvent e) {
            if (e.getStatue() == 3) progress.add(dialogText());
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onSuccess(DownSuccessEvent e) {
            success = e;
        }
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    private static Intent download(String url) {
        // The extra names must match what DownloadActivity reads, exactly as they are spelled
        // here.
        return new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class).putExtra("downladurl", url)
                .putExtra("filetype", "apk").putExtra("downloadid", "dl-test").putExtra("type", 2);
    }

    @Test
    public void downloadShowsProgressAndReportsFile() throws Exception {
        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        try {
            // created only, so the looper has not yet run the download's reports
            DownloadActivity a = Robolectric.buildActivity(DownloadActivity.class, download(server.baseUrl() + "/files/pkg.apk")).create().get();
            // The dialog is kept now because getLatestDialog may return another dialog later in
            // the test.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("开始下载", dialogText());
            assertTrue(dialog.isShowing());
            // The back key is consumed (dispatchKeyEvent returns true) and does not finish the
            // screen while the download runs.
            assertTrue(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertFalse(a.isFinishing());
            // Progress events arrive before the success event, so the list is complete once
            // success is set.
            waitFor(() -> recorder.success != null);
            assertEquals("100%", recorder.progress.get(recorder.progress.size() - 1));
            assertEquals("下载成功", toast());
            assertFalse(dialog.isShowing());
            assertTrue(a.isFinishing());
            assertEquals("dl-test", recorder.success.getDownloadId());
            File file = new File(recorder.success.getFilepath());
            // Only the .apk suffix and a non-empty length are checked, not the file's content.
            assertTrue(file.getName().endsWith(".apk") && file.length() > 0);

            DownloadActivity bad = start(DownloadActivity.class, download(server.baseUrl() + "/files/x.bin"));
            waitFor(bad::isFinishing);
            assertEquals("下载失败", toast());
        } finally {
            // Unregistering in finally keeps the recorder from receiving events in later tests,
            // even when an assertion above has failed.
            EventBus.getDefault().unregister(recorder);
        }
    }
}
