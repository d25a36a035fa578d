/*
 * Gender step of the create flow, also reached in edit mode when sfbianji is set. Tapping tv_nan
 * or tv_nv marks that button as selected and stores 0 or 1 in xingbie. next() refuses to continue
 * while xingbie is still -1. Once a choice is made, name, xingbie and sfbianji are passed on: to
 * XuanzeXingxiangActivity in edit mode, otherwise to XuanzeXinggeActivity.
 */
package com.quanoto.szlr.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.szlr.R;
import com.quanoto.szlr.base.ProjectBaseActivity;

public class XuanzeXingbieActivity extends ProjectBaseActivity {

    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.tv_nan)
    TextView tv_nan;
    @BindView(R.id.tv_nv)
    TextView tv_nv;

    /**
     * Name received from the previous step; it is only forwarded.
     */
    String name;

    private boolean sfbianji = false;

    /**
     * -1 means no choice yet; nan() sets 0 and nv() sets 1.
     */
    int xingbie = -1;

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        // Stays hidden until initData sees the sfbianji extra.
        ib_back.setVisibility(View.GONE);
        tv_middle.setText("定制你的数字恋人");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        name = getIntent().getStringExtra("name");
        sfbianji = getIntent().getBooleanExtra("sfbianji", false);
        if (sfbianji) {
            ib_back.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_xuanze_xingbie;
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @OnClick(R.id.rl_next)
    void next() {
        // xingbie starts at -1 and no extra sets it, so a choice exists only after one of the two
        // buttons has been tapped.
        if (xingbie == -1) {
            ToastUtil.showToast(getCurrentContext(), "请选择性别");
        } else {
            // Both branches build the same bundle and differ only in the target screen, so edit
            // mode skips the personality and experience steps.
            if (sfbianji) {
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putInt("xingbie", xingbie);
                bundle.putBoolean("sfbianji", sfbianji);
                goToAndFinish(XuanzeXingxiangActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putInt("xingbie", xingbie);
                bundle.putBoolean("sfbianji", sfbianji);
                goToAndFinish(XuanzeXinggeActivity.class, bundle);
            }
        }
    }

    @OnClick(R.id.tv_nan)
    void nan() {
        // Both buttons are first reset to the unselected background with white text, and then
        // tv_nan is highlighted, so switching over clears the other mark. Example: after nv(),
        // calling nan() returns tv_nv to chosebuttonbg with white text and gives tv_nan
        // round_white with text_black.
        tv_nan.setBackgroundResource(R.drawable.chosebuttonbg);
        tv_nv.setBackgroundResource(R.drawable.chosebuttonbg);
        tv_nan.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
        tv_nv.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
        tv_nan.setBackgroundResource(R.drawable.round_white);
        tv_nan.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.text_black));
        xingbie = 0;
    }

    @OnClick(R.id.tv_nv)
    void nv() {
        // Mirror of nan(): reset both buttons, then highlight tv_nv.
        tv_nan.setBackgroundResource(R.drawable.chosebuttonbg);
        tv_nv.setBackgroundResource(R.drawable.chosebuttonbg);
        tv_nan.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
        tv_nv.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
        tv_nv.setBackgroundResource(R.drawable.round_white);
        tv_nv.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.text_black));
        xingbie = 1;
    }
}
