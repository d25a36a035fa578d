/*
 * Membership purchase screen. It shows the user's avatar and nickname, loads a price list into a
 * two-column grid and asks the server whether the user is a member. The user can then pick a price
 * and pay for it through the WeChat SDK. Every server reply arrives in netSuccess or netFail and
 * is told apart by request URL. The order flow runs confirm, then the createorder reply builds a
 * PayReq and sends it, and a later PayEvent hides the progress dialog and refreshes the membership
 * text.
 */
package com.quanoto.szlr.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.TimeUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;
import com.quanoto.szlr.adapter.JiageAdapter;
import com.quanoto.szlr.base.ProjectBaseActivity;
import com.quanoto.szlr.event.PayEvent;
import com.quanoto.szlr.net.bean.GetpricelistBean;
import com.quanoto.szlr.net.bean.IsVipBean;
import com.quanoto.szlr.net.bean.OrderCreateBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开通
 */
public class KaitongActivity extends ProjectBaseActivity implements View.OnClickListener, OnItemClickListener {
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    private RequestOptions headOptions;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_daoqiriqi)
    TextView tv_daoqiriqi;
    @BindView(R.id.rv_jiage)
    RecyclerView rv_jiage;
    private JiageAdapter jiageAdapter;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_huiyuanneirong)
    TextView tv_huiyuanneirong;
    /**
     * Filled only from a successful pricelist reply. The same list instance is handed to
     * JiageAdapter, so it is cleared and refilled in place rather than replaced. Its indexes must
     * line up with the adapter's chosen position.
     */
    private List<GetpricelistBean.DataBean> prices = new ArrayList<>();

    /**
     * Payment API handle, created and registered in initData before confirm can lead to
     * api.sendReq.
     */
    private IWXAPI api;

    @Override
    protected int setContentView() {
        return R.layout.activity_kaitong;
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
            // The spacer takes the status-bar height so content starts below the translucent
            // status bar set in intScreen.
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        rv_jiage.setLayoutManager(new GridLayoutManager(getCurrentContext(), 2));
        tv_huiyuanneirong.setText(StringUtil.getResourceString(R.string.huiyuanneirong));

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Circle-cropped avatar, with the default avatar image shown both while loading and on
        // load error.
        headOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop().error(R.mipmap.morentouxiang).placeholder(R.mipmap.morentouxiang);
        Glide.with(getCurrentContext())
                .load(ProjectApp.getInstance().getUserBean().getHeadimage()).apply(headOptions)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(headOptions)
                .into(iv_head);
        tv_nickname.setText(StringUtil.getUIStr(ProjectApp.getInstance().getUserBean().getNickname()));
        // The adapter shares the prices list and receives this activity for both listener
        // interfaces it implements.
        jiageAdapter=new JiageAdapter(getCurrentContext(),prices,this,this);
        rv_jiage.setAdapter(jiageAdapter);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

        // Price list and membership state are requested together. Their replies may arrive in
        // either order, and each is handled in its own branch of netSuccess.
        startNet(new BaseParams()
                .addParams("devicetype", "0")
                .addParams("type", "0")
                .createParams(), NetType.GET, "http://app-server.example/kdgk/price/pricelist", GetpricelistBean.class);
        //获取是否vip
        startNet(new BaseParams()
                .addParams("userid", ProjectApp.getInstance().getUserBean().getUserid())
                .addParams("token", ProjectApp.getInstance().getUserBean().getToken())
                .createParams(), NetType.POST, "http://app-server.example/kdgk/user/isvip", IsVipBean.class);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void netSuccess(String url, String method, BaseBean bean, String result, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.netSuccess(url, method, bean, result, extra, params, files, headers);
        // Replies are routed by comparing the request URL, so these strings must match the ones
        // passed to startNet exactly. In every branch, only a statue of 0 is treated as success.
        if ("http://app-server.example/kdgk/price/pricelist".equals(url)) {
            GetpricelistBean pricesBean = (GetpricelistBean) bean;
            if (pricesBean.getStatue() == 0) {
                prices.clear();
                prices.addAll(pricesBean.getData());
                jiageAdapter.notifyDataSetChanged();
                if (prices.size()>0){
                    // The price is divided by 100 for display: a price of 1990 becomes 19.9 before
                    // getUIStr formats it. An empty list leaves the label as it was.
                    tv_price.setText("￥" + StringUtil.getUIStr((prices.get(0).getPrice() / 100.0f)));
                }
            }
        } else if ("http://app-server.example/kdgk/order/createorder".equals(url)) {
            OrderCreateBean orderBean = (OrderCreateBean) bean;
            // A non-zero statue means no order was created, so the else branch only closes the
            // progress dialog and no payment starts.
            if (orderBean.getStatue() == 0) {
                //微信支付
                showNetDialog("正在调用微信支付", true);
                PayReq req = new PayReq();
                req.appId = orderBean.getData().getAppId();
                req.partnerId = orderBean.getData().getPartnerId();
                req.prepayId = orderBean.getData().getPrepayId();
                // packageValue is a fixed constant; every other PayReq field is copied unchanged
                // from the createorder reply.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = orderBean.getData().getNonceStr();
                req.timeStamp = orderBean.getData().getTimeStamp();
                req.sign = orderBean.getData().getSign();
                api.sendReq(req);
            } else {
                //失败了
                hideNetDialog();
            }
        } else if ("http://app-server.example/kdgk/user/isvip".equals(url)) {
            IsVipBean isVipBean = (IsVipBean) bean;
            if (isVipBean.getStatue() == 0) {
                // Missing data and a missing vip record both show "not a member". Only when a
                // record exists does isIsvip choose between time left and expired.
                if (isVipBean.getData()==null){
                    tv_daoqiriqi.setText("您还不是会员");
                }else {
                    if (isVipBean.getData().getVip()==null){
                        tv_daoqiriqi.setText("您还不是会员");
                    }else {
                        if (isVipBean.getData().isIsvip()){
                            //显示是否到期
                            long shengyu=isVipBean.getData().getVip().getEndtime()-isVipBean.getData().getCurrenttime();
                            // Remaining time is endtime minus currenttime, both taken from the
                            // reply. With at least one day left it shows whole days rounded down,
                            // so 2.5 days gives 2 days. With less than a day left it shows whole
                            // hours, so 5.7 hours gives 5 hours.
                            if (shengyu>=TimeUtil.getDayLong()){
                                int shengyuday= (int) (shengyu/TimeUtil.getDayLong());
                                tv_daoqiriqi.setText("剩余"+shengyuday+"天");
                            }else {
                                shengyu=isVipBean.getData().getVip().getEndtime()-isVipBean.getData().getCurrenttime();
                                int shengyuhour= (int) (shengyu/TimeUtil.getHourLong());
                                tv_daoqiriqi.setText("剩余"+shengyuhour+"小时");
                            }
                        }else {
                            tv_daoqiriqi.setText("会员已到期");
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void netFail(String url, String method, Exception e, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.netFail(url, method, e, extra, params, files, headers);
        // A failed createorder call closes the progress dialog opened in confirm. The other two
        // failures leave the screen unchanged.
        if ("http://app-server.example/kdgk/price/pricelist".equals(url)) {

        } else if ("http://app-server.example/kdgk/order/createorder".equals(url)) {
            hideNetDialog();
        } else if ("http://app-server.example/kdgk/user/isvip".equals(url)) {

        }
    }

    @Override
    public void itemClickListener(View view, Class cls, int position, Object data) {
        // Stores the tapped index in the adapter, which confirm later uses to pick the priceid. It
        // then redraws the cards and shows that price with the same divide-by-100 display.
        jiageAdapter.setChoseposition(position);
        jiageAdapter.notifyDataSetChanged();
        tv_price.setText("￥" + StringUtil.getUIStr((prices.get(position).getPrice() / 100.0f)));
    }
    @OnClick(R.id.ib_back)
    void back(){
        this.finish();
    }
    @OnClick(R.id.rl_confirm)
    void confirm(){
        // Without a loaded price list there is no priceid to send, so a toast is shown instead of
        // creating an order.
        if (prices.size()>=1){
            showNetDialog("正在创建订单");
            startNet(new BaseParams()
                    .addParams("userid", ProjectApp.getInstance().getUserBean().getUserid())
                    .addParams("token", ProjectApp.getInstance().getUserBean().getToken())
                    .addParams("priceid", prices.get(jiageAdapter.getChoseposition()).getPriceid())
                    .addParams("type", "0")
                    .createParams(), NetType.POST, "http://app-server.example/kdgk/order/createorder", OrderCreateBean.class);
        }else {
            ToastUtil.showToast(getCurrentContext(),"价格未获取到");
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payChange(PayEvent payEvent) {
        hideNetDialog();
        //刷新数据
        startNet(new BaseParams()
                .addParams("userid", ProjectApp.getInstance().getUserBean().getUserid())
                .addParams("token", ProjectApp.getInstance().getUserBean().getToken())
                .createParams(), NetType.POST, "http://app-server.example/kdgk/user/isvip", IsVipBean.class);

    }

}
