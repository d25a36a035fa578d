/*
 * Scans a QR code, either live through an embedded ZXing CaptureFragment or from an image picked
 * in the gallery, and returns the text to the caller through setResult. Live scans report to the
 * analyzeCallback field, which finishes with result_type 1 and the text on success, or result_type
 * 2 and an empty string on failure, both under RESULT_OK. Gallery picks need storage permissions
 * first, requested through EasyPermissions. The chosen path is decoded by CodeUtils.analyzeBitmap,
 * which reports to the activity's own AnalyzeCallback methods: an empty result keeps the screen
 * open, and a failure only shows a toast.
 */
package com.quanoto.szlr.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.szlr.R;
import com.quanoto.szlr.base.ProjectBaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SaomaActivity extends ProjectBaseActivity implements EasyPermissions.PermissionCallbacks, CodeUtils.AnalyzeCallback{
    @BindView(R.id.v_bar)
    View v_bar;

    @BindView(R.id.ll_title_root)
    View ll_title_root;

    /**
     * Request code shared by the permission request and the EasyPermissions callbacks that route
     * its result.
     */
    private final int REQUEST_PERMISSION_READ_WRITE = 101;
    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    private final int REQUEST_TAKEPHOTO = 104;

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_saoma;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        // A transparent title bar lets the camera preview show behind it.
        ll_title_root.setBackgroundColor(ColorUtil.getResourceColor(getCurrentContext(),R.color.transparent));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace puts the scanner into the container; commit runs asynchronously, so the fragment
        // starts after initData returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {

    }

    /**
     * ib_right closes the screen without setting a result, so the caller gets the default canceled
     * result.
     */
    @OnClick(R.id.ib_right)
    void back() {
        finish();
    }

    @OnClick(R.id.rl_xiangce)
    void xiangce() {
        String[] perms = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The picker opens at once only when both permissions are already held; otherwise it opens
        // later from onPermissionsGranted.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "需要读写权限", REQUEST_PERMISSION_READ_WRITE, perms);
        } else {
            choseImage();
        }
    }

    /**
     * 从相册选择图片
     */
    private void choseImage() {
        // Single-image mode with no camera entry, so only one picked path is expected back.
        ImageSelector.builder()
                .setBackResource(R.mipmap.back_white)
                .useCamera(false)
                .setSingle(true)
                .start(this, REQUEST_TAKEPHOTO);
    }

    /**
     * Used for live scans only: the fragment gets it in initData, while gallery decoding reports
     * to this activity's own methods. Both outcomes end the screen with RESULT_OK, so callers tell
     * them apart by result_type.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            SaomaActivity.this.setResult(RESULT_OK, resultIntent);
            SaomaActivity.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            SaomaActivity.this.setResult(RESULT_OK, resultIntent);
            SaomaActivity.this.finish();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TAKEPHOTO && resultCode == Activity.RESULT_OK) {
            // The picker returns paths under select_result, and only the first one is decoded.
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images != null) {
                CodeUtils.analyzeBitmap(images.get(0), SaomaActivity.this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handing the results to EasyPermissions turns them into onPermissionsGranted or
        // onPermissionsDenied calls on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the storage request code opens the picker; other codes are ignored.
        switch (requestCode) {
            case REQUEST_PERMISSION_READ_WRITE:
                choseImage();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The toast appears only for the storage request; other denied codes pass silently.
        if (requestCode == REQUEST_PERMISSION_READ_WRITE) {
            ToastUtil.showToast(getCurrentContext(), "获取权限失败");
        }
    }

    /**
     * Result of a gallery decode. It returns the same extras as a live scan, but empty decoded
     * text leaves the screen open with no message.
     */
    @Override
    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
        if (!StringUtil.isEmpty(result)) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public void onAnalyzeFailed() {
        // A failed gallery decode only shows a toast and keeps the screen open, unlike a failed
        // live scan, which finishes.
        ToastUtil.showToast(getCurrentContext(),"二维码解析失败");
    }

    @Override
    protected void permissionFail(int requestCode, Object data) {

    }

    @Override
    protected void permissionSuccess(int requestCode, Object data) {

    }
}
