/*
 * Provides a base Activity for the app's screens, adding shared helpers on top of the library
 * BaseActivity. It shows and hides one reusable loading dialog, swaps fragments in a container by
 * hiding the current one, and watches the decor view to report when the soft keyboard appears or
 * goes away. It also rounds and formats numbers. Network callbacks send the user to LoginActivity
 * when a response's statue is 1, and fail shows a toast for request errors. Fragments built on
 * ProjectBaseFragment show and hide their loading dialog through the helpers here.
 */
package com.quanoto.szlr.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gy.mbaselibrary.App;
import com.gy.mbaselibrary.base.BaseActivity;
import com.gy.mbaselibrary.inters.IKeyBoardVisibleListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.utils.AppUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;
import com.quanoto.szlr.activity.LoginActivity;
import com.quanoto.szlr.dialog.LoadingDialog;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

public abstract class ProjectBaseActivity extends BaseActivity {

    protected String downloadId;
    protected boolean isVisiableForLast = false;
    private FragmentManager fragmentManager;
    /**
     * Holds the fragment last shown by switchContent, which is what gets hidden on the next
     * switch.
     */
    private Fragment currentFragment;
    static final long DURATION = 10 * 1000;
    static final int COUNTS = 5;
    long[] mHits = new long[COUNTS];
    /**
     * Created on first show and reused afterwards, so every show and hide acts on the same dialog.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so the light status bar is applied before the base
        // class sets up the window.
        AppUtil.setAndroidNativeLightStatusBar(this, true);
        super.onCreate(savedInstanceState);
    }


    /**
     * 判断当前Activity所在的包装类包含的Theme的属性是否透明或者是悬浮
     *
     * @return boolean
     */
    protected boolean isTranslucentOrFloating() {
        // Any failure in the reflection below falls through to the catch and leaves this false.
        // The finally block still recycles the attribute array when it was obtained.
        boolean isTranslucentOrFloating = false;
        TypedArray ta = null;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
        return isTranslucentOrFloating;
    }


    /**
     * Each call adds one more global layout listener, and all of them share isVisiableForLast. The
     * listener is notified only when the visible state flips, not on every layout pass.
     */
    public void addOnSoftKeyBoardVisibleListener(Activity act,
                                                 final IKeyBoardVisibleListener listener) {
        final View decorView = act.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        decorView.getWindowVisibleDisplayFrame(rect);
                        int displayHight = rect.bottom - rect.top;
                        int hight = decorView.getHeight();
                        int navigationBarHeight = hight - displayHight - ScreenUtil.getStatusBarHeight(getCurrentContext())
                                - ScreenUtil.getBottomStatusHeight(getCurrentContext());
                        // The keyboard counts as shown when the visible frame is under 80% of the
                        // decor height. For a 2000 px decor and a 1200 px frame, 0.6 < 0.8 gives
                        // true. navigationBarHeight is 800 minus the status and bottom bar
                        // heights.
                        boolean visible = displayHight / (double) hight < 0.8;
                        if (visible != isVisiableForLast) {
                            if (listener != null)
                                listener.onSoftKeyBoardVisible(visible, navigationBarHeight);

                        }
                        isVisiableForLast = visible;
                    }
                });
    }

    /**
     * Passing null or the fragment already shown does nothing. Otherwise the current fragment is
     * hidden and the target is added to rId on first use or shown again later. Fragments stay
     * added and keep their state.
     */
    protected void switchContent(Fragment to, int rId) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        if (to != null && to != currentFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (currentFragment != null) {
                if (!to.isAdded()) {
                    transaction.hide(currentFragment).add(rId, to).commit();
                } else {
                    transaction.hide(currentFragment).show(to).commit();
                }
            } else {
                transaction.add(rId, to).commit();
            }
            currentFragment = to;
        }
    }

    public void hideNetDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }


    public void showNetDialog() {
        showNetDialog(null, false);
    }


    public void showNetDialog(boolean isSet) {
        showNetDialog(null, isSet);
    }


    /**
     * isSet controls both back-button and outside-touch cancelling, so the overloads without it
     * give a dialog that cannot be cancelled. Passing null for msg leaves the choice of text to
     * LoadingDialog.
     */
    public void showNetDialog(String msg, boolean isSet) {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(getCurrentContext(), R.style.netdialog_base);
        loadingDialog.show(msg);
        loadingDialog.setCancelable(isSet);
        loadingDialog.setCanceledOnTouchOutside(isSet);
    }


    public void showNetDialog(String s) {
        showNetDialog(s, false);
    }

    @Override
    public <T> void success(String url, String method, T t, String result, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        // t is cast to BaseBean, so every response type sent here must extend it. Statue 1 opens
        // LoginActivity, closes other activities and shows a re-login toast.
        if (((BaseBean) t).getStatue() == 1) {
            goTo(LoginActivity.class);
            ProjectApp.getInstance().destoryOther(LoginActivity.class);
            ToastUtil.showToast(getCurrentContext(), "长时间未使用或重复登录，请重新登录");
        }
    }

    @Override
    public void fail(String url, String method, Exception e, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        // Debug builds show the exception and URL, while other builds show only a generic failure
        // message.
        if (App.getInstance().isDebug()) {
            ToastUtil.showToast(getCurrentContext(), e.toString() + " url:" + url);
        } else {
            ToastUtil.showToast(getCurrentContext(), "请求失败");
        }


    }

    @Override
    protected void initUser() {
    }


    protected double formatDouble2(double d) {
        // valueOf rounds the decimal form, so 2.675 becomes 2.68.
        BigDecimal b = BigDecimal.valueOf(d);
        return b.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * DecimalFormat rounds half-even by default and uses the default locale's symbols. So 0.125
     * gives "0.12" here, while formatDouble2 gives 0.13, and 3 gives "3.00".
     */
    protected String formatDouble3(double d) {
        java.text.DecimalFormat df = new java.text.DecimalFormat("0.00");
        return df.format(d);
    }

    @Override
    protected void netSuccess(String url, String method, BaseBean t, String result, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        // This does the same login redirect as success, but without the toast.
        if (t.getStatue() == 1) {
            goTo(LoginActivity.class);
            ProjectApp.getInstance().destoryOther(LoginActivity.class);
        }
    }

    @Override
    protected void netFail(String url, String method, Exception e, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {

    }

    @Override
    public void parseNetworkResponse(String url, String method, List<String> listFiles) {

    }

    @Override
    protected void permissionSuccess(int requestCode, Object extr) {

    }

    @Override
    protected void permissionFail(int requestCode, Object extr) {

    }


}
