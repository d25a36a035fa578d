/*
 * Lets the user pick an appearance for a digital friend from a three-column grid of options that
 * the server returns for a given gender. initData reads the name, gender, descriptions and edit
 * flag from the intent, builds the adapter over the shared list xingxiangliebiao and requests the
 * options; netSuccess refills that list. Tapping an item records it as chosen in the adapter, and
 * next() reads that position. In edit mode it posts an update and, on success, broadcasts a
 * FriendChangeEvent and closes; otherwise it forwards every collected value to
 * XuanzeYinseActivity.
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
import com.quanoto.szlr.adapter.XuanzeXingxiangAdapter;
import com.quanoto.szlr.base.ProjectBaseActivity;
import com.quanoto.szlr.bean.TbSzlrFriend;
import com.quanoto.szlr.bean.XingxiangXuanzeBean;
import com.quanoto.szlr.event.FriendChangeEvent;
import com.quanoto.szlr.net.bean.FriendDataBean;
import com.quanoto.szlr.net.bean.XingxiangLiebiaoBean;
import com.quanoto.szlr.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class XuanzeXingxiangActivity extends ProjectBaseActivity implements OnItemClickListener, View.OnClickListener {
    @BindView(R.id.v_bar)
    View v_bar;

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.rv_xingxiang)
    RecyclerView rv_xingxiang;

    /**
     * Starts at -1, but initData overwrites it with the intent extra, which falls back to 0 when
     * absent. It is sent as text in both the list request and the edit request.
     */
    private int xingbie = -1;
    //数字朋友姓名
    String name;
    //数字朋友性格描述
    String xinggemiaoshu;
    //数字朋友精力描述
    String jinglimiaoshu;
    //是否是编辑好友
    private boolean sfbianji = false;

    @Override
    protected void intScreen() {
        // Makes the status bar translucent so the layout draws beneath it; initView then sizes
        // v_bar to fill that strip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //图片允许延伸到状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initTitle() {

    }

    private XuanzeXingxiangAdapter xuanzeXingxiangAdapter;
    /**
     * The adapter holds this same instance, so netSuccess only clears and refills it and then
     * notifies the adapter. next() indexes it by the chosen position.
     */
    private List<XingxiangXuanzeBean> xingxiangliebiao = new ArrayList<>();

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //获取状态栏高度
            int height = ScreenUtil.getStatusBarHeight(getCurrentContext());
            //读取布局参数
            ViewGroup.LayoutParams params = v_bar.getLayoutParams();
            // Makes the placeholder bar exactly as tall as the status bar that now overlaps the
            // layout.
            params.height = height;
        }
        // Hidden by default; initData shows it only in edit mode, so the creation flow has no back
        // button here.
        ib_back.setVisibility(View.GONE);
        tv_middle.setText("定制你的数字恋人");

        //配置形象网格
        rv_xingxiang.setLayoutManager(new GridLayoutManager(getCurrentContext(), 3));
        // Puts 12 dp of spacing, converted to pixels for the current screen, between grid cells.
        rv_xingxiang.addItemDecoration(new GridDividerItemDecoration(ScreenUtil.dp2px(12, getCurrentContext()), Color.parseColor("#10151b")));

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // In the creation flow these pass unchanged to the next screen, but in edit mode only the
        // name and gender are sent.
        name = getIntent().getStringExtra("name");
        //获取性别
        xingbie = getIntent().getIntExtra("xingbie", 0);
        //性格描述
        xinggemiaoshu = getIntent().getStringExtra("xinggemiaoshu");
        jinglimiaoshu = getIntent().getStringExtra("jinglimiaoshu");
        //获取是否是编辑
        sfbianji = getIntent().getBooleanExtra("sfbianji", false);
        // The same flag later decides which of the two branches next() takes.
        if (sfbianji) {
            //是编辑状态，添加返回按钮
            ib_back.setVisibility(View.VISIBLE);
        }
        //初始化adapter
        xuanzeXingxiangAdapter = new XuanzeXingxiangAdapter(getCurrentContext(), xingxiangliebiao, this, this);
        rv_xingxiang.setAdapter(xuanzeXingxiangAdapter);

        //获取形象列表：
        Map<String, String> params = new HashMap<>();
        // The gender goes out as text; for example, 1 becomes "1".
        params.put("xingbie", "" + xingbie);

        // The reply is routed by URL to netSuccess or netFail.
        startNet(params, NetType.GET, "http://szlr.example/kdgk/szlrXingxiang/getXingxiangLiebiao", XingxiangLiebiaoBean.class);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_xuanze_xingxiang;
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void itemClickListener(View view, Class clazz, int position, Object pojo) {
        // Tapping the already chosen item does nothing, so a choice cannot be cleared by tapping.
        // A new choice refreshes the whole list so both the old and new rows redraw.
        if (position != xuanzeXingxiangAdapter.getChosePosition()) {
            //内容和当前选中不一致
            xuanzeXingxiangAdapter.setChosePosition(position);
            xuanzeXingxiangAdapter.notifyDataSetChanged();

        }
    }

    @Override
    protected void netSuccess(String url, String method, BaseBean bean, String result, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.netSuccess(url, method, bean, result, extra, params, files, headers);
        // Callbacks are dispatched by matching the same URL strings used in startNet, so any
        // change must be made in both places.
        if ("http://szlr.example/kdgk/szlrXingxiang/getXingxiangLiebiao".equals(url)) {
            //获取形象列表回调
            XingxiangLiebiaoBean xingxiangLiebiaoBean = (XingxiangLiebiaoBean) bean;
            // A status of 0 means success; any other value shows the server's message instead.
            if (xingxiangLiebiaoBean.getStatue() == 0) {
                //获取成功
                xingxiangliebiao.clear();
                xingxiangliebiao.addAll(xingxiangLiebiaoBean.getData());
                xuanzeXingxiangAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(xingxiangLiebiaoBean.getMessage()));
            }
        } else if ("http://szlr.example/kdgk/szlrFriend/editFriendNameAndSexAndXingxiang".equals(url)) {
            //修改好友名称、性别和形象回调
            hideNetDialog();
            FriendDataBean friendDataBean = (FriendDataBean) bean;
            if (friendDataBean.getStatue() == 0) {
                //修改成功
                ToastUtil.showToast(getCurrentContext(), "修改成功");
                //发出好友改变的通知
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
        // Only the edit request needs extra failure handling here; a failed list request relies on
        // the base class alone.
        if ("http://szlr.example/kdgk/szlrFriend/editFriendNameAndSexAndXingxiang".equals(url)) {
            //修改好友名称、性别和形象回调
            hideNetDialog();
        }
    }

    @OnClick(R.id.rl_next)
    void next() {
        // -1 means nothing has been chosen yet; without this check, the list lookup below would be
        // given an invalid index.
        if (xuanzeXingxiangAdapter.getChosePosition() == -1) {
            ToastUtil.showToast(getCurrentContext(), "请选择形象");
            return;
        }
        XingxiangXuanzeBean xingxiangXuanzeBean = xingxiangliebiao.get(xuanzeXingxiangAdapter.getChosePosition());
        if (sfbianji) {
            //是编辑，直接提交编辑请求
            showNetDialog();
            // The edit applies to the default friend from UserUtil, not to a friend passed in the
            // intent.
            TbSzlrFriend tbSzlrFriend = UserUtil.getDefaultFriend(getCurrentContext());
            Map<String, String> params = new HashMap<>();
            // The user id and token of the logged-in user come from the app-wide user bean.
            params.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
            params.put("token", ProjectApp.getInstance().getUserBean().getToken());
            params.put("friendid", tbSzlrFriend.getFriendid());
            params.put("sex", "" + xingbie);
            params.put("friendname", name);
            params.put("moxingid", xingxiangXuanzeBean.getXingxiangid());
            params.put("moxingimageurl", xingxiangXuanzeBean.getImageurl());
            params.put("moxingdownloadurl", xingxiangXuanzeBean.getDownloadurl());
            // The reply is handled in netSuccess, which hides the dialog, posts the change event
            // and finishes.
            startNet(params, NetType.POST, "http://szlr.example/kdgk/szlrFriend/editFriendNameAndSexAndXingxiang", FriendDataBean.class);
        } else {
            //不是编辑状态，跳转到选择音色页面
            Bundle bundle = new Bundle();
            // The earlier screens' values, plus the chosen appearance's id, image URL and download
            // URL, all go to the voice selection screen.
            bundle.putString("name", name);
            bundle.putInt("xingbie", xingbie);
            bundle.putString("xinggemiaoshu", xinggemiaoshu);
            bundle.putString("jinglimiaoshu", jinglimiaoshu);
            bundle.putString("xingxiangid", xingxiangXuanzeBean.getXingxiangid());
            bundle.putString("xingxiangimageurl", xingxiangXuanzeBean.getImageurl());
            bundle.putString("xingxiangdownloadurl", xingxiangXuanzeBean.getDownloadurl());
            goToAndFinish(XuanzeYinseActivity.class, bundle);
        }

    }

    @OnClick(R.id.ib_back)
    void back() {
        //返回
        finish();
    }

}
