/*
 * Settings screen that shows the current user's id and offers rows for two agreement pages, cache
 * clearing, copying the id, logging out and cancelling the account. Butter Knife fills the
 * annotated fields and routes clicks to the annotated methods. The cache row does not open its
 * screen directly: it asks the base class for a storage permission, and the answer comes back
 * through permissionSuccess or permissionFail carrying the same request code and tag. The logout
 * and cancel-account rows share one lazily created confirmation dialog, and confirming either one
 * runs the same sign-out sequence.
 */
package com.quanoto.szlr.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;
import com.quanoto.szlr.base.ProjectBaseActivity;
import com.quanoto.szlr.dialog.QuerenDialog;

public class SetActivity extends ProjectBaseActivity {

    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_yonghuid)
    TextView tv_yonghuid;

    /**
     * Created on the first logout or cancel-account tap and reused afterwards. Each tap resets the
     * title and replaces the listener, so the row opened last decides what confirming does.
     */
    private QuerenDialog tuichuquerenDialog;

    @Override
    protected void intScreen() {
        // Below Lollipop the status bar stays opaque, and initView leaves v_bar at its layout
        // height to match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Sizing v_bar to the status bar height pushes the title bar below the now translucent
            // status bar.
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        tv_middle.setText("设置");

        tv_yonghuid.setText(StringUtil.getUIStr(ProjectApp.getInstance().getUserBean().getUserid()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void permissionSuccess(int requestCode, Object extra) {
        // The extra tag is the one qingchuhuancun passes, so only a permission granted from that
        // row opens the cache screen.
        if (11104 == requestCode && "QINGCHUHUANCUN".equals(extra)) {

            goTo(QingchuhuancunActivity.class);
        }
    }

    @Override
    protected void permissionFail(int requestCode, Object extra) {
        if (11104 == requestCode) {
            ToastUtil.showToast(getCurrentContext(), "获取存储权限失败");


        }
    }

    @OnClick(R.id.rl_gerenxinxishoujiqingdan)
    void gerenxinxishoujiqingdan() {

        Bundle bundle = new Bundle();
        // XieyiActivity receives an integer under xieyileixing; this row sends 3 and the
        // neighbouring row sends 4.
        bundle.putInt("xieyileixing", 3);
        goTo(XieyiActivity.class, bundle);
    }

    @OnClick(R.id.rl_disanfangxinxigongxiangqingdan)
    void disanfangxinxigongxiangqingdan() {

        Bundle bundle = new Bundle();
        bundle.putInt("xieyileixing", 4);
        goTo(XieyiActivity.class, bundle);
    }


    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @OnClick(R.id.rl_qingchuhuancun)
    void qingchuhuancun() {

        // The request code 11104 and the tag QINGCHUHUANCUN must match the checks in
        // permissionSuccess and permissionFail.
        requestPermission(11104, "获取存储权限", "QINGCHUHUANCUN");

    }

    @OnClick(R.id.rl_fuzhiid)
    void fuzhiid() {

        // When no one is logged in, the tap does nothing and shows no toast.
        if (ProjectApp.getInstance().isLogin()) {
            ClipboardManager myClipboard;
            myClipboard = (ClipboardManager) getCurrentContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData myClip;
            String text = ProjectApp.getInstance().getUserBean().getUserid();
            // The label is the clip's description. Only the id text is pasted.
            myClip = ClipData.newPlainText("simple text", text);
            myClipboard.setPrimaryClip(myClip);


            ToastUtil.showToast(getCurrentContext(), "复制成功");
        }
    }

    @OnClick(R.id.rl_exit)
    void tuichu() {


        if (tuichuquerenDialog == null) {
            tuichuquerenDialog = new QuerenDialog(getCurrentContext(), R.style.common_dialog_base);
        }
        tuichuquerenDialog.setTitle("是否确认退出登录");
        tuichuquerenDialog.show();
        // The listener is attached after show(). That works because it only fires on a later
        // button tap.
        tuichuquerenDialog.setXuanzeListener(new QuerenDialog.XuanzeListener() {

            @Override
            public void confirmListener(Object extre) {
                // The login screen is started first, then the session is cleared, and then
                // destoryOther is called with LoginActivity.class.
                goTo(LoginActivity.class);
                ProjectApp.getInstance().loginOut();
                ProjectApp.getInstance().destoryOther(LoginActivity.class);
            }

            @Override
            public void cancleListener(Object extre) {

            }
        });

    }

    @OnClick(R.id.rl_zhuxiao)
    void zhuxiao() {


        if (tuichuquerenDialog == null) {
            tuichuquerenDialog = new QuerenDialog(getCurrentContext(), R.style.common_dialog_base);
        }
        tuichuquerenDialog.setTitle("是否确认注销当前账号");
        tuichuquerenDialog.show();
        // This listener replaces the one from tuichu on the shared dialog, and its confirm path
        // runs the same three calls.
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


}
