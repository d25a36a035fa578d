/*
 * A full-screen page that lets content draw under the status bar and pads it with a spacer view of
 * the status-bar height. The back button finishes the page.
 */
package com.quanoto.szlr.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.utils.ScreenUtil;
import com.quanoto.szlr.R;
import com.quanoto.szlr.base.ProjectBaseActivity;

/**
 * A bare full-screen page with a status-bar spacer, a back button and a right-hand label.
 */
public class FullActivity extends ProjectBaseActivity {
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @Override
    protected int setContentView() {
        return R.layout.activity_full;
    }

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With the status bar translucent, the layout starts at the top of the screen, behind
            // the bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The spacer takes the status-bar height so the content below it starts under the bar.
            // The version check matches the one that turns translucency on.
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The back button only finishes this page.
     */
    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }
}
