package com.quanoto.szlr;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.gy.mbaselibrary.net.ServerSetting;
import com.quanoto.szlr.bean.UserBean;
import com.quanoto.szlr.net.bean.LoginBean;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.BackendServer;

/**
 * Starts the backend stand-in once, points the server setting at it, and gives the tests ways to
 * wait for background work, sign a user in and read what the screens did.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = BackendServer.start(0, Collections.singletonMap("admin", "admin123"));
        }
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl());
        // ButterKnife blocks clicks until a main-looper message re-enables them; a test that ended
        // before that message ran would leave every later click dropped.
        reopenClicks();
    }

    /** Taps the view as a user does, then runs the main looper (which also reopens ButterKnife's tap guard). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        reopenClicks();
    }

    private static void reopenClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Robolectric's package manager lacks the platform's permission table: describe the manifest's dangerous ones. */
    protected static void platformPermissions() {
        for (String name : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}) {
            PermissionInfo info = new PermissionInfo();
            info.name = name;
            info.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionInfo(info);
        }
    }

    /** Runs the main looper until the condition holds (background HTTP in between), at most 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** A loopback address where nothing listens: requests to it fail. */
    protected static String closedServer() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    protected static <T extends Activity> T start(Class<T> clazz, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(clazz)
                : Robolectric.buildActivity(clazz, intent);
        return controller.setup().get();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the activity starts another one and returns that activity's class name. */
    protected static String waitNext(Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    /** Signs the admin account in at the stand-in and stores the user as the app does. */
    protected static UserBean login() throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "/kdgk/user/login")
                .post(new FormBody.Builder().add("logintype", "2").add("username", "admin")
                        .add("password", "admin123").add("appid", ProjectApp.getInstance().getAppid()).build()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        UserBean user = new Gson().fromJson(body, LoginBean.class).getData();
        ProjectApp.getInstance().setUser(user);
        return user;
    }
}
