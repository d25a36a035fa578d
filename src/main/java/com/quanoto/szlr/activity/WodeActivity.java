/*
 * Profile screen that shows the user's nickname, avatar and app version, and links to settings,
 * feedback, customer service, recharge and logout. initData requests the server's latest version.
 * netSuccess keeps that version and shows a hint only when its code is higher than the installed
 * one. Tapping the version row then asks for a storage permission. When it is granted,
 * DownloadActivity is opened under a fresh download id. A main-thread DownSuccessEvent carrying
 * that id triggers the APK install.
 */
package com.quanoto.szlr.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.AppUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;
import com.quanoto.szlr.base.ProjectBaseActivity;
import com.quanoto.szlr.dialog.QuerenDialog;
import com.quanoto.szlr.event.DownSuccessEvent;
import com.quanoto.szlr.net.bean.GetVersionBean;

import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WodeActivity extends ProjectBaseActivity {

    @BindView(R.id.ib_right)
    ImageButton ib_right;

    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_banben)
    TextView tv_banben;
    @BindView(R.id.v_banbentishi)
    View v_banbentishi;

    /**
     * Built in initData before the Glide call that uses it. It crops to a circle and shows the
     * default avatar while loading and on error.
     */
    private RequestOptions headOptions;

    private QuerenDialog tuichuquerenDialog;


    @Override
    protected void intScreen() {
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
        return R.layout.activity_wode;
    }

    @Override
    protected void initView() {
        tv_middle.setText("我的");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        headOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop()
                .error(R.mipmap.morentouxiang)
                .placeholder(R.mipmap.morentouxiang);

        tv_name.setText(StringUtil.getUIStr(ProjectApp.getInstance().getUserBean().getNickname()));
        // The text is "V" followed by the version name from ProjectApp.
        tv_banben.setText("V"+ StringUtil.getUIStr(ProjectApp.getInstance().getVersionName()));
        ib_right.setImageResource(R.mipmap.ic_set_black);
        Glide.with(getCurrentContext()).load(ProjectApp.getInstance().getUserBean().getHeadimage()).apply(headOptions).
                diskCacheStrategy(DiskCacheStrategy.ALL).apply(headOptions).into(iv_head);


        // The reply comes back to netSuccess, which matches it by the same URL.
        startNet(new BaseParams().createParams(), NetType.GET, "http://app.example/kdgk/version/getversion", GetVersionBean.class);

    }

    /**
     * Holds the server version only when it is newer than the installed build, and stays null
     * otherwise. banben and permissionSuccess rely on this.
     */
    private GetVersionBean.DataBean version;

    @Override
    protected void netSuccess(String url, String method, BaseBean bean, String result, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.netSuccess(url, method, bean, result, extra, params, files, headers);
        if ("http://app.example/kdgk/version/getversion".equals(url)) {
            GetVersionBean versionBean = (GetVersionBean) bean;

            if (versionBean.getStatue() == 0) {

                // Example: a server vcode of 12 against an installed code of 11 shows the hint dot
                // and keeps the data. A vcode of 11 leaves both unchanged.
                if(null!=versionBean.getData()&&versionBean.getData().getVcode()>ProjectApp.getInstance().getVersionCode()){
                    v_banbentishi.setVisibility(View.VISIBLE);
                    version = versionBean.getData();
                }
            }
        }
    }

    @Override
    protected void netFail(String url, String method, Exception e, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.netFail(url, method, e, extra, params, files, headers);
    }

    @Override
    protected void permissionSuccess(int requestCode, Object extra) {
        super.permissionSuccess(requestCode, extra);
        // Code 11104 is requested only from banben, and only after version has been set, so
        // version is available here.
        if (11104 == requestCode) {
            Bundle bundle = new Bundle();
            bundle.putString("downladurl", version.getDownloadurl());
            bundle.putInt("type", 2);
            bundle.putString("filetype", "apk");
            // A fresh id for each download lets downloadSuccess ignore completion events from
            // other downloads.
            downloadId = UUID.randomUUID().toString();
            bundle.putString("downloadid", downloadId);
            // The extras sent are downladurl (spelled as written), type 2, filetype apk and
            // downloadid.
            goTo(DownloadActivity.class, bundle);
        }
    }


    @Override
    protected void permissionFail(int requestCode, Object extra) {
        super.permissionFail(requestCode, extra);
        if (11104 == requestCode) {

            ToastUtil.showToast(getCurrentContext(), "权限获取失败");


        }
    }


    @Override
    protected void initListener() {

    }

    @OnClick(R.id.rl_yijianfankui)
    void yijianfankui() {

        goTo(YijianfankuiActivity.class);
    }

    @OnClick(R.id.ib_right)
    void shezhi() {

        goTo(SetActivity.class);
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @OnClick(R.id.rl_kefu)
    void kefu() {

        goTo(KefuActivity.class);


    }
    @OnClick(R.id.rl_huiyuanchongzhi)
    void huiyuanchongzhi() {

        goTo(KaitongActivity.class);
    }
    @OnClick(R.id.rl_banben)
    void banben() {


        // Without a newer version the tap does nothing. This repeats the check from netSuccess.
        if (null!= version&&version.getVcode()>ProjectApp.getInstance().getVersionCode()) {

            // The empty extra is unused by permissionSuccess here, which matches on the request
            // code alone.
            requestPermission(11104, "更新版本需要获取文件管理权限", "");

        }

    }

    @OnClick(R.id.tv_tuichudenglu)
    void tuichu() {


        if (tuichuquerenDialog == null) {
            tuichuquerenDialog = new QuerenDialog(getCurrentContext(), R.style.common_dialog_base);
        }
        tuichuquerenDialog.setTitle("是否确认退出登录");
        tuichuquerenDialog.show();
        // The listener is attached after show(). Confirming starts the login screen, clears the
        // session and then calls destoryOther with LoginActivity.class.
        tuichuquerenDialog.setXuanzeListener(new QuerenDialog.XuanzeListener() {

            @Override
            public void confirmListener(Object extre) {
                goTo(LoginActivity.class);
                ProjectApp.getInstance().loginOut();
                ProjectApp.getInstance().destoryOther(LoginActivity.class);
            }

            @Override
            public void cancleListener(Object extre) {

            }
        });

    }


    private String apkpath;

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the install can start from this
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadSuccess(DownSuccessEvent mesEvent) {

        // Only the event whose id matches the one generated in permissionSuccess triggers the
        // install.
        if (mesEvent.getDownloadId().equals(downloadId)) {


            // The file path from the event is both stored and passed to AppUtil.installApk.
            apkpath = mesEvent.getFilepath();
            AppUtil.installApk(this, mesEvent.getFilepath());

        }

    }


}
