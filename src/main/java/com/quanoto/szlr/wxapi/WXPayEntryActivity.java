/*
 * Receives the outcome of a WeChat payment. initData builds an SDK handle and hands it the launch
 * intent, and the SDK calls onResp here. onResp maps the response's error code to a toast and a
 * PayEvent on the default EventBus, then closes the activity.
 */
package com.quanoto.szlr.wxapi;

import android.os.Bundle;

import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.szlr.R;
import com.quanoto.szlr.base.ProjectBaseActivity;
import com.quanoto.szlr.event.PayEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends ProjectBaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected int setContentView() {
        return R.layout.activity_wx;
    }

    @Override
    protected void intScreen() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // The return value is ignored here, so an intent the SDK cannot handle leaves the activity
        // open, unlike the login entry.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void permissionFail(int requestCode, Object object) {

    }

    @Override
    protected void permissionSuccess(int requestCode, Object object) {

    }

    @Override
    public void onReq(BaseReq req) {
        ToastUtil.showToast(this, "pay-onReq");
    }

    @Override
    public void onResp(BaseResp resp) {

        PayEvent payEvent;
        // 0 means success, and -2 is the user-cancel code. The cancel case differs from other
        // errors only in its toast text.
        if (resp.errCode == 0) {
            ToastUtil.showToast(this, "支付成功");
            payEvent = new PayEvent(true);
        } else if (resp.errCode == -2) {
            ToastUtil.showToast(this, "支付取消");
            // Cancel and failure both yield PayEvent(false), so subscribers cannot tell them
            // apart.
            payEvent = new PayEvent(false);
        } else {
            ToastUtil.showToast(this, "支付失败");
            payEvent = new PayEvent(false);
        }
        // One event is posted per response, whatever its error code, and then the activity closes.
        EventBus.getDefault().post(payEvent);
        finish();
    }
}
