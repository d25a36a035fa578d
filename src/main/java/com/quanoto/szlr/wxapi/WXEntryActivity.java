/*
 * Receives the result of a WeChat login authorization. initView builds an SDK handle and passes it
 * the launch intent, and the SDK then calls onReq or onResp on this activity. onResp turns an auth
 * response into a WxLoginEvent on the default EventBus and then closes the activity.
 */
package com.quanoto.szlr.wxapi;

import android.os.Bundle;

import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.szlr.R;
import com.quanoto.szlr.base.ProjectBaseActivity;
import com.quanoto.szlr.event.WxLoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends ProjectBaseActivity implements IWXAPIEventHandler {

    /**
     * Created in initView and used only to dispatch the launch intent to this handler.
     */
    private IWXAPI api;

    @Override
    protected int setContentView() {
        return R.layout.activity_wx;
    }

    @Override
    protected void intScreen() {
        ScreenUtil.setWindowStatusBarColor(this, ColorUtil.getResourceColor(getCurrentContext(), R.color.transparent));
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        //创建微信api实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        //将接收到的intent交给handleIntent()处理，无法处理时关闭页面
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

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

        ToastUtil.showToast(getCurrentContext(), "onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type post no event, but the activity still closes below.
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp newResp = (SendAuth.Resp) resp;
            if (newResp.errCode == BaseResp.ErrCode.ERR_OK) {
                String code = newResp.code;
                // The authorization code from a successful login reaches subscribers inside the
                // event.
                EventBus.getDefault().post(new WxLoginEvent(code));
            } else {
                ToastUtil.showToast(getCurrentContext(), "登录失败");
                // A null code tells subscribers that the login did not succeed, for any errCode
                // other than ERR_OK, including a user cancel.
                EventBus.getDefault().post(new WxLoginEvent(null));
            }
        }
        // Runs for every response, so the activity closes after each callback whether or not an
        // event was posted.
        finish();

    }
}
