/*
 * Lets the user type feedback and posts it with their user id, token and app id, then closes the
 * screen once the server reports success. queren() checks the input, shows the progress dialog and
 * sends the request. netSuccess hides the dialog and either finishes or shows the server's
 * message, and netFail only hides the dialog.
 */
package com.quanoto.szlr.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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

import java.util.Map;

public class YijianfankuiActivity extends ProjectBaseActivity {
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.et_callback)
    EditText et_callback;
    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @Override
    protected void intScreen() {
        // The translucent status bar lets content draw under it, and initView sizes v_bar to the
        // status bar's height to keep the title below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_yijianfankui;
    }

    @Override
    protected void initView() {
        tv_middle.setText("意见反馈");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.ib_back)
    void exit() {
        finish();
    }

    @OnClick(R.id.bt_queren)
    void queren() {
        // The text is trimmed first, so input made only of spaces counts as empty and is rejected.
        String callback = et_callback.getText().toString().trim();
        if (StringUtil.isEmpty(callback)) {
            ToastUtil.showToast(getCurrentContext(), "请输入您的反馈内容");
            return;
        }
        // The dialog shown here is hidden in both netSuccess and netFail for this URL, so it does
        // not stay up after either outcome.
        showNetDialog();
        // The builder collects the key-value pairs and createParams returns them as the map passed
        // to startNet.
        Map params = new BaseParams()
                .addParams("content", callback)
                .addParams("userid", ProjectApp.getInstance().getUserBean().getUserid())
                .addParams("token", ProjectApp.getInstance().getUserBean().getToken())
                .addParams("appid", ProjectApp.getInstance().getAppid())
                .addParams("appname", "到田里")
                .createParams();
        startNet(params, NetType.POST, "http://server.example/kdgk/callback/addCallback2", BaseBean.class);
    }

    @Override
    protected void netSuccess(String url, String method, BaseBean baseBean, String result, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.netSuccess(url, method, baseBean, result, extra, params, files, headers);
        // Matched by exact string, so this must be the same URL that queren passes to startNet.
        if ("http://server.example/kdgk/callback/addCallback2".equals(url)) {
            hideNetDialog();
            // A statue of 0 counts as success and closes the screen; any other value keeps the
            // screen open with the typed text and shows the server's message.
            if (baseBean.getStatue() == 0) {
                ToastUtil.showToast(getCurrentContext(), "提交成功");
                finish();
            } else {
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(baseBean.getMessage()));
            }
        }
    }

    @Override
    protected void netFail(String url, String method, Exception error, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.netFail(url, method, error, extra, params, files, headers);
        if ("http://server.example/kdgk/callback/addCallback2".equals(url)) {
            hideNetDialog();
        }
    }
}
