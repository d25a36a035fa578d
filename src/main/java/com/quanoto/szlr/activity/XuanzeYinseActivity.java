/*
 * Lets the user pick one entry from a list of voice items fetched from the server, preview each
 * entry by playing its audio URL, and then submit the pick. initData reads the intent extras,
 * attaches the adapter to the shared yinseliebiao list, builds the ExoPlayer and requests the
 * list; netSuccess then refills that list. The adapter tracks two separate positions: the chosen
 * row, set by row clicks, and the playing row, set by preview-button clicks and reset to -1 on
 * pause, end or error. next() either posts an edit for the default friend when sfbianji is true or
 * creates a new friend from the other extras. On success the edit path posts a FriendChangeEvent
 * and closes, while the create path stores the new friend as default and opens MainActivity.
 */
package com.quanoto.szlr.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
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
import com.quanoto.szlr.adapter.XuanzeYinseAdapter;
import com.quanoto.szlr.base.ProjectBaseActivity;
import com.quanoto.szlr.bean.TbSzlrFriend;
import com.quanoto.szlr.bean.YinseXuanzeBean;
import com.quanoto.szlr.event.FriendChangeEvent;
import com.quanoto.szlr.net.bean.FriendDataBean;
import com.quanoto.szlr.net.bean.YinseLiebiaoBean;
import com.quanoto.szlr.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both listener types because initData passes this activity to the adapter twice: row
 * clicks arrive in itemClickListener and preview-button clicks arrive in onClick.
 */
