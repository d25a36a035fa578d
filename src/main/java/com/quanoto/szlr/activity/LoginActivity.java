/*
 * Signs a user in by SMS code, by a WeChat authorization code delivered as a WxLoginEvent, or
 * through an admin screen reached by tapping the title repeatedly, then fetches the user's default
 * friend before leaving. A successful login stores the user in ProjectApp, calls getDefaultFriend
 * and keeps the network dialog up. netSuccess then saves the friend through UserUtil and opens
 * MainActivity, or NameEditActivity when the server returns no friend. The consent checkbox gates
 * the SMS and WeChat actions through tongyiyinsi, and TimeUtil drives the resend countdown shown
 * on tv_sendcode.
 */
package com.quanoto.szlr.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.IMSCodec;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.TimeUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;
import com.quanoto.szlr.base.ProjectBaseActivity;
import com.quanoto.szlr.bean.UserBean;
import com.quanoto.szlr.event.WxLoginEvent;
import com.quanoto.szlr.net.RequestAddress;
import com.quanoto.szlr.net.bean.FriendDataBean;
import com.quanoto.szlr.net.bean.LoginBean;
import com.quanoto.szlr.net.request.LoginRequest;
import com.quanoto.szlr.net.request.SendSmsRequest;
import com.quanoto.szlr.net.request.SmsLoginRequest;
import com.quanoto.szlr.util.UserUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends ProjectBaseActivity implements TimeUtil.TimeMesListener {
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_sendcode)
    TextView tv_sendcode;
    @BindView(R.id.cb_xieyi)
    CheckBox cb_xieyi;

    /**
     * Mirrors cb_xieyi's checked state. It starts false, so sending a code, logging in and WeChat
     * login are refused until the box is ticked.
     */
    private boolean tongyiyinsi = false;
    /**
     * Stops testlogin from opening the admin screen more than once. onResume resets it, so coming
     * back to this screen arms the gesture again.
     */
    private boolean isadmin;
    @Override
    protected void onResume() {
        super.onResume();
        isadmin=false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initTitle() {

    }

    @OnClick(R.id.ib_close)
    void exit(){
        finish();
    }

    @Override
    protected void intScreen() {
        // The status-bar translucency here and the v_bar sizing in initView share the same API
        // check, so the spacer only gets a height when the bar overlays the content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            changeStatusBarTextImgColor(true);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height=ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must exist before sendCode's success path starts a countdown on it.
        timeUtil=new TimeUtil();
    }

    @Override
    protected void initListener() {
        // tongyiyinsi is written only here.
        cb_xieyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tongyiyinsi=isChecked;
            }
        });
    }
    TimeUtil timeUtil;

    @Override
    protected void permissionSuccess(int requestCode, Object extra) {

    }

    @Override
    protected void permissionFail(int requestCode, Object extra) {

    }
    final int COUNTS = 5;// 点击次数
    final long DURATION = 10 * 1000;// 规定有效时间
    /**
     * Sliding window of the last COUNTS tap times, with the oldest at index 0. Slots that have not
     * been filled yet stay 0.
     */
    long[] mHits = new long[COUNTS];

    @OnClick(R.id.tv_name)
    void testlogin(){
        // 规定时间内连续点击5次进入管理员登录
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        // After everything shifts one slot left, the newest time goes in the last slot, so index 0
        // holds the tap four taps earlier. Example: taps at 1000, 3000, 5000, 7000 and 9000 ms
        // give 9000 - 1000 = 8000 <= 10000, which triggers. If the fifth tap came at 11500
        // instead, the span would be 10500 and nothing would happen.
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (mHits[mHits.length - 1] - mHits[0] <= DURATION) {
            if (!isadmin) {
                isadmin=true;
                goTo(AdminLoginActivity.class,REQUEST_ADMINLOGIN);
            }
        }
    }
    /**
     * The reply is matched in netSuccess and netFail by the same URL string, so all three copies
     * of it must stay identical.
     */
    private void getDefaultFriend(UserBean user){
        Map<String,String> node=new HashMap<>();
        node.put("userid",user.getUserid());
        startNet(node, NetType.GET,"http://api.app.example/kdgk/szlrFriend/getDefaultFriend",FriendDataBean.class);
    }
    /**
     * Request code passed to goTo for the admin screen and checked again in onActivityResult.
     */
    private final int REQUEST_ADMINLOGIN=100;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply whose Intent carries a serialized UserBean under "user" logs in.
        // Other results reach only the check below.
        if (resultCode == Activity.RESULT_OK && data != null) {
           if (requestCode == REQUEST_ADMINLOGIN) {
                UserBean user=(UserBean) data.getSerializableExtra("user");
                ProjectApp.getInstance().setUser(user);
               // The dialog stays up through the default-friend request and is hidden when that
               // request ends.
               showNetDialog();
                getDefaultFriend(user);
            }
        }
        // For request code 11101, a non-OK result that still carries data closes the network
        // dialog.
        if (requestCode==11101&&data!=null&&resultCode != Activity.RESULT_OK){
            hideNetDialog();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void wxLogin(WxLoginEvent event) {
        // With no code there is nothing to send, so the dialog opened in wxlogin is closed
        // instead.
        if (!StringUtil.isEmpty(event.getCode())){
            new LoginRequest(getCurrentContext(),this).login(0,null,null,event.getCode(),null,null);
        }else{
            hideNetDialog();
        }
    }
    @OnClick(R.id.rl_wxlogin)
    void wxlogin(){
        if (!tongyiyinsi){
            ToastUtil.showToast(getCurrentContext(),"请同意数字恋人隐私协议和用户协议");
            return;
        }
        // The dialog stays up after this method returns and is closed only by a later callback.
        showNetDialog(null,true);
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getCurrentContext(), "YOUR_WX_APP_ID", true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo"; //一般写snsapi_userinfo才能获取用户信息所以填这个就行
        req.state = "wechat_sdk_demo_test"; //不重要的随便填写
        // This method does not wait for a reply. wxLogin handles the WxLoginEvent that carries the
        // code.
        iwxapi.sendReq(req);
    }

    @OnClick(R.id.tv_yinsixieyi)
    void yinsixieyi(){
        Bundle bundle=new Bundle();
        // Both agreement buttons open XieyiActivity and differ only in the xieyileixing value: 0
        // here, 1 in yonghuxieyi.
        bundle.putInt("xieyileixing",0);
        goTo(XieyiActivity.class,bundle);
    }
    @OnClick(R.id.tv_yonghuxieyi)
    void yonghuxieyi(){
        Bundle bundle=new Bundle();
        bundle.putInt("xieyileixing",1);
        goTo(XieyiActivity.class,bundle);
    }
    @OnClick(R.id.tv_login)
    void login(){
        if (!tongyiyinsi){
            ToastUtil.showToast(getCurrentContext(),"请同意到田里隐私协议和用户协议");
            return;
        }
        // The checks run in a fixed order: consent, empty phone, length 11, empty code. The first
        // failure shows a toast and returns before any dialog appears. For example, a 10-digit
        // phone stops at the length check. Length is the only format check made.
        String phone=et_phone.getText().toString().trim();
        if (StringUtil.isEmpty(phone)){
            ToastUtil.showToast(getCurrentContext(),"请输入手机号");
            return;
        }
        if (phone.length()!=11){
            ToastUtil.showToast(getCurrentContext(),"请输入正确的手机号");
            return;
        }
        String code=et_code.getText().toString().trim();
        if (StringUtil.isEmpty(code)){
            ToastUtil.showToast(getCurrentContext(),"请输入验证码");
            return;
        }
        // On success the dialog carries over to the default-friend request. A failure or a
        // non-zero status hides it in success or fail.
        showNetDialog();
        new SmsLoginRequest(getCurrentContext(),this).smslogin(phone,code);
    }
    @OnClick(R.id.tv_sendcode)
    void sendCode(){
        if (!tongyiyinsi){
            ToastUtil.showToast(getCurrentContext(),"请同意到田里隐私协议和用户协议");
            return;
        }
        String phone=et_phone.getText().toString().trim();
        if (StringUtil.isEmpty(phone)){
            ToastUtil.showToast(getCurrentContext(),"请输入手机号");
            return;
        }
        if (phone.length()!=11){
            ToastUtil.showToast(getCurrentContext(),"请输入正确的手机号");
            return;
        }
        String encryptedPhone=IMSCodec.encrypt(phone,"YOUR_SMS_KEY");
        // % is escaped first so that the %2B and %20 inserted afterwards are not escaped again.
        // For example, "a+b c%" becomes "a%2Bb%20c%25".
        if (encryptedPhone.contains("%"))
            encryptedPhone=encryptedPhone.replace("%","%25");
        if (encryptedPhone.contains("+"))
            encryptedPhone=encryptedPhone.replace("+","%2B");
        if (encryptedPhone.contains(" "))
            encryptedPhone=encryptedPhone.replace(" ","%20");
        showNetDialog();
        new SendSmsRequest(getCurrentContext(),this).sendSms(encryptedPhone);
    }

    @Override
    public <T> void success(String url, String method, T response, String result, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.success(url, method, response, result, extra, params, files, headers);
        // Both login routes treat a status of 0 the same way: store the user, then fetch the
        // default friend with the dialog still showing. Any other status hides the dialog and
        // shows the server message.
        if (RequestAddress.URL_LOGIN.equals(url)){
            LoginBean loginBean=(LoginBean) response;
            if (loginBean.getStatue()==0){
                ProjectApp.getInstance().setUser(loginBean.getData());
                getDefaultFriend(loginBean.getData());
            }else{
                hideNetDialog();
                ToastUtil.showToast(getCurrentContext(),loginBean.getMessage());
            }
        }
        else if (RequestAddress.URL_SENDSMS.equals(url)){
            hideNetDialog();
            BaseBean baseBean=(BaseBean) response;
            // The countdown starts only when the server accepts the send, so a rejected request
            // leaves tv_sendcode clickable.
            if (baseBean.getStatue()==0){
                ToastUtil.showToast(getCurrentContext(),baseBean.getMessage());
                timeUtil.excuse(1000,60000,this);
            }else{
                ToastUtil.showToast(getCurrentContext(),baseBean.getMessage());
            }
        }else if (RequestAddress.URL_SMSLOGIN.equals(url)){
            LoginBean loginBean=(LoginBean) response;
            if (loginBean.getStatue()==0){
                ProjectApp.getInstance().setUser(loginBean.getData());
                getDefaultFriend(loginBean.getData());
            }else{
                hideNetDialog();
                ToastUtil.showToast(getCurrentContext(),loginBean.getMessage());
            }
        }
    }

    @Override
    public void fail(String url, String method, Exception exception, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.fail(url, method, exception, extra, params, files, headers);
        // A failed request only closes the dialog, which leaves the user on this screen to retry.
        if (RequestAddress.URL_LOGIN.equals(url)){
            hideNetDialog();
        }else if (RequestAddress.URL_SENDSMS.equals(url)){
            hideNetDialog();
        }
        else if (RequestAddress.URL_SMSLOGIN.equals(url)){
            hideNetDialog();
        }
    }

    @Override
    protected void netSuccess(String url, String method, BaseBean response, String result, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.netSuccess(url, method, response, result, extra, params, files, headers);
        if ("http://api.app.example/kdgk/szlrFriend/getDefaultFriend".equals(url)){
            FriendDataBean friendDataBean=(FriendDataBean) response;
            hideNetDialog();
            // The dialog is hidden before the status check, so every reply ends the wait. A null
            // friend with status 0 still counts as success: it is saved as null and the user goes
            // to NameEditActivity instead of MainActivity.
            if (friendDataBean.getStatue()==0){
                if (friendDataBean.getData()==null){
                    UserUtil.setDefaultFriend(null,getCurrentContext());
                    goToAndFinish(NameEditActivity.class);
                }else {
                    UserUtil.setDefaultFriend(friendDataBean.getData(),getCurrentContext());
                    goToAndFinish(MainActivity.class);
                }
            }else{
                // A non-zero status keeps the user here with the message shown. The user already
                // set in ProjectApp is left in place.
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(friendDataBean.getMessage()));
            }
        }

    }

    @Override
    protected void netFail(String url, String method, Exception exception, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.netFail(url, method, exception, extra, params, files, headers);
        // Closes the dialog that has stayed open since the login step.
        if ("http://api.app.example/kdgk/szlrFriend/getDefaultFriend".equals(url)){
            hideNetDialog();
        }
    }

    @Override
    public void timeMesListener(long total, long remaining, long countTime) {
        // remaining is in milliseconds and integer division rounds it down to whole seconds, so
        // 59500 shows as 59秒.
        tv_sendcode.setText(remaining/1000+"秒");
    }

    @Override
    public void timeStartListener(long total) {
        tv_sendcode.setText(total/1000+"秒");
        // Stays disabled for the whole countdown, so no second code can be requested until
        // timeFinishListener enables it again.
        tv_sendcode.setEnabled(false);
    }

    @Override
    public void timeFinishListener() {
        tv_sendcode.setText("发送验证码");
        tv_sendcode.setEnabled(true);
    }
}
