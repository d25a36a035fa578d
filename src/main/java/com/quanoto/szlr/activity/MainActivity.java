/*
 * Runs a chat screen in which a friend's talking avatar answers typed or spoken messages. After
 * file permission is granted, it makes sure a config archive and the friend's model archive are
 * downloaded and unzipped, then starts DUIX with mDUIXRender. Typed text, or speech that AAIClient
 * recognizes, is shown in the chat list and sent with the whole messages history to ArkService on
 * a worker thread. Each reply is added to history, synthesized to WAV by TtsController and played
 * through DUIX. Service credentials come from a token request that apiHandler repeats, and isvip
 * from that response gates both input paths.
 */
package com.quanoto.szlr.activity;

import ai.guiji.duix.sdk.client.Callback;
import ai.guiji.duix.sdk.client.DUIX;
import ai.guiji.duix.sdk.client.render.DUIXRenderer;
import ai.guiji.duix.sdk.client.render.DUIXTextureView;

import android.content.Context;
import android.content.res.AssetManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gy.mbaselibrary.adapter.ItemDecorationPowerful;
import com.gy.mbaselibrary.inters.IKeyBoardVisibleListener;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.ServerSetting;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.FileUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.gy.mbaselibrary.utils.UIUtils;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;
import com.quanoto.szlr.adapter.LiaotianJiluAdapter;
import com.quanoto.szlr.base.ProjectBaseActivity;
import com.quanoto.szlr.bean.LiaotianJiluBean;
import com.quanoto.szlr.bean.SzlrApikeyAndTokenBean;
import com.quanoto.szlr.bean.TbSzlrFriend;
import com.quanoto.szlr.dialog.FasongxiaoxiDialog;
import com.quanoto.szlr.dialog.QuerenDialog;
import com.quanoto.szlr.event.DownSuccessEvent;
import com.quanoto.szlr.event.RecordEvent;
import com.quanoto.szlr.net.bean.GetApikeyAndTokenBean;
import com.quanoto.szlr.net.request.AppTaskRequest;
import com.quanoto.szlr.util.DemoAudioRecordDataSource;
import com.quanoto.szlr.util.UserUtil;
import com.quanoto.szlr.views.MineRecordButton;
import com.tencent.aai.AAIClient;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;
import com.tencent.cloud.libqcloudtts.TtsController;
import com.tencent.cloud.libqcloudtts.TtsError;
import com.tencent.cloud.libqcloudtts.TtsMode;
import com.tencent.cloud.libqcloudtts.TtsResultListener;
import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo;
import com.volcengine.ark.runtime.model.completion.chat.ChatCompletionRequest;
import com.volcengine.ark.runtime.model.completion.chat.ChatMessage;
import com.volcengine.ark.runtime.model.completion.chat.ChatMessageRole;
import com.volcengine.ark.runtime.service.ArkService;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passes itself to LiaotianJiluAdapter as both the item-click and the view-click listener, but
 * both callbacks are empty here, so taps on chat rows do nothing in this class.
 */
public class MainActivity extends ProjectBaseActivity implements OnItemClickListener, View.OnClickListener {

    @BindView(R.id.iv_friendhead)
    ImageView iv_friendhead;

    @BindView(R.id.tv_friendname)
    TextView tv_friendname;

    @BindView(R.id.ll_head)
    LinearLayout ll_head;

    @BindView(R.id.ll_wode)
    LinearLayout ll_wode;

    @BindView(R.id.ib_moshi)
    ImageButton ib_moshi;

    @BindView(R.id.rb_record)
    MineRecordButton rb_record;

    @BindView(R.id.du_view)
    DUIXTextureView du_view;

    @BindView(R.id.rv_liaotianjilu)
    RecyclerView rv_liaotianjilu;

    @BindView(R.id.tv_dazi)
    TextView tv_dazi;

    /**
     * Set in initData from UserUtil.getDefaultFriend; supplies the name, prompt fields, voice id,
     * model id and model download url used across the screen.
     */
    private TbSzlrFriend friend;

    private RequestOptions headOptions;

    private LiaotianJiluAdapter liaotianJiluAdapter;

    /**
     * Backing list of LiaotianJiluAdapter; every add in this class happens inside a UIUtils.post
     * runnable and is followed by notifyDataSetChanged.
     */
    private List<LiaotianJiluBean> jilus = new ArrayList<>();

    /**
     * 0 means text input (tv_dazi shown), 1 means voice input (rb_record shown); it becomes 1 only
     * after request 11105 succeeds.
     */
    private int moshi;

    private QuerenDialog kaitongDialog;

    /**
     * Stays false until a token response has statue 0 and isIsvip true; fasongXiaoxi and
     * recordEvent show the renewal dialog while it is false.
     */
    private boolean isvip;

    private FasongxiaoxiDialog fasongxiaoxiDialog;

    private String tishici;

