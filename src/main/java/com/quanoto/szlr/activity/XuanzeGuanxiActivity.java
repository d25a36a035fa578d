/*
 * Lets the user pick one relationship type from a two-column grid and, in edit mode, saves that
 * type for the default friend. initData builds a fixed list of labels with numeric codes and hands
 * it to the adapter. The adapter keeps track of the chosen position, and item clicks update it.
 * next() maps the chosen position to its code and sends a POST. netSuccess then posts a
 * FriendChangeEvent and closes the screen, and netFail only hides the progress dialog.
 */
package com.quanoto.szlr.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.adapter.GridDividerItemDecoration;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;
import com.quanoto.szlr.adapter.XuanzeGuanxiAdapter;
import com.quanoto.szlr.base.ProjectBaseActivity;
import com.quanoto.szlr.bean.GuanxiXuanzeBean;
import com.quanoto.szlr.bean.TbSzlrFriend;
import com.quanoto.szlr.event.FriendChangeEvent;
import com.quanoto.szlr.net.bean.FriendDataBean;
import com.quanoto.szlr.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class XuanzeGuanxiActivity extends ProjectBaseActivity implements OnItemClickListener, View.OnClickListener {

    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.rv_guanxi)
    RecyclerView rv_guanxi;

    private XuanzeGuanxiAdapter xuanzeGuanxiAdapter;

    /**
     * The list order sets the grid position, and the codes are not in position order, so positions
     * must always be turned into codes through this list.
     */
    private List<GuanxiXuanzeBean> guanxiliebiao = new ArrayList<>();

    /**
     * Edit mode comes from the intent and defaults to false; it controls whether back is shown and
     * whether next() sends a request.
     */
    private boolean sfbianji;


    @Override
    protected int setContentView() {
        return R.layout.activity_xuanze_guanxi;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = ScreenUtil.getStatusBarHeight(getCurrentContext());
            ViewGroup.LayoutParams layoutParams = v_bar.getLayoutParams();
            layoutParams.height = statusBarHeight;
        }
        // Back is hidden unless initData finds edit mode, which runs later and makes it visible
        // again.
        ib_back.setVisibility(View.GONE);
        tv_middle.setText("定制你的数字恋人");

        rv_guanxi.setLayoutManager(new GridLayoutManager(getCurrentContext(), 2));
        // Spacing between cells is 20dp converted to pixels, drawn in the dark divider color.
        rv_guanxi.addItemDecoration(new GridDividerItemDecoration(ScreenUtil.dp2px(20, getCurrentContext()), Color.parseColor("#10151b")));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        sfbianji = getIntent().getBooleanExtra("sfbianji", false);
        if (sfbianji) {
            ib_back.setVisibility(View.VISIBLE);
        }

        // For example, tapping position 3 selects code 4 and position 5 selects code 5; codes 3
        // and 7 do not appear.
        guanxiliebiao.add(new GuanxiXuanzeBean(0, "初识"));
        guanxiliebiao.add(new GuanxiXuanzeBean(1, "好友"));
        guanxiliebiao.add(new GuanxiXuanzeBean(2, "暧昧"));
        guanxiliebiao.add(new GuanxiXuanzeBean(4, "热恋"));
        guanxiliebiao.add(new GuanxiXuanzeBean(6, "知己"));
        guanxiliebiao.add(new GuanxiXuanzeBean(5, "分手"));
        // The activity is passed as both the item-click listener and the view-click listener; only
        // itemClickListener has a body.
        xuanzeGuanxiAdapter = new XuanzeGuanxiAdapter(getCurrentContext(), guanxiliebiao, this, this);
        rv_guanxi.setAdapter(xuanzeGuanxiAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void itemClickListener(View view, Class aClass, int position, Object o) {
        // Tapping the already chosen item does nothing; any other tap moves the choice and redraws
        // the whole grid.
        if (position != xuanzeGuanxiAdapter.getChosePosition()) {
            xuanzeGuanxiAdapter.setChosePosition(position);
            xuanzeGuanxiAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.rl_next)
    void next() {
        // A chosen position of -1 means nothing is selected yet.
        if (xuanzeGuanxiAdapter.getChosePosition() == -1) {
            ToastUtil.showToast(getCurrentContext(), "请选择关系");
        } else {
            int guanxileixing = guanxiliebiao.get(xuanzeGuanxiAdapter.getChosePosition()).getGuanxileixing();
            // Outside edit mode a valid choice triggers no request and no navigation here.
            if (sfbianji) {
                // The dialog is hidden again in both netSuccess and netFail for this URL, so every
                // request that is sent ends with the dialog closed.
                showNetDialog();
                TbSzlrFriend defaultFriend = UserUtil.getDefaultFriend(getCurrentContext());
                Map<String, Object> params = new HashMap<>();
                params.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
                params.put("token", ProjectApp.getInstance().getUserBean().getToken());
                // The friend to edit is the stored default friend, not one passed in the intent.
                params.put("friendid", defaultFriend.getFriendid());
                params.put("guanxi", guanxileixing + "");
                startNet(params, NetType.POST, "http://app-server.example/kdgk/szlrFriend/editGuanxi", FriendDataBean.class);
            }
        }
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @Override
    protected void netSuccess(String url, String method, BaseBean baseBean, String result, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.netSuccess(url, method, baseBean, result, extra, params, files, headers);
        if ("http://app-server.example/kdgk/szlrFriend/editGuanxi".equals(url)) {
            hideNetDialog();
            FriendDataBean friendDataBean = (FriendDataBean) baseBean;
            // A status of 0 means success. Other screens are told through the event, which carries
            // the friend data from the server, and then this one closes.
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
    protected void netFail(String url, String method, Exception ex, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.netFail(url, method, ex, extra, params, files, headers);
        if ("http://app-server.example/kdgk/szlrFriend/editGuanxi".equals(url)) {
            // On failure the dialog is hidden, but the selection stays, so the user can tap next
            // again.
            hideNetDialog();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
