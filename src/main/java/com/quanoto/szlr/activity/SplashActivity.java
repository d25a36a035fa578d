/*
 * Splash screen. It first makes sure the agreement dialog has been accepted once, then runs a
 * countdown. For a logged-in user it also fetches the default friend from the server at the same
 * time. The countdown and the network call can finish in either order, so every event ends by
 * calling gotoHomePage. That method navigates only when the countdown is done (or the countdown
 * text was tapped) and, for a logged-in user, the fetch result is known. Three fields hold this
 * shared state: hasDaojishi, friendstatue and hasjupe. hasjupe makes sure the screen is left at
 * most once.
 */
package com.quanoto.szlr.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.TimeUtil;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;
import com.quanoto.szlr.base.ProjectBaseActivity;
import com.quanoto.szlr.dialog.XieyiYinsiDialog;
import com.quanoto.szlr.net.bean.FriendDataBean;
import com.quanoto.szlr.util.UserUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 开屏页
 */
public class SplashActivity extends ProjectBaseActivity implements EasyPermissions.PermissionCallbacks, TimeUtil.TimeMesListener {


    /**
     * Shows the seconds remaining, and tapping it skips the rest of the countdown.
     */
    @BindView(R.id.tv_daojishi)
    TextView tv_daojishi;
    /**
     * Both the granted and the denied callbacks for this code call startTime, so the splash
     * continues either way.
     */
    private final int REQUEST_PERMISSION_READ_WRITE = 1;


    /**
     * Set just before navigating and checked first in gotoHomePage. A countdown end, a tap and a
     * network reply therefore cannot each start a screen.
     */
    private boolean hasjupe;


    private boolean hasDaojishi = false;
    private XieyiYinsiDialog xieyiYinsiDialog;

    /**
     * -1 means no result yet. 0 means the fetch succeeded without a default friend, 1 means it
     * returned one, and 2 means the request failed.
     */
    private int friendstatue = -1;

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
    protected void initView() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The countdown and the fetch start together, so the network result may arrive before or
        // after the countdown ends.
        startTime();

