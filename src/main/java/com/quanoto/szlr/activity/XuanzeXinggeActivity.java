/*
 * Personality step that shows the xinggeliebiao string array in a three-column grid, where each
 * tap toggles one trait so several can be chosen. The chosen flags live on the XinggeXuanzeBean
 * objects in xinggeliebiao, which the adapter is built with. next() walks that list in order and
 * joins the chosen descriptions into one string. In create mode that string goes on with name and
 * xingbie to XuanzeJingliActivity. In edit mode it is posted to the editXingge endpoint for the
 * default friend, and netSuccess or netFail handles the reply.
 */
package com.quanoto.szlr.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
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
import com.quanoto.szlr.adapter.XuanzeXinggeAdapter;
import com.quanoto.szlr.base.ProjectBaseActivity;
import com.quanoto.szlr.bean.TbSzlrFriend;
import com.quanoto.szlr.bean.XinggeXuanzeBean;
import com.quanoto.szlr.event.FriendChangeEvent;
import com.quanoto.szlr.net.bean.FriendDataBean;
import com.quanoto.szlr.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class XuanzeXinggeActivity extends ProjectBaseActivity implements OnItemClickListener, View.OnClickListener {

    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.rv_xingge)
    RecyclerView rv_xingge;

    /**
     * Edit-mode flag from the sfbianji extra; it decides between saving and continuing the create
     * flow.
     */
    private boolean sfbianji;

    /**
     * Answers from earlier steps; xingbie falls back to 0 when the extra is missing.
     */
    String name;
    int xingbie;

    private XuanzeXinggeAdapter xuanzeXinggeAdapter;
    /**
     * Each bean holds both the trait text and its chosen flag, so this list is the selection state
     * that next() reads.
     */
    private List<XinggeXuanzeBean> xinggeliebiao = new ArrayList<>();

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        ib_back.setVisibility(View.GONE);
        tv_middle.setText("定制你的数字恋人");
        // Three traits per row.
        rv_xingge.setLayoutManager(new GridLayoutManager(getCurrentContext(), 3));
        rv_xingge.addItemDecoration(new GridDividerItemDecoration(ScreenUtil.dp2px(20, getCurrentContext()), Color.parseColor("#10151b")));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        name = getIntent().getStringExtra("name");
        xingbie = getIntent().getIntExtra("xingbie", 0);

        sfbianji = getIntent().getBooleanExtra("sfbianji", false);
        if (sfbianji) {
            ib_back.setVisibility(View.VISIBLE);
        }

        // Each trait starts unchosen, so a fresh screen has no selection.
        for (String xingge : StringUtil.getResourceStringList(R.array.xinggeliebiao)) {
            XinggeXuanzeBean bean = new XinggeXuanzeBean();
            bean.setIschose(false);
            bean.setMiaoshu(xingge);
            xinggeliebiao.add(bean);
        }
        xuanzeXinggeAdapter = new XuanzeXinggeAdapter(getCurrentContext(), xinggeliebiao, this, this);
        rv_xingge.setAdapter(xuanzeXinggeAdapter);

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_xuanze_xingge;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void itemClickListener(View view, Class aClass, int position, Object data) {
        // Multi-choice toggle: tapping a chosen trait unchooses it. The position indexes
        // xinggeliebiao directly, so it must match the adapter's order.
        XinggeXuanzeBean bean = xinggeliebiao.get(position);
        bean.setIschose(!bean.isIschose());
        // A full redraw refreshes the mark on every cell.
        xuanzeXinggeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void netSuccess(String url, String method, final BaseBean baseBean, final String result, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        // Only the editXingge reply is handled here; for other URLs only the base class runs.
        super.netSuccess(url, method, baseBean, result, extra, params, files, headers);
        if ("https://api.example/kdgk/szlrFriend/editXingge".equals(url)) {
            hideNetDialog();
            FriendDataBean friendDataBean = (FriendDataBean) baseBean;
            // Statue 0 is success: the updated friend goes out through FriendChangeEvent and the
            // screen closes. Any other value shows the server message and keeps the selection.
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
        super.netFail(url, method, e, extra, params, files, headers);
        // A failed request only closes the dialog opened in next().
        if ("https://api.example/kdgk/szlrFriend/editXingge".equals(url)) {
            hideNetDialog();
        }
    }

    @OnClick(R.id.rl_next)
    void next() {
        StringBuilder xingge = new StringBuilder();
        int fenshu = 0;
        // Chosen traits are joined in list order, with '、' placed before every one except the
        // first; fenshu counts how many have been appended. Example: with traits A, B, C where
        // only A and C are chosen, the loop appends A, then '、' and C, giving "A、C".
        for (int i = 0; i < xinggeliebiao.size(); i++) {
            XinggeXuanzeBean xinggeXuanzeBean = xinggeliebiao.get(i);
            if (xinggeXuanzeBean.isIschose()) {
                if (fenshu > 0) {
                    xingge.append("、");
                }
                xingge.append(xinggeXuanzeBean.getMiaoshu());
                fenshu++;
            }
        }

        // An empty result means no trait was chosen, and the step stops with a toast.
        String xinggemiaoshu = xingge.toString().trim();
        if (StringUtil.isEmpty(xinggemiaoshu)) {
            ToastUtil.showToast(getCurrentContext(), "请选择性格");
        } else {
            // Edit mode posts the joined text for the default friend, identified by the stored
            // user id and token.
            if (sfbianji) {
                showNetDialog();
                TbSzlrFriend tbSzlrFriend = UserUtil.getDefaultFriend(getCurrentContext());
                Map<String, String> params = new HashMap<>();
                params.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
                params.put("token", ProjectApp.getInstance().getUserBean().getToken());
                params.put("friendid", tbSzlrFriend.getFriendid());
                params.put("xinggemiaoshu", xinggemiaoshu);
                startNet(params, NetType.POST, "https://api.example/kdgk/szlrFriend/editXingge", FriendDataBean.class);
            } else {
                // Create mode passes the answers so far to the experience step,
                // XuanzeJingliActivity, which reads these same keys.
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putInt("xingbie", xingbie);
                bundle.putString("xinggemiaoshu", xinggemiaoshu);
                goToAndFinish(XuanzeJingliActivity.class, bundle);
            }
        }
    }

    @OnClick(R.id.ib_back)
    void back() {
        // Back closes the screen without saving; the button is shown only in edit mode.
        finish();
    }

}
