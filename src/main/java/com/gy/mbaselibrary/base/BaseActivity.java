package com.gy.mbaselibrary.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base activity: a fixed onCreate sequence, EventBus registration for classes with @Subscribe
 * methods, navigation helpers, startNet (results to netSuccess / netFail on the main thread) and
 * requestPermission (the manifest's dangerous permissions through EasyPermissions).
 */
public abstract class BaseActivity extends AppCompatActivity
        implements BaseRequest.ActivityResponseListener, EasyPermissions.PermissionCallbacks {

    /** Extras of the permission requests made by requestPermission, by request code. */
    private final Map<Integer, Object> permissionExtras = new HashMap<>();
    private boolean eventBusRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intScreen();
        setContentView(setContentView());
        ButterKnife.bind(this);
        if (hasSubscribers()) {
            EventBus.getDefault().register(this);
            eventBusRegistered = true;
        }
        initTitle();
        initView();
        initData(savedInstanceState);
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initUser();
    }

    @Override
    protected void onDestroy() {
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this);
            eventBusRegistered = false;
        }
        super.onDestroy();
    }

    private boolean hasSubscribers() {
        for (Class<?> c = getClass(); c != null && c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) return true;
            }
        }
        return false;
    }

    protected abstract void intScreen();

    protected abstract int setContentView();

    protected abstract void initTitle();

    protected abstract void initView();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initListener();

    /** Called on every resume, for screens that show the signed-in user. */
    protected abstract void initUser();

    protected abstract void permissionSuccess(int requestCode, Object extra);

    protected abstract void permissionFail(int requestCode, Object extra);

    protected abstract void netSuccess(String url, String method, BaseBean bean, String result, Object extra,
                                       Map<String, Object> params, Map<String, String> files, Map<String, String> headers);

    protected abstract void netFail(String url, String method, Exception e, Object extra,
                                    Map<String, Object> params, Map<String, String> files, Map<String, String> headers);

    public Context getCurrentContext() {
        return this;
    }

    public void goTo(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void goTo(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void goTo(Class<?> clz, int requestCode) {
        startActivityForResult(new Intent(this, clz), requestCode);
    }

    public void goToAndFinish(Class<?> clz) {
        goTo(clz);
        finish();
    }

    public void goToAndFinish(Class<?> clz, Bundle bundle) {
        goTo(clz, bundle);
        finish();
    }

    /** Sends params to url off the main thread; the parsed bean goes to netSuccess, an error to netFail. */
    public void startNet(Map<String, ?> params, NetType type, String url, Class<? extends BaseBean> clz) {
        new BaseRequest(type, url, params, clz, new BaseRequest.ActivityResponseListener() {
            @Override
            public <T> void success(String url, String method, T t, String result, Object extra, Map<String, Object> params,
                                    Map<String, String> files, Map<String, String> headers) {
                if (!isDestroyed()) netSuccess(url, method, (BaseBean) t, result, extra, params, files, headers);
            }

            @Override
            public void fail(String url, String method, Exception e, Object extra, Map<String, Object> params,
                             Map<String, String> files, Map<String, String> headers) {
                if (!isDestroyed()) netFail(url, method, e, extra, params, files, headers);
            }

            @Override
            public void parseNetworkResponse(String url, String method, List<String> listFiles) {
            }
        }).execute();
    }

    /**
     * Asks for every dangerous permission the manifest declares: all granted already gives
     * permissionSuccess at once; otherwise the user's answer gives permissionSuccess (all granted)
     * or permissionFail, with extra passed back.
     */
    public void requestPermission(int requestCode, String rationale, Object extra) {
        String[] perms = dangerousPermissions();
        if (EasyPermissions.hasPermissions(this, perms)) {
            permissionSuccess(requestCode, extra);
            return;
        }
        permissionExtras.put(requestCode, extra);
        EasyPermissions.requestPermissions(this, rationale, requestCode, perms);
    }

    private String[] dangerousPermissions() {
        List<String> out = new ArrayList<>();
        PackageManager pm = getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String p : info.requestedPermissions) {
                    try {
                        PermissionInfo pi = pm.getPermissionInfo(p, 0);
                        if ((pi.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                            out.add(p);
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                        // unknown permission: not asked for
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // own package always exists
        }
        return out.toArray(new String[0]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!permissionExtras.containsKey(requestCode)) return;
        Object extra = permissionExtras.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            permissionSuccess(requestCode, extra);
        } else {
            permissionFail(requestCode, extra);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /** EasyPermissions calls this when the user cancels the rationale dialog. */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (permissionExtras.containsKey(requestCode)) permissionFail(requestCode, permissionExtras.remove(requestCode));
    }

    /** dark true: dark status-bar text and icons (for light backgrounds). */
    public void changeStatusBarTextImgColor(boolean dark) {
        AppUtil.setAndroidNativeLightStatusBar(this, dark);
    }
}
