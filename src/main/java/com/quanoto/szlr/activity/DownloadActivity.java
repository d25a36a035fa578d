/*
 * Shows a blocking progress dialog while LoadDataTask downloads one URL from the intent into the
 * szlr folder under FileUtil.IDEA_CACHE_BASE. initData reads the extras, builds the file name and
 * path, and starts the task. The task's DownDataEvent updates arrive in downloadStatue() on the
 * main thread. Status 3 updates the percentage, while statuses 0, 1 and 2 each hide the dialog,
 * toast and finish, and status 0 also posts a DownSuccessEvent. The back key is swallowed, and
 * onDestroy asks the task to cancel.
 */
package com.quanoto.szlr.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.FileUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.szlr.R;
import com.quanoto.szlr.base.ProjectBaseActivity;
import com.quanoto.szlr.event.DownDataEvent;
import com.quanoto.szlr.event.DownSuccessEvent;
import com.quanoto.szlr.task.LoadDataTask;

import java.io.File;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadActivity extends ProjectBaseActivity {
    private LoadDataTask loadDataTask;
    /**
     * All of these are set from intent extras in initData, except filePath, which is derived
     * there.
     */
    private String downladurl,filetype,downloadId,filename,filePath,showMessage,tagStr;
    private int type;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the running task to cancel, with interruption allowed, once the screen is
        // destroyed.
        if (loadDataTask!=null){
            loadDataTask.cancel(true);
        }
    }

    @Override
    protected void intScreen() {
        ScreenUtil.setWindowStatusBarColor(this, ColorUtil.getResourceColor(getCurrentContext(),R.color.half_transparent));
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_download;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        downladurl=getIntent().getStringExtra("downladurl");
        showMessage=getIntent().getStringExtra("showmessage");
        filetype=getIntent().getStringExtra("filetype");
        downloadId=getIntent().getStringExtra("downloadid");
        type=getIntent().getIntExtra("type",0);
        tagStr=getIntent().getStringExtra("tagstr");
        filename=getIntent().getStringExtra("filename");
        // With no file name given, a random UUID plus filetype is used; for example, a filetype of
        // mp3 gives a name of the form uuid.mp3.
        if (StringUtil.isEmpty(filename)){
            filename= UUID.randomUUID().toString()+"."+filetype;
        }
        String path= FileUtil.IDEA_CACHE_BASE+ File.separator+"szlr";
        // filePath joins the same folder and name handed to the task, so the path sent in
        // DownSuccessEvent matches where the task was told to write.
        filePath=path+File.separator+filename;
        showNetDialog("开始下载");
        loadDataTask=new LoadDataTask(getCurrentContext(),path,filename);
        loadDataTask.execute(new String[]{downladurl});
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadStatue(DownDataEvent downDataEvent){
        // Status 3 is progress, and when a showmessage extra is present the percentage goes on a
        // second line under that message.
        if (downDataEvent.getStatue()==3){
            if (StringUtil.isEmpty(showMessage)){
                // Both counts are longs, so the product does not overflow. 512 of 2048 gives 25%.
                showNetDialog(downDataEvent.getCurcount()*100L/downDataEvent.getAllcount()+"%");
            }else {
                showNetDialog(showMessage+"\n"+(downDataEvent.getCurcount()*100L/downDataEvent.getAllcount())+"%");
            }
        }else if (downDataEvent.getStatue()==0){
            hideNetDialog();
            ToastUtil.showToast(getCurrentContext(),"下载成功");
            // The success event is posted only when a downloadid extra was given; otherwise the
            // screen just toasts and closes.
            if (!StringUtil.isEmpty(downloadId)){
                EventBus.getDefault().post(new DownSuccessEvent(downloadId,downladurl,type,filePath,tagStr));
            }

            finish();
        }else if (downDataEvent.getStatue()==1){
            hideNetDialog();
            ToastUtil.showToast(getCurrentContext(),"下载失败");
            finish();
        }else if (downDataEvent.getStatue()==2){
            hideNetDialog();
            ToastUtil.showToast(getCurrentContext(),"取消下载");
            finish();
        }
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true consumes both the press and the release of back, so the user cannot leave
        // by back and downloadStatue() is what finishes the screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //监控/拦截/屏蔽返回键
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
