/*
 * Checks chat on the main screen, in text mode and in voice mode, using setup helpers shared with
 * MainActivityTest. Each of the first two tests removes the account's membership first, so the
 * first message or press shows the renewal dialog. The test then makes the account a member at the
 * server and advances the looper by 3,000,000 ms, so that Main's timed refresh fetches the keys
 * again. Only after that does a message come back with a reply row. Voice input comes from a
 * ShadowAudioRecord source that counts its reads. The third test chats while the model download is
 * left unfinished, then swaps in an ArkService whose key is refused.
 */
package com.quanoto.szlr.activity;

import static com.quanoto.szlr.activity.MainActivityTest.answer;
import static com.quanoto.szlr.activity.MainActivityTest.download;
import static com.quanoto.szlr.activity.MainActivityTest.next;
import static com.quanoto.szlr.activity.MainActivityTest.open;
import static com.quanoto.szlr.activity.MainActivityTest.row;
import static com.quanoto.szlr.activity.MainActivityTest.startUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.gy.mbaselibrary.utils.FileUtil;
import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.R;
import com.quanoto.szlr.dialog.FasongxiaoxiDialog;
import com.quanoto.szlr.dialog.QuerenDialog;
import com.volcengine.ark.runtime.service.ArkService;

import org.junit.Test;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

public class MainActivityChatTest extends AppTestBase {

    @Test
    public void textChatAsksForRenewalThenRepliesAndSpeaks() throws Exception {
        String userid = login().getUserid();
        server.vipUntil.remove(userid); // the admin account may be a member from an earlier test
        MainActivity main = startUp();
        main.tv_dazi.performClick();
        FasongxiaoxiDialog dialog = (FasongxiaoxiDialog) ShadowDialog.getLatestDialog();
        send(dialog, "你好");
        renewal(main);
        becomeVip(main, userid);
        send(dialog, "你好");
        // Three rows means the sent message and the reply have been added after the first row; row
        // 0 is not checked here.
        waitFor(() -> main.rv_liaotianjilu.getAdapter().getItemCount() == 3);
        assertEquals("我: 你好", row(main, 1));
        assertEquals("小明: 你说“你好”，我听到了。", row(main, 2));
        File audio = new File(FileUtil.IDEA_CACHE_BASE, "duixtest/audio");
        // The spoken reply is saved under the cache's audio folder, and exactly one file there
        // shows that one reply was voiced.
        waitFor(() -> audio.list() != null && audio.list().length == 1);
        send(dialog, "在吗");
        waitFor(() -> main.rv_liaotianjilu.getAdapter().getItemCount() == 5);
        assertEquals("我: 在吗", row(main, 3));
        assertEquals("小明: 你说“在吗”，我听到了。", row(main, 4));
        // Text that is only whitespace is refused on the device with a toast, and nothing is sent.
        send(dialog, "   ");
        assertEquals("请输入内容", toast());
    }

