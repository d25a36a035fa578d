/*
 * Provides a base Fragment for the app, on top of the library LazyFragment, with the same helpers
 * as ProjectBaseActivity but working in a fragment. The loading dialog calls are passed to the
 * host activity when it is a ProjectBaseActivity. Fragment switching uses the child fragment
 * manager. Network callbacks send the user to LoginActivity on statue 1 and show a toast on
 * failure, and a keyboard watcher reports visibility changes of the host activity's window.
 */
package com.quanoto.szlr.base;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gy.mbaselibrary.App;
import com.gy.mbaselibrary.fragment.LazyFragment;
import com.gy.mbaselibrary.inters.IKeyBoardVisibleListener;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.activity.LoginActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class ProjectBaseFragment extends LazyFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Shared by every keyboard listener this fragment registers, so it holds the last reported
     * state across all of them.
     */
    protected boolean isVisiableForLast = false;
    protected int currentPage, pageSize;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public void addOnSoftKeyBoardVisibleListener(Activity act,
                                                 final IKeyBoardVisibleListener listener) {
        // The listener is attached to the window of the activity that is passed in, so it outlives
        // nothing but that window's view tree.
        final View decorView = act.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        decorView.getWindowVisibleDisplayFrame(rect);
                        int displayHight = rect.bottom - rect.top;
                        int hight = decorView.getHeight();
                        // Unlike the activity version, no status or bottom bar height is
                        // subtracted, so this is the whole gap between the decor height and the
                        // visible frame. For 2000 and 1200 it is 800.
                        int navigationBarHeight = hight - displayHight;
                        boolean visible = displayHight / (double) hight < 0.8;
                        if (visible != isVisiableForLast) {
                            listener.onSoftKeyBoardVisible(visible,
                                    navigationBarHeight);
                        }
                        isVisiableForLast = visible;
                    }
                });
    }

    public void hideNetDialog() {
        // When the fragment is detached, getActivity gives null and the instanceof check fails, so
        // the call is skipped. It is also skipped for hosts of any other activity type.
        if (getActivity() instanceof ProjectBaseActivity) {
            ((ProjectBaseActivity) getActivity()).hideNetDialog();
        }
    }
    public void showNetDialog( ) {
        if (getActivity() instanceof ProjectBaseActivity) {
            ((ProjectBaseActivity) getActivity()).showNetDialog();
        }
    }
    public void showNetDialog(String s) {
        if (getActivity() instanceof ProjectBaseActivity) {
            ((ProjectBaseActivity) getActivity()).showNetDialog(s);
        }
    }
    @Override
    public <T> void success(String url, String method, T t, String result, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        // As in the activity, t must be a BaseBean. Statue 1 redirects to login, closes other
        // activities and shows a toast.
        if (((com.gy.mbaselibrary.net.BaseBean) t).getStatue() == 1) {
            goTo(LoginActivity.class);
            ProjectApp.getInstance().destoryOther(LoginActivity.class);
            ToastUtil.showToast(getCurrentContext(), "长时间未使用或重复登录，请重新登录");
        }
    }

    @Override
    public void fail(String url, String method, Exception e, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        // A debug build toasts the exception and URL, while other builds show a generic message.
        if (App.getInstance().isDebug()) {
            ToastUtil.showToast(getCurrentContext(), e.toString() + " url:" + url);
        } else {
            ToastUtil.showToast(getCurrentContext(), "请求失败");
        }


    }

    /**
     * The child fragment manager is used, so rId must be a container inside this fragment's own
     * view. A null target or the current fragment is ignored. Otherwise the current fragment is
     * hidden and the target is added the first time and shown after that.
     */
    protected void switchContent(Fragment to, int rId) {
        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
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


    protected double formatDouble2(double d) {
        // valueOf rounds the decimal form, so 2.675 gives 2.68.
        BigDecimal b = BigDecimal.valueOf(d);
        // Rounds half-up at two places, away from zero, so -1.005 becomes -1.01.
        return b.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    @Override
    protected void netSuccess(String url, String method, com.gy.mbaselibrary.net.BaseBean t, String result, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        // This redirects without the toast that success shows.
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