    /**
     * Root folder handed to DUIX, read from UserUtil or produced by unzipping the downloaded
     * config archive.
     */
    private String peizhiPath;

    /**
     * Model folder for the current friend's moxingid, read from UserUtil or produced by unzipping
     * the model archive.
     */
    private String xingxiangpath;

    private DUIXRenderer mDUIXRender;

    private DUIX duix;

    SzlrApikeyAndTokenBean apikeyAndToken;

    /**
     * Remains null until the first VIP token response reaches initSanfangKu; recordEvent checks
     * for null before using it.
     */
    AAIClient aaiClient;

    TtsController mTtsController = TtsController.getInstance();

    /**
     * Full chat history sent with every completion request: two system messages from initData,
     * then user entries from fasongXiaoxi and assistant entries from zhuanhuanyinpin.
     */
    List<ChatMessage> messages = new ArrayList<>();

    /**
     * Rebuilt by initSanfangKu on each VIP token response; the static pool and dispatcher below
     * are passed to every rebuild so they are shared between instances.
     */
    static ArkService arkservice;
    /**
     * Keeps at most 5 idle connections, each for up to 1 second.
     */
    static ConnectionPool connectionPool = new ConnectionPool(5, 1, TimeUnit.SECONDS);
    static Dispatcher dispatcher = new Dispatcher();

    /**
     * True only during the exitTime window after a first back press; see onBackPressed.
     */
    private boolean isCanExit;
    private final int exitTime = 5000;

