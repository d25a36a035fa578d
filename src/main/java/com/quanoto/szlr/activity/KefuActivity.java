/*
 * Contact screen. It styles a white title bar with dark text and a dark back icon, asks the server
 * for group info by app id, and shows the returned group image. Tapping tv_add opens the
 * group-join link built from the returned key. The two agreement links open XieyiActivity with a
 * type of 0 or 1. appinfo is the state shared between the network reply and the tap handler, and
 * it stays null until a successful reply.
 */
package com.quanoto.szlr.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;
import com.quanoto.szlr.base.ProjectBaseActivity;
import com.quanoto.szlr.bean.QQinfoBean;
import com.quanoto.szlr.net.bean.GetQquninfoBean;

import java.util.Map;

/**
 * 客服界面
 */
public class KefuActivity extends ProjectBaseActivity implements View.OnClickListener {
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.iv_qun)
    ImageView iv_qun;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.ll_title_root)
    View ll_title_root;

    @Override
    protected int setContentView() {
        return R.layout.activity_kefu;
    }

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            changeStatusBarTextImgColor(true);
        }
    }

    @Override
    protected void initView() {
        tv_middle.setText("联系我们");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams vs = v_bar.getLayoutParams();
            vs.height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        ll_title_root.setBackgroundColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.white));
        tv_middle.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.text_black));
        ib_back.setImageResource(R.mipmap.back_black);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The reply is handled in netSuccess under the same URL; nothing is shown until it
        // succeeds.
        startNet(new BaseParams()
                .addParams("appid", ProjectApp.getInstance().getAppid())
                .createParams(), NetType.GET, "http://app-server.example/kdgk/app/getQQqun", GetQquninfoBean.class);
    }

    @Override
    protected void initListener() {
        // ib_back also has an @OnClick binding to back(); both paths only finish the activity.
        ib_back.setOnClickListener(this);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_add)
    void addQQGroup() {
        // appinfo is null until getQQqun succeeds, so a tap before that, or after a failed
        // request, only shows a toast.
        if (appinfo!=null){
            joinQQGroup(appinfo.getQqqunkey());
        }else {
            ToastUtil.showToast(getCurrentContext(),"未获取到客服信息");
        }

    }

    /****************
     *
     * 发起添加群流程。
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回fals表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended unchanged to the end of the fixed link text.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"+key));
        // startActivity throws when no installed app handles this link, and that becomes a false
        // result; addQQGroup ignores the value.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }
    @OnClick(R.id.tv_yinsixieyi)
    void yinsixieyi(){
        Bundle bundle=new Bundle();
        // yinsixieyi sends 0 and yonghuxieyi sends 1 under the same key, so XieyiActivity picks
        // its page from that one value.
        bundle.putInt("xieyileixing",0);
        goTo(XieyiActivity.class,bundle);
    }
    @OnClick(R.id.tv_yonghuxieyi)
    void yonghuxieyi(){
        Bundle bundle=new Bundle();
        bundle.putInt("xieyileixing",1);
        goTo(XieyiActivity.class,bundle);
    }
    @OnClick(R.id.ib_back)
    void back(){
        this.finish();
    }
/**
 * Set only by a successful getQQqun reply and read by addQQGroup.
 */
private QQinfoBean appinfo;
    @Override
    protected void netSuccess(String url, String method, BaseBean bean, String result, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.netSuccess(url, method, bean, result, extra, params, files, headers);
        if ("http://app-server.example/kdgk/app/getQQqun".equals(url)){
            GetQquninfoBean qunBean= (GetQquninfoBean) bean;
            // Only a statue of 0 stores the data and loads the group image; any other status
            // leaves appinfo unchanged.
            if (qunBean.getStatue()==0){
              appinfo=qunBean.getData();
                Glide.with(getCurrentContext()).load(appinfo.getQqqunimage()).into(iv_qun);
            }
        }
    }

    @Override
    protected void netFail(String url, String method, Exception e, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.netFail(url, method, e, extra, params, files, headers);
        // A failed request is ignored, leaving appinfo and the image as they were.
        if ("http://app-server.example/kdgk/app/getQQqun".equals(url)){

        }
    }
}
