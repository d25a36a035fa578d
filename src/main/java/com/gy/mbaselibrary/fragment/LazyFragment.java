package com.gy.mbaselibrary.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseRequest;

import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base fragment: inflates setLayout(), binds ButterKnife, then initViews, setData, setListeners;
 * lazyLoadData runs once per created view, when the fragment is first resumed and not hidden.
 * Permission results go to permissionSuccess / permissionFail.
 */
public abstract class LazyFragment extends Fragment
        implements BaseRequest.ActivityResponseListener, EasyPermissions.PermissionCallbacks {

    private boolean loaded;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        ButterKnife.bind(this, view);
        loaded = false;
        initViews(view, savedInstanceState);
        setData(savedInstanceState);
        setListeners();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfShown();
        mResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadIfShown();
    }

    private void loadIfShown() {
        if (!loaded && isResumed() && !isHidden() && getView() != null) {
            loaded = true;
            lazyLoadData();
        }
    }

    public abstract int setLayout();

    public abstract void initViews(View view, Bundle savedInstanceState);

    public abstract void setData(Bundle savedInstanceState);

    public abstract void setListeners();

    public abstract void lazyLoadData();

    /** Hook for a sign-in from another device; the library itself does not call it. */
    protected abstract void otherLogin();

    protected abstract void mPause();

    protected abstract void mResume();

    protected abstract void permissionSuccess(int requestCode, Object extra);

    protected abstract void permissionFail(int requestCode, Object extra);

    protected abstract void netSuccess(String url, String method, BaseBean bean, String result, Object extra,
                                       Map<String, Object> params, Map<String, String> files, Map<String, String> headers);

    protected abstract void netFail(String url, String method, Exception e, Object extra,
                                    Map<String, Object> params, Map<String, String> files, Map<String, String> headers);

    public Context getCurrentContext() {
        return getContext();
    }

    public void goTo(Class<?> clz) {
        startActivity(new Intent(getContext(), clz));
    }

    /** All granted gives permissionSuccess(requestCode, null), anything else permissionFail. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            permissionSuccess(requestCode, null);
        } else {
            permissionFail(requestCode, null);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /** EasyPermissions calls this when the user cancels its rationale dialog. */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        permissionFail(requestCode, null);
    }
}
