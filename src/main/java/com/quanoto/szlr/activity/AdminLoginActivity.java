/*
 * Runs a login screen that sends an account and password through LoginRequest and handles the
 * reply in the network callbacks. initData creates the request with this activity as its listener.
 * login() checks the input, opens the progress dialog and fires the request. success() or fail()
 * then closes that dialog once the reply for RequestAddress.URL_LOGIN arrives. On status 0 the
 * user is saved on ProjectApp and returned to the caller as the activity result.
 */
package com.quanoto.szlr.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;
import com.quanoto.szlr.base.ProjectBaseActivity;
import com.quanoto.szlr.net.RequestAddress;
import com.quanoto.szlr.net.bean.LoginBean;
import com.quanoto.szlr.net.request.LoginRequest;

import java.util.Map;

public class AdminLoginActivity extends ProjectBaseActivity {
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.et_password)
    EditText et_passwrod;
    @BindView(R.id.et_username)
    EditText et_admin;
    private LoginRequest loginRequest;
    @Override
    protected void intScreen() {
        // The translucent status bar lets the layout draw beneath it, and initView then sets v_bar
        // to the status bar height so the title row sits below it. Both steps use the same
        // Lollipop check, so on older versions neither happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_admin_login;
    }

    @Override
    protected void initView() {
        tv_middle.setText("登录");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height=ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loginRequest=new LoginRequest(getCurrentContext(),this);
    }

    @Override
    protected void permissionSuccess(int requestCode, Object tag) {

    }

    @Override
    protected void permissionFail(int requestCode, Object tag) {

    }

    @Override
    public <T> void success(String url, String method, T bean, String result, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.success(url, method, bean, result, extra, params, files, headers);
        // These callbacks receive every request made with this activity as listener, so the URL
        // check keeps other replies out of the login handling.
        if (RequestAddress.URL_LOGIN.equals(url)){
            hideNetDialog();
            // The cast relies on the login request parsing its reply into a LoginBean.
            LoginBean loginBean= (LoginBean) bean;
            // Status 0 stores the user and hands it back under "user" to LoginActivity, which
            // fetches the account's companion. The server message is toasted for every status.
            if (loginBean.getStatue()==0){
                ProjectApp.getInstance().setUser(loginBean.getData());
                setResult(RESULT_OK,new Intent().putExtra("user",loginBean.getData()));
                finish();
            }
            // finish() only schedules the close, so this toast still runs on the success path.
            ToastUtil.showToast(getCurrentContext(),loginBean.getMessage());
        }
    }

    @Override
    public void fail(String url, String method, Exception exception, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.fail(url, method, exception, extra, params, files, headers);
        // Hiding the dialog here keeps a failed login from leaving the dialog opened in login() on
        // screen.
        if (RequestAddress.URL_LOGIN.equals(url)){
            hideNetDialog();
        }
    }
    @OnClick(R.id.ib_back)
    void back(){
        finish();
    }
    @OnClick(R.id.bt_login)
    void login(){
        // Both fields are trimmed, so surrounding spaces are neither checked nor sent.
        String account=et_admin.getText().toString().trim();
        String password=et_passwrod.getText().toString().trim();
        if (StringUtil.isEmpty(account) || StringUtil.isEmpty(password)){
            ToastUtil.showToast(getCurrentContext(),"请输入账号密码");
            return;
        }
        showNetDialog();

        // Only the account and password come from the form, and the dialog opened above stays up
        // until success() or fail() sees URL_LOGIN.
        loginRequest.login(2,null,null,null,account,password);
    }
}
