/*
 * Shows one legal or privacy text in a WebView. An integer intent extra selects which text to
 * show. initData sets the title from that value, configures the WebView and sends a GET request
 * with the type and app id. netSuccess then loads the returned HTML, or shows the server message
 * when the status is not zero. The status bar is made translucent, and a spacer view is given the
 * height of the status bar so the header is not hidden under it.
 */
package com.quanoto.szlr.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;
import com.quanoto.szlr.base.ProjectBaseActivity;
import com.quanoto.szlr.net.bean.XieyiInfoBean;

import java.util.Map;

public class XieyiActivity extends ProjectBaseActivity {

    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.wb_data)
    WebView wb_data;

    /**
     * Set in initData from the intent extra and defaulting to 0; it picks both the title and the
     * text that is requested.
     */
    private int xieyileixing;

    @Override
    protected int setContentView() {
        return R.layout.activity_xieyi;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent status bar lets the content draw under the status bar, which is why
            // initView resizes v_bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = ScreenUtil.getStatusBarHeight(getCurrentContext());
            ViewGroup.LayoutParams layoutParams = v_bar.getLayoutParams();
            // The layout params are changed in place to the status bar height, which pushes the
            // title row below the status bar.
            layoutParams.height = statusBarHeight;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        xieyileixing = getIntent().getIntExtra("xieyileixing", 0);
        // Only 0, 1, 3 and 4 have titles. For example, 2 or any other value leaves the title as
        // set in the layout, but the request is still sent with that value.
        if (xieyileixing == 0) {
            tv_middle.setText("隐私协议");
        } else if (xieyileixing == 1) {
            tv_middle.setText("用户协议");
        } else if (xieyileixing == 3) {
            tv_middle.setText("个人信息收集清单");
        } else if (xieyileixing == 4) {
            tv_middle.setText("第三方信息共享清单");
        }

        WebSettings settings = wb_data.getSettings();
        // A wide viewport plus overview mode fits the page to the screen width, and the 260% text
        // zoom brings the shrunken text back to a readable size.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(260);
        settings.setJavaScriptEnabled(true);
        wb_data.setLongClickable(false);
        // Returning true consumes the long press, so the WebView starts no text selection and
        // shows no context menu.
        wb_data.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });


        // The response is parsed into XieyiInfoBean and reaches netSuccess, which picks it out by
        // comparing the request URL.
        startNet(new BaseParams()
                .addParams("xieyileixing", xieyileixing + "")
                .addParams("appid", ProjectApp.getInstance().getAppid())
                .createParams(), NetType.GET, "http://app-server.example/kdgk/xieyi/getByAppAndLeixing", XieyiInfoBean.class);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }


    @Override
    protected void netSuccess(String url, String method, BaseBean baseBean, String result, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.netSuccess(url, method, baseBean, result, extra, params, files, headers);
        if ("http://app-server.example/kdgk/xieyi/getByAppAndLeixing".equals(url)) {
            XieyiInfoBean xieyiInfoBean = (XieyiInfoBean) baseBean;
            // A status of 0 means success. The HTML is loaded with a null base URL, so relative
            // links in the content do not resolve to any server.
            if (xieyiInfoBean.getStatue() == 0) {
                wb_data.loadDataWithBaseURL(null, StringUtil.getUIStr(xieyiInfoBean.getData().getXieyineirong()), "text/html", "utf-8", null);
            } else {
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(xieyiInfoBean.getMessage()));
            }
        }
    }

    @Override
    public void fail(String url, String method, Exception ex, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.fail(url, method, ex, extra, params, files, headers);
        // A failed load has no handling beyond the base class, so the WebView stays blank.
        if ("http://app-server.example/kdgk/xieyi/getByAppAndLeixing".equals(url)) {
        }
    }
}
