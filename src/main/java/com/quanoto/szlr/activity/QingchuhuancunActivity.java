/*
 * Shows the size of a cache folder and lets the user delete its contents. initData starts a
 * background thread that walks the folder, adds file sizes into the shared length field and posts
 * the running total in megabytes to the UI; hasfinish is set once that walk returns. qingchu acts
 * only after the walk has ended and while no delete is running. It then deletes the folder tree on
 * another thread, subtracting each file's size from length and posting the new figure, and shows a
 * toast when it is done.
 */
package com.quanoto.szlr.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.utils.FileUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.gy.mbaselibrary.utils.UIUtils;
import com.quanoto.szlr.R;
import com.quanoto.szlr.base.ProjectBaseActivity;

import java.io.File;

public class QingchuhuancunActivity extends ProjectBaseActivity {
    @BindView(R.id.v_bar)
    View v_bar;

    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.tv_huancundaxiao)
    TextView tv_huancundaxiao;

    /**
     * Set by the size thread when counting ends; qingchu ignores taps until then.
     */
    private boolean hasfinish = false;
    /**
     * Stops a second delete thread from starting while one runs; the delete thread clears it when
     * it ends.
     */
    private boolean isdelete = false;
    /**
     * Running byte total shared by the size walk and the delete walk; each posted label reads the
     * value current when it runs, not the value at posting time.
     */
    long length = 0;

    /**
     * Both walks start from this folder under the base cache path.
     */
    private String cachepath = FileUtil.IDEA_CACHE_BASE + File.separator + "szlr";
    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_qingchuhuancun;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        tv_middle.setText("清除缓存");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The return value is ignored; the result reaches the screen through length and
                // the posts made inside getFolderSize.
                getFolderSize(new File(cachepath));
                hasfinish = true;
            }
        }.start();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {

    }

    @OnClick(R.id.tv_qingchu)
    void qingchu() {
        if (hasfinish && !isdelete) {
            isdelete = true;
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    deleteFolder(new File(cachepath));
                    // Cleared before the toast is posted, so another tap can start a new delete
                    // right away.
                    isdelete = false;
                    UIUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(getCurrentContext(), "清除完成");
                        }


                    });

                }

            }.
                    start();
        }
    }
    @OnClick(R.id.ib_back)void  back(){finish();}

    /**
     * Recursive: files add their size to length and directories recurse into the same field, with
     * a UI update posted after each entry. For example, files of 3145728 and 2097152 bytes show 3
     * and then 5 megabytes. When listFiles returns null, for a missing, unreadable or
     * non-directory path, nothing is added and the current total is returned.
     */
    public long getFolderSize(File file) {
        File[] fileList = file.listFiles();
        if (fileList != null) {
            for (File f : fileList) {
                if (f.isFile()) {
                    length = length + f.length();
                } else {
                    getFolderSize(f);
                }
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        tv_huancundaxiao.setText(StringUtil.getPointTwoDouble(length / 1024.00 / 1024.00) + "M");
                    }

                });
            }

        }


        return length;
    }

    /**
     * Depth first: a directory's children are deleted before the directory itself, since
     * File.delete removes only empty directories. Only plain files lower length; subdirectories
     * recurse, and the starting folder is deleted last.
     */
    public void deleteFolder(File file) {
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (final File childFile : files) {
                    if (childFile.isDirectory()) {
                        deleteFolder(childFile);

                    } else {
                        // The size is read before delete because a deleted file reports a length
                        // of 0.
                        length = length - childFile.length();
                        UIUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                tv_huancundaxiao.setText(StringUtil.getPointTwoDouble(length / 1024.00 / 1024.00) + "M");
                            }

                        });
                        childFile.delete();
                    }

                }
            }
            file.delete();
        }
    }

    @Override
    protected void permissionFail(int requestCode, Object data) {

    }

    @Override
    protected void permissionSuccess(int requestCode, Object data) {

    }


}
