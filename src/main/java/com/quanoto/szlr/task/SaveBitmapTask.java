/*
 * Saves the first bitmap with FileUtil.saveToImage on a background thread, then on the UI thread
 * shows a toast only when the returned string is non-empty.
 */
package com.quanoto.szlr.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.gy.mbaselibrary.utils.FileUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;

public class SaveBitmapTask extends AsyncTask<Bitmap,Void,String> {
    private Context context;

    public SaveBitmapTask(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(Bitmap... bitmaps) {
        return FileUtil.saveToImage(bitmaps[0]);
    }


    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // An empty or null result from saveToImage shows nothing, so a failed save stays silent.
        if(!StringUtil.isEmpty(s)){
            ToastUtil.showToast(context,"保存成功");
        }
    }
}