    /**
     * Releases the avatar renderer, DUIX, the Ark executor and the TTS controller, then removes
     * pending message 1 so apiHandler stops its self-rescheduling token refresh after the screen
     * is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mDUIXRender) {
            mDUIXRender.release();
        }
        if (null != duix) {
            duix.release();
        }
        if (null != arkservice) {
            arkservice.shutdownExecutor();
        }
        TtsController.release();
        apiHandler.removeMessages(1);
    }

    @Override
    protected void intScreen() {
        // Makes the status bar translucent on API 21 and later, which is why initView pushes the
        // header rows down by the status bar height.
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
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        rv_liaotianjilu.setLayoutManager(new LinearLayoutManager(getCurrentContext()));
        rv_liaotianjilu.addItemDecoration(new ItemDecorationPowerful(LinearLayoutManager.VERTICAL, ColorUtil.getResourceColor(getCurrentContext(), R.color.transparent), ScreenUtil.dp2px(2, getCurrentContext())));
        RelativeLayout.LayoutParams headparams = (RelativeLayout.LayoutParams) ll_head.getLayoutParams();
        // Status bar height plus 15dp keeps the friend header below the translucent status bar;
        // the "wode" row gets the same top offset.
        headparams.topMargin = ScreenUtil.getStatusBarHeight(getCurrentContext()) + ScreenUtil.dp2px(15, getCurrentContext());
        headparams.leftMargin = ScreenUtil.dp2px(15, getCurrentContext());
        RelativeLayout.LayoutParams wodeparams = (RelativeLayout.LayoutParams) ll_wode.getLayoutParams();
        wodeparams.topMargin = ScreenUtil.getStatusBarHeight(getCurrentContext()) + ScreenUtil.dp2px(15, getCurrentContext());
        wodeparams.rightMargin = ScreenUtil.dp2px(15, getCurrentContext());
        ViewGroup.LayoutParams dyslParams = rv_liaotianjilu.getLayoutParams();
        // The chat list starts at 30% of the percent-height basis from ProjectApp; the keyboard
        // listener later switches it between 30% and 60%.
        dyslParams.height = ProjectApp.getInstance().getPercentHeight(30);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Disk-cached, circle-cropped options used for the friend avatar in the header.
        headOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop();
        friend = UserUtil.getDefaultFriend(getCurrentContext());
        Glide.with(getCurrentContext()).load(friend.getMoxingimageurl()).apply(headOptions).into(iv_friendhead);
        tv_friendname.setText(StringUtil.getUIStr(friend.getFriendname()));
        liaotianJiluAdapter = new LiaotianJiluAdapter(getCurrentContext(), jilus, this, this);
        rv_liaotianjilu.setAdapter(liaotianJiluAdapter);
        // A sex code of 0 gives the male label; any other value gives the female label.
        String sex = friend.getSex() == 0 ? "男生" : "女生";
        // Maps guanxi codes 0 to 6 to relationship labels; any other code yields an empty string,
        // so the {guanxi} placeholder is removed from the prompt.
        String guanxi = friend.getGuanxi() == 0 ? "初识" : friend.getGuanxi() == 1 ? "好友" : friend.getGuanxi() == 2 ? "暧昧" : friend.getGuanxi() == 3 ? "恋人" : friend.getGuanxi() == 4 ? "热恋" : friend.getGuanxi() == 5 ? "分手" : friend.getGuanxi() == 6 ? "知己" : "";
        tishici = StringUtil.getResourceString(R.string.tishici);
        // String.replace throws NullPointerException on a null replacement, so the friend's name,
        // personality and experience descriptions must be non-null here.
        tishici = tishici.replace("{name}", friend.getFriendname());
        tishici = tishici.replace("{xingge}", friend.getXinggemiaoshu());
        tishici = tishici.replace("{xingbie}", sex);
        tishici = tishici.replace("{guanxi}", guanxi);
        tishici = tishici.replace("{ganqingjingli}", friend.getJinglimiaoshu());
        AppTaskRequest taskRequest = new AppTaskRequest(getCurrentContext(), null);
        // newUser is reported only while the first-load flag is set, and the flag is then cleared;
        // liveUser is sent only while the stored day flag is false, which is then set true. upApp
        // runs on every call.
        if (UserUtil.getFirstload(getCurrentContext())) {
            taskRequest.newUser();
            UserUtil.setFirstload(false, getCurrentContext());
        }
        if (!UserUtil.getDayLive(getCurrentContext())) {
            taskRequest.liveUser();
            UserUtil.setDayLive(true, getCurrentContext());
        }
        taskRequest.upApp();
        // Requests an OpenGL ES 2 context with 8-bit RGBA, 16-bit depth and no stencil;
        // setOpaque(false) lets views behind show through, and RENDERMODE_WHEN_DIRTY draws frames
        // only when the renderer asks for one.
        du_view.setEGLContextClientVersion(2);
        du_view.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        du_view.setOpaque(false);
        mDUIXRender = new DUIXRenderer(this, du_view);
        du_view.setRenderer(mDUIXRender);
        du_view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        //设置系统提示词
        ChatMessage systemMessage = ChatMessage.builder().role(ChatMessageRole.SYSTEM).content(tishici).build();
        // Second system message giving reply rules: at most 50 characters, no special characters
        // or spaces, punctuation kept and not replaced by emoji; fasongXiaoxi also caps output
        // with maxTokens(30).
        ChatMessage guizeMessage = ChatMessage.builder().role(ChatMessageRole.SYSTEM).content("以下是回复的规则:\n-每次回答不能超过50个字。\n-回答内容不能有特殊字符及空格。\n-回答内容不能省略标点符号。\n-回答内容不可使用表情代替标点符号。\n").build();
        messages.add(systemMessage);
        messages.add(guizeMessage);
        // Starts the setup chain: success continues in permissionSuccess with code 11104, and
        // failure finishes the activity in permissionFail.
        requestPermission(11104, "需要获取您的文件管理权限，用来进行模型初始化", null);
    }

    @Override
    protected void initListener() {
        // A hidden keyboard dismisses the input dialog and shrinks the chat list back to 30%
        // height; a shown keyboard enlarges it to 60% so more history stays visible above the
        // input.
        addOnSoftKeyBoardVisibleListener(this, new IKeyBoardVisibleListener() {
            @Override
            public void onSoftKeyBoardVisible(boolean visible, int windowBottom) {
                if (visible == false) {
                    if (null != fasongxiaoxiDialog && fasongxiaoxiDialog.isShowing()) {
                        fasongxiaoxiDialog.dismiss();
                    }
                    RelativeLayout.LayoutParams dyslParams = (RelativeLayout.LayoutParams) rv_liaotianjilu.getLayoutParams();
                    dyslParams.height = ProjectApp.getInstance().getPercentHeight(30);
                    rv_liaotianjilu.setLayoutParams(dyslParams);
                } else {
                    RelativeLayout.LayoutParams dyslParams = (RelativeLayout.LayoutParams) rv_liaotianjilu.getLayoutParams();
                    dyslParams.height = ProjectApp.getInstance().getPercentHeight(60);
                    rv_liaotianjilu.setLayoutParams(dyslParams);
                }
            }
        });
        // Only the four-argument onSynthesizeData acts; errors and the other data callbacks are
        // ignored.
        TtsResultListener ttsResultListener = new TtsResultListener() {
            @Override
            public void onError(TtsError error, String response, String requestId) {

            }

            @Override
            public void onSynthesizeData(byte[] data, String response, String requestId, int seqId) {
                // Each chunk gets a file named from the current milliseconds, for example
                // _audio123.wav, inside the duixtest/audio cache folder.
                long time = System.currentTimeMillis();
                String fileName = "_audio" + time + ".wav";
                String recorderPath = FileUtil.IDEA_CACHE_BASE + File.separator + "duixtest" + File.separator + "audio" + File.separator;
                FileUtil.writeFile(data, recorderPath, fileName);
                if (null != duix) {
                    // stopAudio comes before playAudio so that a new reply's audio cuts off one
                    // still playing.
                    duix.stopAudio();
                    duix.playAudio(recorderPath + fileName);
                }
            }

            @Override
            public void onSynthesizeData(byte[] data, String response, String requestId, int seqId, String requestText) {

            }

            @Override
            public void onSynthesizeData(byte[] data, String response, String requestId, int seqId, String requestText, String progress) {

            }

            @Override
            public void onChunk(ByteBuffer byteBuffer) {

            }

            @Override
            public void onOfflineAuthInfo(QCloudOfflineAuthInfo qCloudOfflineAuthInfo) {

            }
        };
        // Starts TTS in online mode; the secret id, key and token are added later by
        // initSanfangKu, so synthesis needs a VIP token response first.
        mTtsController.init(getCurrentContext(), TtsMode.ONLINE, ttsResultListener);
        mTtsController.setAppId(1254106896);
        mTtsController.setOnlineVoiceSpeed(0);
        mTtsController.setOnlineVoiceVolume(10);
        // The friend's yinseid is parsed with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException here.
        mTtsController.setOnlineVoiceType(Integer.parseInt(friend.getYinseid()));
        mTtsController.setOnlineVoiceLanguage(1);
        // WAV output matches the .wav file name used in onSynthesizeData.
        mTtsController.setOnlineCodec("wav");
    }

    /**
     * The dialog is created once and reused; its send callback clears the text field before
     * passing the text to fasongXiaoxi.
     */
    @OnClick(R.id.tv_dazi)
    void showMessageDialog() {
        if (null == fasongxiaoxiDialog) {
            fasongxiaoxiDialog = new FasongxiaoxiDialog(getCurrentContext(), R.style.bottom_dialog_base);
            fasongxiaoxiDialog.setListener(new FasongxiaoxiDialog.SendListener() {
                @Override
                public void sendListener(String str) {
                    fasongxiaoxiDialog.getEt_xiaoxi().setText("");
                    fasongXiaoxi(str);
                }
            });
        }
        fasongxiaoxiDialog.show();
        // Runs 100 ms after show so the dialog's edit text is ready to take focus and the soft
        // keyboard can be opened on it.
        UIUtils.post(new Runnable() {
            @Override
            public void run() {
                fasongxiaoxiDialog.getEt_xiaoxi().setFocusable(true);
                fasongxiaoxiDialog.getEt_xiaoxi().setFocusableInTouchMode(true);
                fasongxiaoxiDialog.getEt_xiaoxi().requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(fasongxiaoxiDialog.getEt_xiaoxi(), InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
    }

    @OnClick(R.id.ll_head)
    void friendinfo() {
        goTo(FriendInfoActivity.class);
    }

    @OnClick(R.id.tv_wode)
    void wode() {
        goTo(WodeActivity.class);
    }

    /**
     * Switching to voice input first requests record permission (11105) and finishes in
     * permissionSuccess; switching back to text takes effect at once.
     */
    @OnClick(R.id.ib_moshi)
    void moshiqiehuan() {
        if (moshi == 0) {
            requestPermission(11105, "语音聊天需要获取您的录音权限", null);
        } else {
            moshi = 0;
            rb_record.setVisibility(View.GONE);
            tv_dazi.setVisibility(View.VISIBLE);
            ib_moshi.setImageResource(R.mipmap.liaotian_yuyin);
        }
    }

    @Override
    public void itemClickListener(View v, Class clazz, int position, Object id) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Handles only the token endpoint. With statue 0 and VIP it stores the credentials and
     * rebuilds all three clients; with statue 0 and no VIP it only clears isvip, keeping any
     * clients already built; any other statue shows the server message.
     */
    @Override
    protected void netSuccess(String url, String method, BaseBean baen, String result, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.netSuccess(url, method, baen, result, extra, params, files, headers);
        if ("https://app-server.example/kdgk/common/getSzlrTokenAndApikey".equals(url)) {
            GetApikeyAndTokenBean getApikeyAndTokenBean = (GetApikeyAndTokenBean) baen;
            if (getApikeyAndTokenBean.getStatue() == 0) {
                if (getApikeyAndTokenBean.isIsvip()) {
                    isvip = true;
                    apikeyAndToken = getApikeyAndTokenBean.getData();
                    initSanfangKu();
                } else {
                    isvip = false;
                }
            } else {
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(getApikeyAndTokenBean.getMessage()));
            }
        }
    }

    @Override
    protected void netFail(String url, String method, Exception exception, Object extra, Map<String, Object> params, Map<String, String> files, Map<String, String> headers) {
        super.netFail(url, method, exception, extra, params, files, headers);
    }

    /**
     * Builds AAIClient from the secret id, key and token, and ArkService from the HS api key. It
     * uses the ServerSetting.PROPERTY system property as base URL when set, otherwise the builder
     * default. It then gives TtsController the same credentials.
     */
    private void initSanfangKu() {
        aaiClient = new AAIClient(getCurrentContext(), 1254106896, 0, apikeyAndToken.getTxSecretId(), apikeyAndToken.getTxSecretKey(), apikeyAndToken.getTxToken());
        arkservice = (System.getProperty(ServerSetting.PROPERTY) == null ? ArkService.builder() : ArkService.builder().baseUrl(System.getProperty(ServerSetting.PROPERTY))).connectionPool(connectionPool).dispatcher(dispatcher).apiKey(apikeyAndToken.getHsApiKey()).build();
        mTtsController.setSecretId(apikeyAndToken.getTxSecretId());
        mTtsController.setSecretKey(apikeyAndToken.getTxSecretKey());
        mTtsController.setToken(apikeyAndToken.getTxToken());
    }

    /**
     * Adds the user's bubble through a posted runnable, then on a new thread appends the user
     * message to history and sends a non-streaming completion request. Each returned choice's
     * content goes to zhuanhuanyinpin; any exception, including a null arkservice, shows a failure
     * toast.
     */
    private void fasongXiaoxi(String neirong) {
        if (!isvip) {
            showKaitongDialog();
            return;
        }
        UIUtils.post(new Runnable() {
            @Override
            public void run() {
                LiaotianJiluBean bean = new LiaotianJiluBean(0, "我", neirong);
                jilus.add(bean);
                liaotianJiluAdapter.notifyDataSetChanged();
                gundongdaodibu();
            }
        });
        new Thread() {
            @Override
            public void run() {
                super.run();
                ChatMessage sendMessage = ChatMessage.builder().role(ChatMessageRole.USER).content(neirong).build();
                messages.add(sendMessage);
                ChatCompletionRequest request = ChatCompletionRequest.builder()
                        .model("YOUR_ARK_ENDPOINT_ID")
                        .messages(messages)
                        .maxTokens(30)
                        .stream(false)
                        .build();
                try {
                    // Each choice's content becomes a chat bubble and a speech request.
                    arkservice.createChatCompletion(request).getChoices().forEach(choice -> {
                        zhuanhuanyinpin(choice.getMessage().getContent().toString());
                    });
                } catch (Exception e) {
                    UIUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(getCurrentContext(), "请求失败");
                        }
                    });
                }
            }
        }.start();

    }

