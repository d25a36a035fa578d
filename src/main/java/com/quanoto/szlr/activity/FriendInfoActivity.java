/*
 * Shows the default companion record from UserUtil and lets each part be edited on another screen.
 * initData loads the record once, creates the ExoPlayer and fills the image, name, sex icon,
 * guanxi label, jingli text, xingge tags and yinse type. initListener then hooks the player, so it
 * depends on initData having run first. The edit buttons open their screens with sfbianji set to
 * true. When a FriendChangeEvent carries a friend, that record is saved as the default, and
 * MainActivity is destroyed and then reopened through goToAndFinish.
 */
package com.quanoto.szlr.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.UIUtils;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;
import com.quanoto.szlr.base.ProjectBaseActivity;
import com.quanoto.szlr.bean.TbSzlrFriend;
import com.quanoto.szlr.event.FriendChangeEvent;
import com.quanoto.szlr.util.UserUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendInfoActivity extends ProjectBaseActivity {
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.iv_friendhead)
    ImageView iv_friendhead;
    @BindView(R.id.tv_friendname)
    TextView tv_friendname;
    @BindView(R.id.iv_friendxingbie)
    ImageView iv_friendxingbie;
    @BindView(R.id.tv_guanxi)
    TextView tv_guanxi;
    @BindView(R.id.tv_jingli)
    TextView tv_jingli;
    @BindView(R.id.fl_xingge)
    TagFlowLayout fl_xingge;
    @BindView(R.id.tv_yinseleixing)
    TextView tv_yinseleixing;
    @BindView(R.id.ib_play)
    ImageButton ib_play;
    private RequestOptions headOptions;
    /**
     * Read once in initData and not reloaded while this screen is open.
     */
    private TbSzlrFriend friend;
    /**
     * Created in initData, then released and nulled in onDestroy.
     */
    private ExoPlayer player;
    /**
     * Backing list for the tag adapter, filled once from xinggemiaoshu before the adapter is
     * built.
     */
    private List<String> xinggetbiaoqianliebiao=new ArrayList<>();
    private TagAdapter guanjianziadapter;



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void friendChangeEvent(FriendChangeEvent friendChangeEvent){
        // Events without a friend are ignored.
        if (friendChangeEvent.getFriend()!=null){
            UserUtil.setDefaultFriend(friendChangeEvent.getFriend(),getCurrentContext());
            // The existing MainActivity is destroyed first, then after a 100 ms post goToAndFinish
            // opens it again with the new default already stored.
            ProjectApp.getInstance().destoryActivity(MainActivity.class);
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    goToAndFinish(MainActivity.class);
                }
            },100);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's resources, and nulling it keeps the null check in step with
        // that.
        if (player!=null ){
            player.release();
            player=null;
        }
    }

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_friend_info;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height=ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        tv_middle.setText("人物档案");

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initListener() {
        // This uses player, which is only created in initData, so initData must run before this.
        // On end or error the button goes back to the play icon so it matches the player.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {

                if (playbackState== Player.STATE_ENDED){
                    ib_play.setImageResource(R.mipmap.friendinfo_bofang);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                ib_play.setImageResource(R.mipmap.friendinfo_bofang);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        player=new ExoPlayer.Builder(this).build();
        // ALL caches both the source image and the circle-cropped result on disk.
        headOptions=new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop();
        // The result is used without a null check, so a default friend must be stored before this
        // screen opens.
        friend=UserUtil.getDefaultFriend(getCurrentContext());
        Glide.with(getCurrentContext()).load(friend.getMoxingimageurl()).apply(headOptions).into(iv_friendhead);
        tv_friendname.setText(StringUtil.getUIStr(friend.getFriendname()));
        // Sex 0 picks one icon and every other value picks the other.
        if (friend.getSex()==0){
            iv_friendxingbie.setImageResource(R.mipmap.xingbienan);
        }else {
            iv_friendxingbie.setImageResource(R.mipmap.xingbienv);
        }
        // guanxi values 0 to 6 each set a fixed label, and any other value leaves tv_guanxi with
        // its layout text.
        if (friend.getGuanxi()==0){
            tv_guanxi.setText("初识");
        }else if (friend.getGuanxi()==1){
            tv_guanxi.setText("好友");
        }else if (friend.getGuanxi()==2){
            tv_guanxi.setText("暧昧");
        }else if (friend.getGuanxi()==3){
            tv_guanxi.setText("恋人");
        }else if (friend.getGuanxi()==4){
            tv_guanxi.setText("热恋");
        }else if (friend.getGuanxi()==5){
            tv_guanxi.setText("分手");
        }else if (friend.getGuanxi()==6){
            tv_guanxi.setText("知己");
        }
        tv_jingli.setText(friend.getJinglimiaoshu());
        // Splits on 、: for example, A、B、C gives three tags and an empty description gives none.
        // Java's split drops trailing empty pieces, so A、B、 gives two.
        if (!StringUtil.isEmpty(friend.getXinggemiaoshu())){
            String[] bianqians=friend.getXinggemiaoshu().split("、");
            for (String biaoqian:bianqians){
                xinggetbiaoqianliebiao.add(biaoqian);
            }
        }
        guanjianziadapter=new TagAdapter(xinggetbiaoqianliebiao) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                String biaoqian= (String) o;
                View view=LayoutInflater.from(getCurrentContext()).inflate(R.layout.item_xinggebiaoqian,null);
                TextView tv_xingge=view.findViewById(R.id.tv_xingge);
                tv_xingge.setText(StringUtil.getUIStr(biaoqian));
                return view;
            }
        };
        fl_xingge.setAdapter(guanjianziadapter);
        tv_yinseleixing.setText(StringUtil.getUIStr(friend.getYinseleixing()));
    }

    @OnClick(R.id.tv_yinsexiugai)
    void yinsexiugai(){
        // Only yinsexiugai also passes the sex, under xingbie, alongside sfbianji.
        Bundle bundle=new Bundle();
        bundle.putBoolean("sfbianji",true);
        bundle.putInt("xingbie",friend.getSex());
        goTo(XuanzeYinseActivity.class,bundle);
    }
    @OnClick(R.id.ib_xinggexiugai)
    void xinggexiugai(){
        Bundle bundle=new Bundle();
        bundle.putBoolean("sfbianji",true);
        goTo(XuanzeXinggeActivity.class,bundle);
    }
    @OnClick(R.id.ib_jinglixiugai)
    void jinglixiugai(){
        Bundle bundle=new Bundle();
        bundle.putBoolean("sfbianji",true);
        goTo(XuanzeJingliActivity.class,bundle);
    }
    @OnClick(R.id.ib_guanxixiugai)
    void guanxixiugai(){
        Bundle bundle=new Bundle();
        bundle.putBoolean("sfbianji",true);
        goTo(XuanzeGuanxiActivity.class,bundle);
    }
    @OnClick(R.id.ib_namesexxingxiangedit)
    void namesexxingxiangedit(){
        Bundle bundle=new Bundle();
        bundle.putBoolean("sfbianji",true);
        goTo(NameEditActivity.class,bundle);
    }
    @OnClick(R.id.ib_play)
    void play(){
        // A tap while playing pauses. Otherwise the clip from getShitingurl is set again and
        // prepared, which resets the position, so a tap after a pause starts over from the
        // beginning instead of resuming.
        if (player.isPlaying()){
            player.pause();
            ib_play.setImageResource(R.mipmap.friendinfo_bofang);
        }else {
            MediaItem mediaItem= MediaItem.fromUri(friend.getShitingurl());
            player.setMediaItem(mediaItem);
            player.prepare();
            player.play();
            ib_play.setImageResource(R.mipmap.friendinfo_zanting);
        }
    }
    @OnClick(R.id.ib_back)
    void back(){
        finish();
    }
}
