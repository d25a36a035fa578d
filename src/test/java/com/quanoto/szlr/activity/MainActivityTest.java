/*
 * Drives MainActivity under Robolectric against the test server from AppTestBase. Each test stores
 * a companion through UserUtil, answers the screen's storage permission request, and runs each
 * DownloadActivity the screen starts until it closes. startUp chains open, answer, download and
 * next, so the configuration download and then the model download both finish before the chat list
 * fills. The tests check the companion's name, head image, first chat row and fetched key, and the
 * refusal path that closes the screen. They also check that unpacking the configuration zip keeps
 * entries inside its folder without crashing any thread.
 */
package com.quanoto.szlr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gy.mbaselibrary.utils.FileUtil;
import com.quanoto.szlr.AppTestBase;
import com.quanoto.szlr.R;
import com.quanoto.szlr.bean.TbSzlrFriend;
import com.quanoto.szlr.event.DownSuccessEvent;
import com.quanoto.szlr.util.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startUpDownloadsAndInitialisesTheCompanion() throws Exception {
        // Uses the user id returned by login, so the login has to come first.
        server.vip(login().getUserid());
        MainActivity main = startUp();
        assertEquals("小明", main.tv_friendname.getText().toString());
        // The head image arrives asynchronously, so this polls until the drawable exists and is no
        // longer built from R.mipmap.morentouxiang.
        waitFor(() -> main.iv_friendhead.getDrawable() != null
                && shadowOf(main.iv_friendhead.getDrawable()).getCreatedFromResId() != R.mipmap.morentouxiang);
        assertEquals("开始与小明聊天", row(main, 0));
        // apikeyAndToken is filled later by a request, so its null check is polled rather than
        // asserted at once.
        waitFor(() -> main.apikeyAndToken != null);
        assertTrue(main.apikeyAndToken.getHsApiKey().startsWith("standin-ark-"));
        // storage refused: toast and the screen closes
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity refused = open();
        answer(refused, PackageManager.PERMISSION_DENIED);
        assertEquals("权限获取失败", toast());
        assertTrue(refused.isFinishing());
    }

    @Test
    public void unzipRefusesEntriesOutsideItsFolder() throws Exception {
        login();
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Unpacking may run off the main thread, where an exception would not fail the test by
        // itself. The default handler collects such crashes so they can be asserted empty below.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        MainActivity main = open();
        Intent download = answer(main, PackageManager.PERMISSION_GRANTED);
        // The zip holds one entry inside peizhi/ and one, "../x", whose path climbs out of the
        // folder it is unpacked into.
        File zip = new File(main.getCacheDir(), "peizhi.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[]{"peizhi/ok.txt", "../x"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(1);
            }
        }
        // Posting DownSuccessEvent with the id and url from the started download intent, typed
        // "PEIZHI", makes Main treat the handmade zip as its finished configuration download.
        // "downladurl" is the key the intent carries.
        EventBus.getDefault().post(new DownSuccessEvent(download.getStringExtra("downloadid"),
                download.getStringExtra("downladurl"), 0, zip.getPath(), "PEIZHI"));
        waitFor(() -> "加载配置异常".equals(toast()));
        // Gives a background thread a moment to throw after the toast, before the handler is
        // removed.
        Thread.sleep(200);
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertEquals("[]", crashes.toString());
        // The good entry lands under szlr/peizhi in IDEA_CACHE_IN_BASE while no x appears in the
        // base folder, so the climbing entry was not written.
        assertTrue(new File(FileUtil.IDEA_CACHE_IN_BASE, "szlr/peizhi/ok.txt").exists());
        assertFalse(new File(FileUtil.IDEA_CACHE_IN_BASE, "x").exists());
    }

    /** A companion as addFriend stores it, with the server's first male model and voice. */
    static TbSzlrFriend friend() {
        // Image and zip urls point at the test server's /files path, so the model download in
        // startUp is served by that server.
        String files = server.baseUrl() + "/files/xingxiang_nan1";
        return new Gson().fromJson("{friendid:'friend1',friendname:'小明',sex:0,guanxi:1,moxingid:'xingxiang_nan1',"
                + "moxingimageurl:'" + files + ".png',moxingdownloadurl:'" + files + ".zip',yinseid:'101001',"
                + "xinggemiaoshu:'开朗',jinglimiaoshu:'同学'}", TbSzlrFriend.class);
    }

    /** Stores the companion and opens Main (Robolectric lacks the framework's table of dangerous permissions). */
    static MainActivity open() {
        platformPermissions();
        // Stored before the activity starts, so Main finds this companion when it is created.
        UserUtil.setDefaultFriend(friend(), RuntimeEnvironment.getApplication());
        return start(MainActivity.class, null);
    }

    /** Opens Main, grants its storage request and runs the two downloads it starts. */
    static MainActivity startUp() throws Exception {
        MainActivity main = open();
        // The grant starts the configuration download; when that closes, Main starts the model
        // download. Each one must end with its progress dialog showing 100%.
        assertEquals("下载配置文件\n100%", download(answer(main, PackageManager.PERMISSION_GRANTED)));
        assertEquals("下载模型\n100%", download(next(main)));
        waitFor(() -> main.rv_liaotianjilu.getAdapter().getItemCount() == 1);
        return main;
    }

    /** Answers Main's permission request as the user does; granted, returns the download it starts. */
    static Intent answer(MainActivity main, int result) throws Exception {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Every requested permission gets the same result, so the results array matches
        // requestedPermissions in length as onRequestPermissionsResult expects.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        boolean granted = result == PackageManager.PERMISSION_GRANTED;
        // Granting at the application first makes later permission checks agree with the reply
        // delivered below.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // On a denial no download is expected, so null is returned instead of waiting.
        return granted ? next(main) : null;
    }

    /**
     * Polls until Main starts another activity and asserts it is DownloadActivity. The one-element
     * array lets the lambda hand the intent out.
     */
    static Intent next(MainActivity main) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(DownloadActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Runs the DownloadActivity the intent names until it closes; returns the progress it last showed. */
    static String download(Intent intent) throws Exception {
        // Counting dialogs before setup lets this download's progress dialog be picked by index
        // even when earlier downloads left dialogs in the shadow list.
        int shown = ShadowDialog.getShownDialogs().size();
        ActivityController<DownloadActivity> controller = Robolectric.buildActivity(DownloadActivity.class, intent).setup();
        Dialog progress = ShadowDialog.getShownDialogs().get(shown);
        waitFor(() -> controller.get().isFinishing());
        controller.destroy();
        // Read after the activity has finished, so the text is the last progress it showed.
        return ((TextView) progress.findViewById(R.id.tv_message)).getText().toString();
    }

    /** The text of chat row i as the adapter shows it. */
    @SuppressWarnings("unchecked")
    static String row(MainActivity main, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = main.rv_liaotianjilu.getAdapter();
        // Creates and binds a fresh holder instead of reading laid-out children, so the row text
        // is available without a layout pass.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(main.rv_liaotianjilu, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        TextView tishi = holder.itemView.findViewById(R.id.tv_tishi);
        // A row shows tv_tishi when that view is visible, otherwise tv_neirong.
        return (tishi.getVisibility() == View.VISIBLE ? tishi : (TextView) holder.itemView.findViewById(R.id.tv_neirong)).getText().toString();
    }
}