    /**
     * Called only right after an add, so the item count is at least 1 and lastIndex at least 0;
     * for 3 items it scrolls to position 2.
     */
    private void gundongdaodibu() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv_liaotianjilu.getLayoutManager();
        int lastIndex = (rv_liaotianjilu.getAdapter().getItemCount() - 1);
        layoutManager.scrollToPosition(lastIndex);
    }

    /**
     * Blank replies are dropped. Otherwise a posted runnable adds the reply to history as an
     * ASSISTANT message, shows it under the friend's name, and then synthesizes it. A new UUID is
     * used as request id, and the audio arrives in onSynthesizeData.
     */
    private void zhuanhuanyinpin(String huidastr) {
        if (StringUtil.isEmpty(huidastr)) {
            return;
        }
        UIUtils.post(new Runnable() {
            @Override
            public void run() {
                ChatMessage systemMessage = ChatMessage.builder().role(ChatMessageRole.ASSISTANT).content(huidastr).build();
                messages.add(systemMessage);
                LiaotianJiluBean bean = new LiaotianJiluBean(0, friend.getFriendname(), huidastr);
                jilus.add(bean);
                liaotianJiluAdapter.notifyDataSetChanged();
                gundongdaodibu();
                // Cancels any synthesis still running so only the newest reply is spoken.
                mTtsController.cancel();
                mTtsController.synthesize(huidastr, UUID.randomUUID().toString());
            }
        });
    }

    @Override
    protected void permissionFail(int what, Object obj) {
        super.permissionFail(what, obj);
        // Without file permission the screen cannot set up the avatar, so it closes; a missing
        // record permission only shows a toast and leaves text mode on.
        if (11104 == what) {
            ToastUtil.showToast(getCurrentContext(), "权限获取失败");
            finish();
        } else if (11105 == what) {
            ToastUtil.showToast(getCurrentContext(), "录音权限获取失败");
        }
    }

    @Override
    protected void permissionSuccess(int what, Object obj) {
        super.permissionSuccess(what, obj);
        if (11104 == what) {
            // With no saved config folder, DownloadActivity is opened with the PEIZHI tag and a
            // fresh downloadId. downloadSuccess uses that id to match the completion event; the
            // "downladurl" key is used exactly as spelled.
            peizhiPath = UserUtil.getPeizhiPath(getCurrentContext());
            if (StringUtil.isEmpty(peizhiPath)) {
                downloadId = UUID.randomUUID().toString();
                String filetype = FileUtil.getFileType("https://config-files.example/peizhi.zip");
                Bundle bundle = new Bundle();
                bundle.putString("downladurl", "https://config-files.example/peizhi.zip");
                bundle.putString("downloadid", downloadId);
                bundle.putString("filetype", filetype);
                bundle.putString("filename", FileUtil.getFileName("https://config-files.example/peizhi.zip"));
                bundle.putString("showmessage", "下载配置文件");
                bundle.putString("tagstr", "PEIZHI");
                goTo(DownloadActivity.class, bundle);
            } else {
                jianchaMoxing();
            }
        } else if (11105 == what) {
            // Record permission granted, so voice mode shows the record button and the keyboard
            // icon for switching back.
            moshi = 1;
            rb_record.setVisibility(View.VISIBLE);
            tv_dazi.setVisibility(View.GONE);
            ib_moshi.setImageResource(R.mipmap.liaotian_jianpan);
        }
    }

    /**
     * Sends message 1 at once, which starts the repeating token request in apiHandler. If no model
     * folder is saved for this friend, it opens DownloadActivity with the MOXING tag; otherwise it
     * starts DUIX directly.
     */
    private void jianchaMoxing() {
        apiHandler.sendEmptyMessage(1);
        xingxiangpath = UserUtil.getXingxiangPath(friend.getMoxingid(), getCurrentContext());
        if (StringUtil.isEmpty(xingxiangpath)) {
            hideNetDialog();
            downloadId = UUID.randomUUID().toString();
            String filetype = FileUtil.getFileType(friend.getMoxingdownloadurl());
            Bundle bundle = new Bundle();
            bundle.putString("downladurl", friend.getMoxingdownloadurl());
            bundle.putString("downloadid", downloadId);
            bundle.putString("filetype", filetype);
            bundle.putString("filename", FileUtil.getFileName(friend.getMoxingdownloadurl()));
            bundle.putString("showmessage", "下载模型");
            bundle.putString("tagstr", "MOXING");
            goTo(DownloadActivity.class, bundle);
        } else {
            initDuix();
        }
    }

    /**
     * Creates DUIX from the config root and model folder, rendering through mDUIXRender, and calls
     * init. UI changes in the callback go through UIUtils.post. init.ready hides the loading
     * dialog and adds a type 1 "start chatting" row; init.error only hides the dialog.
     */
    private void initDuix() {
        String duixRootPath = peizhiPath;
        String modelPath = xingxiangpath;
        duix = new DUIX(this, duixRootPath, modelPath, mDUIXRender, new Callback() {
            @Override
            public void onEvent(String event, String msg, Object info) {
                if ("init.ready".equals(event)) {
                    UIUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            hideNetDialog();
                            LiaotianJiluBean bean = new LiaotianJiluBean(1, "", "开始与" + friend.getFriendname() + "聊天");
                            jilus.add(bean);
                            liaotianJiluAdapter.notifyDataSetChanged();
                        }
                    });


                } else if ("init.error".equals(event)) {
                    UIUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            hideNetDialog();
                        }
                    });
                } else if ("play.start".equals(event)) {

                } else if ("play.end".equals(event)) {

                }
            }
        });
        duix.init();
    }

    /**
     * Events whose id differs from the latest downloadId are ignored. PEIZHI unzips on a worker
     * thread, saves the path, then calls jianchaMoxing; MOXING unzips, saves the path and calls
     * initDuix. Together these run config, then model, then avatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadSuccess(DownSuccessEvent downSuccessEvent) {
        if (downSuccessEvent.getDownloadId().equals(downloadId)) {
            String filepath = downSuccessEvent.getFilepath();
            if ("PEIZHI".equals(downSuccessEvent.getTagStr())) {
                showNetDialog("加载配置\n请稍候");
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            // An IOException from unzipping, including an entry rejected by
                            // resolveZipEntry, ends in the catch below with a toast and a hidden
                            // dialog.
                            peizhiPath = jieyaWenjian(filepath, false);
                            UserUtil.setPeizhiPath(peizhiPath, getCurrentContext());
                            UIUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    jianchaMoxing();
                                }
                            });
                        } catch (IOException e) {
                            UIUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(getCurrentContext(), "加载配置异常");
                                    hideNetDialog();
                                }
                            });
                        }
                    }
                }.start();
            } else if ("MOXING".equals(downSuccessEvent.getTagStr())) {
                showNetDialog("加载模型\n请稍候");
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            xingxiangpath = jieyaWenjian(filepath, false);
                            UIUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    UserUtil.setXingxiangPath(xingxiangpath, friend.getMoxingid(), getCurrentContext());
                                    initDuix();
                                }
                            });
                        } catch (IOException e) {
                            UIUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(getCurrentContext(), "加载模型异常");
                                    hideNetDialog();
                                }
                            });
                        }
                    }
                }.start();
            }
        }
    }

    /**
     * The dialog object is built once, but its button texts, title and listener are reset on every
     * call. Confirm opens KaitongActivity without dismissing the dialog.
     */
    private void showKaitongDialog() {
        if (null == kaitongDialog) {
            kaitongDialog = new QuerenDialog(getCurrentContext(), R.style.common_dialog_base);
        }
        kaitongDialog.getTv_cancle().setText("取消");
        kaitongDialog.getTv_confirm().setText("续费");
        kaitongDialog.getTv_title().setText("使用已到期");
        kaitongDialog.setCandiss(false);
        kaitongDialog.setXuanzeListener(new QuerenDialog.XuanzeListener() {
            @Override
            public void cancleListener(Object tag) {
                kaitongDialog.dismiss();
            }

            @Override
            public void confirmListener(Object tag) {
                goTo(KaitongActivity.class);
            }
        });
        kaitongDialog.show();
    }

    /**
     * statue 0 starts recognition, -1 cancels it and 1 stops it; other values do nothing. Non-VIP
     * users get the renewal dialog, and a null aaiClient gives an init-failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recordEvent(RecordEvent recordEvent) {
        if (!isvip) {
            showKaitongDialog();
            return;
        }
        if (null == aaiClient) {
            ToastUtil.showToast(getCurrentContext(), "语音识别初始化失败");
            return;
        }
        if (recordEvent.getStatue() == 0) {
            DemoAudioRecordDataSource source = new DemoAudioRecordDataSource(false, getCurrentContext());
            // Uses the 16k_zh engine with no dirty-word, modal or punctuation filtering, number
            // conversion mode 1, voice activity detection and word-level info.
            AudioRecognizeRequest request = new AudioRecognizeRequest.Builder()
                    .pcmAudioDataSource(source)
                    .setEngineModelType("16k_zh")
                    .setFilterDirty(0)
                    .setFilterModal(0)
                    .setFilterPunc(0)
                    .setConvert_num_mode(1)
                    .setNeedvad(1) // vad
                    .setWordInfo(1) // 词级别
                    .build();
            AudioRecognizeConfiguration configuration = new AudioRecognizeConfiguration.Builder()
                    .setSilentDetectTimeOut(false)
                    .setSilentDetectTimeOutAutoStop(true)
                    .audioFlowSilenceTimeOut(5000)
                    .minVolumeCallbackTime(80)
                    .isCompress(false)
                    .build();
            // Stops any session still running before a new one starts.
            aaiClient.stopAudioRecognize();
            aaiClient.startAudioRecognize(request, audioRecognizeResultlistener, audioRecognizeStateListener, configuration);
        } else if (recordEvent.getStatue() == -1) {
            aaiClient.cancelAudioRecognize();
        } else if (recordEvent.getStatue() == 1) {
            aaiClient.stopAudioRecognize();
        }
    }

    // 定时刷新第三方服务的密钥和令牌
    Handler apiHandler = new Handler(ProjectApp.getInstance().getMainThreadLooper()) {
        // For message 1 it posts the token request with the current user id and token, then
        // schedules itself again after 3000000 ms (50 minutes). jianchaMoxing starts the loop, and
        // onDestroy removes the pending message.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Map<String, Object> params = new HashMap<>();
                params.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
                params.put("token", ProjectApp.getInstance().getUserBean().getToken());
                startNet(params, NetType.POST, "https://app-server.example/kdgk/common/getSzlrTokenAndApikey", GetApikeyAndTokenBean.class);
                apiHandler.sendEmptyMessageDelayed(1, 3000000);
            }
        }
    };

    /**
     * Only onSuccess and onFailure act; segment and slice results are ignored.
     */
    final AudioRecognizeResultListener audioRecognizeResultlistener = new AudioRecognizeResultListener() {

        /**
         * 一段语音识别结束回调
         */
        @Override
        public void onSegmentSuccess(AudioRecognizeRequest request, AudioRecognizeResult result, int seqId) {

        }

        /**
         * 分段识别结果回调
         */
        @Override
        public void onSliceSuccess(AudioRecognizeRequest request, AudioRecognizeResult result, int seqId) {

        }

        /**
         * 识别成功，将识别出的文字作为消息发送。
         * @param audioRecognizeRequest
         * @param result
         */
        @Override
        public void onSuccess(AudioRecognizeRequest audioRecognizeRequest, String result) {
            // Recognized text follows the same path as typed text, including the VIP check in
            // fasongXiaoxi.
            if (!StringUtil.isEmpty(result)) {
                fasongXiaoxi(result);
            }
        }

        /**
         * 识别失败，提示用户。
         * @param audioRecognizeRequest
         * @param clientException
         * @param serverException
         * @param response
         */
        @Override
        public void onFailure(AudioRecognizeRequest audioRecognizeRequest, ClientException clientException, ServerException serverException, String response) {
            ToastUtil.showToast(getCurrentContext(), "识别失败");
        }

    };

    /**
     * 语音识别流程监听器
     */
    final AudioRecognizeStateListener audioRecognizeStateListener = new AudioRecognizeStateListener() {
        DataOutputStream dataOutputStream;
        float minVoiceDb = Float.MAX_VALUE;
        float maxVoiceDb = Float.MIN_VALUE;
        ExecutorService mExecutorService;
        String fileName = null;
        String filePath = null;

        /**
         * 当录音开始成功
         * @param audioRecognizeRequest
         */
        @Override
        public void onStartRecord(AudioRecognizeRequest audioRecognizeRequest) {
            // Resets the decibel extremes at the start of each recording session.
            minVoiceDb = Float.MAX_VALUE;
            maxVoiceDb = Float.MIN_VALUE;
        }

        /**
         * 当录音结束
         * @param audioRecognizeRequest
         */
        @Override
        public void onStopRecord(AudioRecognizeRequest audioRecognizeRequest) {

        }

        /**
         * 当录音产生数据
         * @param bytes
         */
        @Override
        public void onNextAudioData(short[] bytes, final int length) {

        }

        /**
         * 当录音音量
         */
        @Override
        public void onVoiceVolume(AudioRecognizeRequest request, int intVolume) {

        }

        /**
         * 当录音分贝
         * @param voiceDb
         */
        @Override
        public void onVoiceDb(float voiceDb) {

        }

        /**
         * 当录音静音
         */
        @Override
        public void onSilentDetectTimeOut() {

        }

    };

    /**
     * 将压缩包（assets 中或本地文件）解压到缓存目录
     *
     * @param filepath:        压缩包路径
     * @param isAssert 是否是assert中的文件
     * @return 解压后的文件路径
     */
    private String jieyaWenjian(String filepath, boolean isAssert) throws IOException {
        // Every archive is unzipped into the same folder, szlr under FileUtil.IDEA_CACHE_IN_BASE.
        // The method returns that folder joined with the name FileUtil.getFileOnleName derives
        // from the archive path, not the folder itself.
        String aimPath = FileUtil.IDEA_CACHE_IN_BASE + File.separator + "szlr";
        //解压zip压缩文件
        //获取压缩包并读取成InputStream
        AssetManager assets = getAssets();
        InputStream open = null;
        if (isAssert) {
            open = assets.open(filepath);
        } else {
            open = new FileInputStream(filepath);
        }
        // Entries are read in archive order; each file's bytes are read from the zip stream until
        // that entry ends.
        ZipInputStream zipInputStream = new ZipInputStream(open); //得到zipInputStream
        ZipEntry zipEntry = null;
        // 逐个读取 zipEntry，拼接出目标路径后写入
        while ((zipEntry = zipInputStream.getNextEntry()) != null) {
            if (!zipEntry.isDirectory()) {
                //这里是文件，需要在aimPath目录下创建与zipEntry名字一样的文件  需要判断文件是否在子目录
                File entryFile = resolveZipEntry(aimPath, zipEntry.getName());
                String filePath = entryFile.getPath();
                //如果文件存在先删除
                if (entryFile.exists()) {
                    // An existing file is deleted first, so a new extraction overwrites files left
                    // by an earlier one.
                    entryFile.delete();
                }
                //不存在再创建
                entryFile.getParentFile().mkdirs();
                entryFile.createNewFile();
                //写入文件输出流
                OutputStream write = new FileOutputStream(filePath);
                int len = -1;
                byte buffer[] = new byte[1024];
                // Copies in 1024-byte blocks until read returns -1 at the end of the current
                // entry.
                while ((len = zipInputStream.read(buffer)) > 0) {
                    write.write(buffer, 0, len);
                }
                //循环结束后，关闭输出流
                write.close();
            } else {
                File file = resolveZipEntry(aimPath, zipEntry.getName());
                file.mkdirs();
            }
            // Closes the finished entry so getNextEntry can move to the next one.
            zipInputStream.closeEntry();
        }
        //全部循环结束后关闭输入流
        zipInputStream.close();
        open.close();
        return aimPath + File.separator + FileUtil.getFileOnleName(filepath);
    }

    /**
     * Resolves the entry against aimPath and compares canonical paths. For example, aimPath
     * /c/szlr with entry a/b.bin gives /c/szlr/a/b.bin and is returned, while ../x gives /c/x and
     * throws IOException. The separator check also rejects a sibling such as /c/szlrX.
     */
    private static File resolveZipEntry(String aimPath, String entryName) throws IOException {
        File baseDir = new File(aimPath);
        File target = new File(baseDir, entryName);
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("Zip entry outside target directory: " + entryName);
        }
        return target;
    }

    /**
     * The first press sets isCanExit and shows the exit prompt, and a delayed runnable clears the
     * flag after 5000 ms. A second press within that window calls super and then ProjectApp.exit.
     */
    @Override
    public void onBackPressed() {
        if (isCanExit) {
            super.onBackPressed();
            ProjectApp.getInstance().exit();
        } else {
            isCanExit = true;
            ToastUtil.showToast(this, StringUtil.getResourceString(R.string.app_exit_prompt));
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isCanExit = false;
                }
            }, exitTime);
        }
    }

}
