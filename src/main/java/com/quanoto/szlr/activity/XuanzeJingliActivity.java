/*
 * Shows the experience descriptions from the ganqingjingli string array as a vertical
 * single-choice list, then either passes the chosen text on or saves it when the next button is
 * pressed. initData builds jingliliebiao and hands it to XuanzeJingliAdapter, whose chosePosition
 * holds the selection. itemClickListener moves that position, and next() reads it back to look up
 * the description. In create mode the extras from the previous step travel on to
 * XuanzeXingxiangActivity together with the choice. In edit mode next() posts to the editJingli
 * endpoint, and netSuccess or netFail closes the loading dialog and reports the result.
 */
package com.quanoto.szlr.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.adapter.ItemDecorationPowerful;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;
import com.quanoto.szlr.adapter.XuanzeJingliAdapter;
import com.quanoto.szlr.base.ProjectBaseActivity;
import com.quanoto.szlr.bean.JingliXuanzeBean;
import com.quanoto.szlr.bean.TbSzlrFriend;
import com.quanoto.szlr.event.FriendChangeEvent;
import com.quanoto.szlr.net.bean.FriendDataBean;
import com.quanoto.szlr.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Step of the create flow for picking one experience description. With sfbianji set, it instead
 * sends the chosen description to the server for the default friend.
 */
public class XuanzeJingliActivity extends ProjectBaseActivity implements OnItemClickListener, View.OnClickListener {

    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.rv_jingli)
    RecyclerView rv_jingli;

    /**
     * Edit-mode flag read from the sfbianji extra; it chooses between saving to the server and
     * moving on to the next create step, and it also reveals the back button.
     */
    private boolean sfbianji;

    /**
     * Values collected by earlier steps, kept only so they can be passed on to the next screen in
     * create mode.
     */
    String name;
    int xingbie;
    String xinggemiaoshu;

    private XuanzeJingliAdapter xuanzeJingliAdapter;
    /**
     * Backing list built once in initData; its positions match adapter positions, which next()
     * relies on to map chosePosition to a description.
     */
    private List<JingliXuanzeBean> jingliliebiao = new ArrayList<>();

    @Override
    protected void intScreen() {
        // The translucent status bar lets the layout draw under it; initView then sizes v_bar to
        // the status bar height so the title sits below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        // Hidden by default; initData shows it again in edit mode, which only holds if initData
        // runs after initView.
        ib_back.setVisibility(View.GONE);
        tv_middle.setText("定制你的数字恋人");
        rv_jingli.setLayoutManager(new LinearLayoutManager(getCurrentContext()));
        // Rows are separated by dividers 20 dp thick.
        rv_jingli.addItemDecoration(new ItemDecorationPowerful(LinearLayoutManager.VERTICAL, Color.parseColor("#10151b"), ScreenUtil.dp2px(20, getCurrentContext())));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        sfbianji = getIntent().getBooleanExtra("sfbianji", false);
        if (sfbianji) {
            ib_back.setVisibility(View.VISIBLE);
        }

        // Missing extras leave name and xinggemiaoshu null and xingbie 0, and they are forwarded
        // as they are.
        name = getIntent().getStringExtra("name");
        xingbie = getIntent().getIntExtra("xingbie", 0);
        xinggemiaoshu = getIntent().getStringExtra("xinggemiaoshu");

        // Every entry starts unchosen; the selection is not kept on these beans but in the
        // adapter's chosePosition.
        for (String jingli : StringUtil.getResourceStringList(R.array.ganqingjingli)) {
            JingliXuanzeBean bean = new JingliXuanzeBean();
            bean.setIschose(false);
            bean.setMiaoshu(jingli);
            jingliliebiao.add(bean);
        }
        // The activity is passed as both listeners, so row taps reach itemClickListener; onClick
        // does nothing.
        xuanzeJingliAdapter = new XuanzeJingliAdapter(getCurrentContext(), jingliliebiao, this, this);
        rv_jingli.setAdapter(xuanzeJingliAdapter);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_xuanze_jingli;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void itemClickListener(View view, Class aClass, int position, Object data) {
        // Single choice: tapping the chosen row again does nothing, so a choice cannot be cleared.
        // Example: with row 2 chosen, a tap on row 2 is ignored, while a tap on row 4 sets
        // chosePosition to 4 and redraws the whole list so row 2 loses its mark.
        if (position != xuanzeJingliAdapter.getChosePosition()) {
            xuanzeJingliAdapter.setChosePosition(position);
            xuanzeJingliAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void netSuccess(String url, String method, final BaseBean baseBean, final String result, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        // The base handler runs first; this override then reacts only to the editJingli reply,
        // since other requests share the same callback.
        super.netSuccess(url, method, baseBean, result, extra, params, files, headers);
        if ("https://api.example/kdgk/szlrFriend/editJingli".equals(url)) {
            hideNetDialog();
            // The cast holds because next() asks startNet for FriendDataBean on this URL.
            FriendDataBean friendDataBean = (FriendDataBean) baseBean;
            // Statue 0 means success: other screens get the updated friend through
            // FriendChangeEvent and this screen closes. Any other value shows the server message
            // and leaves the screen open for another try.
            if (friendDataBean.getStatue() == 0) {
                ToastUtil.showToast(getCurrentContext(), "修改成功");
                EventBus.getDefault().post(new FriendChangeEvent(friendDataBean.getData()));
                finish();
            } else {
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(friendDataBean.getMessage()));
            }
        }
    }

    @Override
    protected void netFail(String url, String method, Exception e, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        // On failure the dialog is only hidden; the selection stays, so the user can press next
        // again.
        super.netFail(url, method, e, extra, params, files, headers);
        if ("https://api.example/kdgk/szlrFriend/editJingli".equals(url)) {
            hideNetDialog();
        }
    }

    @OnClick(R.id.rl_next)
    void next() {
        // -1 is treated here as the adapter's value for no selection.
        if (xuanzeJingliAdapter.getChosePosition() == -1) {
            ToastUtil.showToast(getCurrentContext(), "请选择经历");
            return;
        }
        String jinglimiao = jingliliebiao.get(xuanzeJingliAdapter.getChosePosition()).getMiaoshu();

        // Edit mode updates the default friend returned by UserUtil, sending the user's id and
        // token with it; the reply arrives in netSuccess or netFail, which close the dialog opened
        // here.
        if (sfbianji) {
            showNetDialog();
            TbSzlrFriend tbSzlrFriend = UserUtil.getDefaultFriend(getCurrentContext());
            Map<String, String> params = new HashMap<>();
            params.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
            params.put("token", ProjectApp.getInstance().getUserBean().getToken());
            params.put("friendid", tbSzlrFriend.getFriendid());
            params.put("jinglimiaoshu", jinglimiao);
            startNet(params, NetType.POST, "https://api.example/kdgk/szlrFriend/editJingli", FriendDataBean.class);
        } else {
            // Create mode adds jinglimiaoshu to the answers received from the previous step and
            // hands them all to XuanzeXingxiangActivity through goToAndFinish.
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putInt("xingbie", xingbie);
            bundle.putString("xinggemiaoshu", xinggemiaoshu);
            bundle.putString("jinglimiaoshu", jinglimiao);
            goToAndFinish(XuanzeXingxiangActivity.class, bundle);
        }
    }

    @OnClick(R.id.ib_back)
    void back() {
        // The button is visible only in edit mode; it closes the screen without saving.
        finish();
    }
}