public class XuanzeYinseActivity extends ProjectBaseActivity implements OnItemClickListener, View.OnClickListener {
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.rv_yinse)
    RecyclerView rv_yinse;

    /**
     * Stays -1 only until initData, which overwrites it from the extra (0 when the extra is
     * absent); it is sent as a string in the list request and as "sex" when creating.
     */
    private int xingbie = -1;
    /**
     * When true, the screen works in edit mode: the back button is shown and next() posts an edit
     * instead of creating a friend.
     */
    private boolean sfbianji;
    String name;
    String xinggemiaoshu;
    String jinglimiaoshu;
    String xingxiangid;
    String xingxiangimageurl;
    String xingxiangdownloadurl;
    /**
     * Shared by reference with the adapter, so netSuccess clears and refills it in place instead
     * of replacing it; the positions used in onClick and next() index into this list.
     */
    private List<YinseXuanzeBean> yinseliebiao = new ArrayList<>();
    private XuanzeYinseAdapter xuanzeYinseAdapter;
    /**
     * A single player is reused for every preview; it is built in initData and released in
     * onDestroy.
     */
    private ExoPlayer player;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has built the player, and
        // nulling the field stops later use of a released instance.
        if (null!=player){
            player.release();
            player=null;
        }
    }

    @Override
    protected void intScreen() {
        // The translucent status bar lets content draw under it; initView gives v_bar the status
        // bar's height so the title sits below it.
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
        return R.layout.activity_xuanze_yinse;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        // Hidden by default; initData shows it again only in edit mode.
        ib_back.setVisibility(View.GONE);
        tv_middle.setText("定制你的数字恋人");

        rv_yinse.setLayoutManager(new LinearLayoutManager(getCurrentContext()));
        // Separates rows with a 12dp gap drawn in the given colour.
        rv_yinse.addItemDecoration(new ItemDecorationPowerful(LinearLayoutManager.VERTICAL, Color.parseColor("#10151b"), ScreenUtil.dp2px(12.0F, getCurrentContext())));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        sfbianji = getIntent().getBooleanExtra("sfbianji", false);
        if (sfbianji) {
            ib_back.setVisibility(View.VISIBLE);
        }
        name = getIntent().getStringExtra("name");
        // Defaults to 0 when the caller did not pass the extra.
        xingbie = getIntent().getIntExtra("xingbie", 0);
        xinggemiaoshu = getIntent().getStringExtra("xinggemiaoshu");
        jinglimiaoshu = getIntent().getStringExtra("jinglimiaoshu");
        xingxiangid = getIntent().getStringExtra("xingxiangid");
        xingxiangimageurl = getIntent().getStringExtra("xingxiangimageurl");
        xingxiangdownloadurl = getIntent().getStringExtra("xingxiangdownloadurl");

        xuanzeYinseAdapter = new XuanzeYinseAdapter(getCurrentContext(), yinseliebiao, this, this);
        rv_yinse.setAdapter(xuanzeYinseAdapter);

        // initListener attaches its playback listener to this instance.
        player = new ExoPlayer.Builder(this).build();

        Map params = new HashMap<>();
        params.put("xingbie", "" + xingbie);
        startNet(params, NetType.GET, "http://server.example/kdgk/szlrYinse/getYinseLiebiao", YinseLiebiaoBean.class);

    }

    @Override
    protected void initListener() {
       // Clears the playing marker so no row still shows as playing after its clip finishes or
       // fails to load.
       player.addListener(new Player.Listener() {
           @Override
           public void onPlaybackStateChanged(int playbackState) {
               if (playbackState == Player.STATE_ENDED) {
                   xuanzeYinseAdapter.setPlayPosition(-1);
                   xuanzeYinseAdapter.notifyDataSetChanged();
               }
           }

           @Override
           public void onPlayerError(PlaybackException error) {
               xuanzeYinseAdapter.setPlayPosition(-1);
               xuanzeYinseAdapter.notifyDataSetChanged();
           }
       });
    }

    @Override
    public void itemClickListener(View view, Class cla, int position, Object obj) {
        // Clicking the row that is already chosen does nothing; otherwise, for example with row 2
        // chosen and row 5 clicked, the chosen position becomes 5 and a full redraw removes the
        // highlight from row 2.
        if (position != xuanzeYinseAdapter.getChosePosition()) {
            xuanzeYinseAdapter.setChosePosition(position);
            xuanzeYinseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_bofang) {
            // The button's tag is read as the row index into yinseliebiao.
            int pos = (int) v.getTag();
            YinseXuanzeBean yinseXuanzeBean = yinseliebiao.get(pos);
            // Tapping the playing row toggles pause and play; tapping another row, for example row
            // 3 while row 1 plays, marks row 3 and loads its clip in place of row 1's. Because the
            // play position is -1 after a clip ends, tapping that same row again takes this else
            // branch and reloads the clip from the start.
            if (pos == xuanzeYinseAdapter.getPlayPosition()) {
                stopOrStartPlay(pos);
            } else {
                xuanzeYinseAdapter.setPlayPosition(pos);
                xuanzeYinseAdapter.notifyDataSetChanged();
                startPlay(yinseXuanzeBean);
            }
        }
    }

    private void stopOrStartPlay(int pos) {
        // pause keeps the loaded item and position, so the later play() in the else branch resumes
        // it; a play position of -1 means no row is marked as playing.
        if (player.isPlaying()) {
            player.pause();
            xuanzeYinseAdapter.setPlayPosition(-1);
            xuanzeYinseAdapter.notifyDataSetChanged();
        } else {
            player.play();
            xuanzeYinseAdapter.setPlayPosition(pos);
            xuanzeYinseAdapter.notifyDataSetChanged();
        }
    }

    private void startPlay(YinseXuanzeBean yinseXuanzeBean) {
        MediaItem mediaItem = MediaItem.fromUri(yinseXuanzeBean.getShitingurl());
        // setMediaItem replaces any clip that is already loaded, and prepare must run before play
        // can start loading and playing it.
        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();
    }

    @OnClick(R.id.rl_next)
    void next() {
        // A chosen position of -1 means no row has been picked yet.
        if (-1 == xuanzeYinseAdapter.getChosePosition()) {
            ToastUtil.showToast(getCurrentContext(), "请选择声音");
            return;
        }
        YinseXuanzeBean yinseXuanzeBean = yinseliebiao.get(xuanzeYinseAdapter.getChosePosition());
        // The edit path sends only the default friend's id plus the voice fields, while the create
        // path also sends the name, description and model extras read in initData.
        if (sfbianji) {
            TbSzlrFriend defaultFriend = UserUtil.getDefaultFriend(getCurrentContext());
            Map params = new HashMap<>();
            params.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
            params.put("token", ProjectApp.getInstance().getUserBean().getToken());
            params.put("friendid", defaultFriend.getFriendid());
            params.put("yinseid", "" + yinseXuanzeBean.getId());
            params.put("shitingurl", yinseXuanzeBean.getShitingurl());
            params.put("yinseleixing", yinseXuanzeBean.getLeixing());
            startNet(params, NetType.POST, "http://server.example/kdgk/szlrFriend/editYinse", FriendDataBean.class);
        } else {
            // The progress dialog is shown only on the create path.
            showNetDialog();
            Map params = new HashMap<>();
            params.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
            params.put("token", ProjectApp.getInstance().getUserBean().getToken());
            params.put("friendname", name);
            params.put("usernickname", StringUtil.getUIStr(ProjectApp.getInstance().getUserBean().getNickname()));
            params.put("sex", "" + xingbie);
            params.put("moxingid", xingxiangid);
            params.put("moxingimageurl", xingxiangimageurl);
            params.put("moxingdownloadurl", xingxiangdownloadurl);
            params.put("yinseid", "" + yinseXuanzeBean.getId());
            params.put("xinggemiaoshu", xinggemiaoshu);
            params.put("jinglimiaoshu", jinglimiaoshu);
            params.put("shitingurl", yinseXuanzeBean.getShitingurl());
            params.put("yinseleixing", yinseXuanzeBean.getLeixing());
            startNet(params, NetType.POST, "http://server.example/kdgk/szlrFriend/addFriend", FriendDataBean.class);
        }
    }

    @Override
    protected void netSuccess(String url, String method, BaseBean baseBean, String result, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.netSuccess(url, method, baseBean, result, extra, params, files, headers);
        // Responses are routed by exact string match, so each URL here must be identical to the
        // one passed to startNet.
        if ("http://server.example/kdgk/szlrYinse/getYinseLiebiao".equals(url)) {
            YinseLiebiaoBean yinseLiebiaoBean = (YinseLiebiaoBean) baseBean;
            // A statue of 0 is treated as success; any other value shows the server's message.
            if (yinseLiebiaoBean.getStatue() == 0) {
                yinseliebiao.clear();
                yinseliebiao.addAll(yinseLiebiaoBean.getData());
                xuanzeYinseAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(yinseLiebiaoBean.getMessage()));
            }
        } else if ("http://server.example/kdgk/szlrFriend/addFriend".equals(url)) {
            hideNetDialog();
            FriendDataBean friendDataBean = (FriendDataBean) baseBean;
            if (friendDataBean.getStatue() == 0) {
                // The returned friend is stored as the default before goToAndFinish leaves this
                // screen.
                UserUtil.setDefaultFriend(friendDataBean.getData(), getCurrentContext());
                goToAndFinish(MainActivity.class);
            } else {
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(friendDataBean.getMessage()));
            }
        } else if ("http://server.example/kdgk/szlrFriend/editYinse".equals(url)) {
            hideNetDialog();
            FriendDataBean friendDataBean = (FriendDataBean) baseBean;
            if (friendDataBean.getStatue() == 0) {
                ToastUtil.showToast(getCurrentContext(), "修改成功");
                // Sends the updated friend data to subscribers before this screen closes.
                EventBus.getDefault().post(new FriendChangeEvent(friendDataBean.getData()));
                finish();
            } else {
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(friendDataBean.getMessage()));
            }
        }
    }

    @Override
    protected void netFail(String url, String method, Exception error, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.netFail(url, method, error, extra, params, files, headers);
        if ("http://server.example/kdgk/szlrYinse/getYinseLiebiao".equals(url)) {
            // the list request shows no dialog, so there is nothing to hide
        } else if ("http://server.example/kdgk/szlrFriend/addFriend".equals(url)) {
            hideNetDialog();
        } else if ("http://server.example/kdgk/szlrFriend/editYinse".equals(url)) {
            hideNetDialog();
        }
    }
}