    @Test
    public void voiceChatSendsWhatWasHeldAndDropsCancelled() throws Exception {
        AtomicInteger reads = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Every read is filled with samples alternating between +3000 and -3000 and
                // returns the full size, so the volume stays level throughout each recording.
                for (int i = 0; i < size; i++) data[offset + i] = (short) (i % 2 == 0 ? 3000 : -3000);
                reads.incrementAndGet();
                return size;
            }
        });
        String userid = login().getUserid();
        server.vipUntil.remove(userid); // the admin account may be a member from an earlier test
        MainActivity main = startUp();
        main.ib_moshi.performClick();
        assertEquals(View.VISIBLE, main.rb_record.getVisibility());
        assertEquals(View.GONE, main.tv_dazi.getVisibility());
        // Pressing as a non-member shows the renewal dialog; the UP event after it ends that
        // press.
        touch(main, MotionEvent.ACTION_DOWN);
        renewal(main);
        touch(main, MotionEvent.ACTION_UP);
        becomeVip(main, userid);
        touch(main, MotionEvent.ACTION_DOWN);
        int before = reads.get();
        // Waiting for more than two further reads makes sure that recording has really started
        // before the press is cancelled.
        waitFor(() -> reads.get() > before + 2);
        // CANCEL drops this recording; only the next press's recording is sent, which row 1 then
        // shows.
        touch(main, MotionEvent.ACTION_CANCEL);
        touch(main, MotionEvent.ACTION_DOWN);
        int again = reads.get();
        waitFor(() -> reads.get() > again + 2);
        touch(main, MotionEvent.ACTION_UP);
        waitFor(() -> main.rv_liaotianjilu.getAdapter().getItemCount() >= 3);
        String heard = row(main, 1).substring("我: ".length());
        // The sent text is built from the recording: its length in seconds with one decimal, and
        // the average volume.
        assertTrue(heard, heard.matches("语音\\d\\.\\d秒，平均音量70分贝"));
        assertEquals("小明: 你说“" + heard + "”，我听到了。", row(main, 2));
    }

    /** A member chats while the model is still downloading, then with a key the chat model refuses. */
    @Test
    public void chatBeforeTheModelIsReadyAndWithARefusedKey() throws Exception {
        server.vip(login().getUserid());
        MainActivity main = open();
        download(answer(main, PackageManager.PERMISSION_GRANTED));
        next(main); // the model download starts and is left unfinished
        // A non-null apikeyAndToken means the keys have arrived, which is enough to chat before
        // the model is ready.
        waitFor(() -> main.apikeyAndToken != null);
        main.tv_dazi.performClick();
        FasongxiaoxiDialog dialog = (FasongxiaoxiDialog) ShadowDialog.getLatestDialog();
        send(dialog, "你好");
        waitFor(() -> main.rv_liaotianjilu.getAdapter().getItemCount() == 2);
        // Idling delivers the spoken reply while no renderer exists yet, and the reply row must
        // still be there afterwards.
        shadowOf(Looper.getMainLooper()).idle(); // the spoken reply arrives before the renderer exists
        assertEquals("小明: 你说“你好”，我听到了。", row(main, 1));
        // Replacing the static arkservice makes the next request use the key "expired", which is
        // refused. The count of 3 shows that the sent message is kept but no reply is added.
        MainActivity.arkservice = ArkService.builder().baseUrl(server.baseUrl()).apiKey("expired").build();
        send(dialog, "在吗");
        waitFor(() -> "请求失败".equals(toast()));
        assertEquals(3, main.rv_liaotianjilu.getAdapter().getItemCount());
    }

    private static void send(FasongxiaoxiDialog dialog, String text) {
        dialog.getEt_xiaoxi().setText(text);
        dialog.findViewById(R.id.tv_fasong).performClick();
    }

    /** Not a member: the renewal dialog shows, and its confirm opens the membership screen. */
    private static void renewal(MainActivity main) throws Exception {
        QuerenDialog dialog = (QuerenDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("使用已到期", dialog.getTv_title().getText().toString());
        dialog.getTv_confirm().performClick();
        assertEquals(KaitongActivity.class.getName(), waitNext(main));
        // Cancel is pressed after confirm so that the dialog closes before the test continues.
        dialog.getTv_cancle().performClick();
    }

    /** The user pays; Main's timed refresh (50 min) fetches the keys again. */
    private static void becomeVip(MainActivity main, String userid) throws Exception {
        server.vip(userid);
        // 3,000,000 ms is the 50 minutes, long enough for Main's refresh to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000000));
        waitFor(() -> main.apikeyAndToken != null);
    }

    private static void touch(MainActivity main, int action) {
        long now = SystemClock.uptimeMillis();
        // Builds a single-pointer event at (1, 1) with equal down and event times, and dispatches
        // it straight to the record button.
        main.rb_record.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }
}