        getDefaultFriend();

    }

    private void getDefaultFriend() {


        // A logged-out user sends no request, and friendstatue stays -1. That value is only read
        // in the logged-in branch of gotoHomePage.
        if (ProjectApp.getInstance().isLogin()) {
            Map<String, String> params = new HashMap<>();
            params.put("userid", ProjectApp.getInstance().getUserBean().getUserid());

            startNet(params, NetType.GET, "http://app.example/kdgk/szlrFriend/getDefaultFriend", FriendDataBean.class);

        }


    }

    private void startTime() {


        // On first launch the countdown waits for the dialog. Accepting it (type 3) clears the
        // flag and calls startTime again, which then takes the else branch.
        if (UserUtil.getFirstxieyi(getCurrentContext())) {
            showXieyiDialog();
        } else {

            TimeUtil timeUtil = new TimeUtil();
            // TimeUtil reports back through this activity's timeStartListener, timeMesListener and
            // timeFinishListener; the finish callback marks the countdown as done.
            timeUtil.excuse(1000, 3000, this);
        }

    }

    private void showXieyiDialog() {
        if (xieyiYinsiDialog == null) {
            xieyiYinsiDialog = new XieyiYinsiDialog(getCurrentContext(), R.style.common_dialog_base);
        }
        xieyiYinsiDialog.setLoginListener(new XieyiYinsiDialog.XieyiListener() {
            @Override
            public void xieyiListener(int type) {

                // Type 0 opens XieyiActivity with xieyileixing 1, and type 1 opens it with 0. This
                // listener does not dismiss the dialog in either case.
                if (type == 0) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("xieyileixing", 1);
                    goTo(XieyiActivity.class, bundle);

                } else if (type == 1) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("xieyileixing", 0);
                    goTo(XieyiActivity.class, bundle);
                } else if (type == 2) {


                    // Declining the agreement exits the app through ProjectApp.
                    ProjectApp.getInstance().exit();
                } else if (type == 3) {

                    xieyiYinsiDialog.dismiss();

                    // Storing false means later launches skip the dialog and go straight to the
                    // countdown.
                    UserUtil.setFirstxieyi(false, getCurrentContext());

                    startTime();
                }

            }
        });
        xieyiYinsiDialog.show();

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_daojishi)
    void goToPage() {

        // A tap counts as the countdown being done. A logged-in user still waits here until
        // friendstatue is known.
        hasDaojishi = true;
        gotoHomePage();

    }


    void gotoHomePage() {

        // Example: a logged-in user's countdown ends while friendstatue is still -1, so nothing
        // happens. When netSuccess later sets it to 1, this call sets hasjupe and opens
        // MainActivity.
        if (!hasjupe) {


            if (ProjectApp.getInstance().isLogin()) {
                if (hasDaojishi) {

                    // 0 leads to NameEditActivity, 1 to MainActivity and 2 to LoginActivity.
                    if (-1 != friendstatue) {
                        hasjupe = true;
                        if (friendstatue == 0) {
                            goToAndFinish(NameEditActivity.class);
                        } else if (friendstatue == 1) {
                            goToAndFinish(MainActivity.class);
                        } else if (friendstatue == 2) {
                            goToAndFinish(LoginActivity.class);
                        }
                    }


                }

            } else {

                // Without a login there is nothing to wait for, so login opens as soon as the
                // countdown ends or the text is tapped.
                if (hasDaojishi) {
                    hasjupe = true;
                    goToAndFinish(LoginActivity.class);
                }
            }

        }

    }


    @Override
    protected void permissionSuccess(int requestCode, Object extra) {

    }

    @Override
    protected void permissionFail(int requestCode, Object extra) {

    }


    @Override
    protected void netSuccess(String url, String method, BaseBean bean, String result, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.netSuccess(url, method, bean, result, extra, params, files, headers);
        // The URL must be identical to the one used in getDefaultFriend, or the reply is ignored.
        if ("http://app.example/kdgk/szlrFriend/getDefaultFriend".equals(url)) {
            FriendDataBean testBean = (FriendDataBean) bean;

            if (testBean.getStatue() == 0) {


                // A null payload clears the stored default friend and sends the user to
                // NameEditActivity.
                if (null == testBean.getData()) {


                    UserUtil.setDefaultFriend(null, getCurrentContext());

                    friendstatue = 0;

                    gotoHomePage();

                } else {

                    // The returned friend is stored before navigating, and status 1 leads to
                    // MainActivity.
                    UserUtil.setDefaultFriend(testBean.getData(), getCurrentContext());

                    friendstatue = 1;
                    gotoHomePage();
                }


            }


        }


    }

    @Override
    protected void netFail(String url, String method, Exception e, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.netFail(url, method, e, extra, params, files, headers);
        if ("http://app.example/kdgk/szlrFriend/getDefaultFriend".equals(url)) {
            // The companion is unknown: after the countdown, the login screen lets the user try again.
            friendstatue = 2;
            gotoHomePage();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions examines the result and calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_PERMISSION_READ_WRITE) {
            startTime();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_PERMISSION_READ_WRITE) {
            startTime();
        }
    }

    @Override
    public void timeMesListener(long timeAll, long nowLeftTime, long timeLong) {
        // Integer division truncates, so 2500 ms left shows as 2.
        tv_daojishi.setText(nowLeftTime / 1000 + "秒");
    }

    @Override
    public void timeStartListener(long timeAll) {
        tv_daojishi.setText(timeAll / 1000 + "秒");

    }

    @Override
    public void timeFinishListener() {
        // Marks the countdown as done. gotoHomePage then decides whether the network result is
        // still needed.
        hasDaojishi = true;

        gotoHomePage();
    }
}
