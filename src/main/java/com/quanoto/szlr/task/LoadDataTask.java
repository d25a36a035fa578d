/*
 * Downloads the URL passed as the first execute argument into folderpath/fileName on a background
 * thread, and reports status through EventBus DownDataEvent posts. onProgressUpdate posts state 3
 * with bytes read and total, onPostExecute posts 0 with the file or 1 with null, and onCancelled
 * posts 2. The cprogress field is shared across the download loop so that progress is published
 * only when the whole percent rises.
 */
package com.quanoto.szlr.task;

import android.content.Context;
import android.os.AsyncTask;

import com.gy.mbaselibrary.net.ServerSetting;
import com.quanoto.szlr.event.DownDataEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class LoadDataTask extends AsyncTask<String,Long,File> {
    /**
     * Highest whole percent already published. It starts at 0, so the first progress event needs p
     * of at least 1.
     */
    private int cprogress;
    private String fileName;
    private Context context;
    private String folderpath;
    public LoadDataTask(Context context, String folder,String fileName) {
        super();
        this.fileName = fileName;
        this.context = context;
        this.folderpath = folder;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // state 2: cancelled
        EventBus.getDefault().post(
                new DownDataEvent(2,0
                        , 0,null));
    }

    @Override
    protected void onCancelled(File file) {
        super.onCancelled(file);
    }

    @Override
    protected File doInBackground(String... params) {
        // Only params[0] is read. It is passed through ServerSetting.apply before the URL is
        // built.
        String url=params[0];
        File file=null;
        File folder=new File(folderpath);
        if(!folder.exists()){
            folder.mkdirs();
        }
        String path=folderpath+ File.separator+fileName;
        file=new File(path);
        // Any earlier file at the path is deleted and then recreated empty by createNewFile inside
        // the try.
        if(file.exists()){
            file.delete();
        }

        InputStream in=null;
        FileOutputStream out=null;
        int len;
        byte[] buf=new byte[1024];
        long pos=0;
        long totle=0;
        try {
            file.createNewFile();
            URL uL=new URL(ServerSetting.apply(url));
            HttpURLConnection con=(HttpURLConnection) uL.openConnection();
            con.setConnectTimeout(30*1000);
            con.setReadTimeout(30*1000);
            con.setRequestMethod("GET");
            con.setDoInput(true);
            con.connect();
            // getContentLength gives -1 when the server sends no length. p is then negative, the
            // p>=0 check fails, and no progress is published.
            totle=con.getContentLength();
            if(con.getResponseCode()==HttpURLConnection.HTTP_OK) {
                in=con.getInputStream();
                out=new FileOutputStream(file);
                while ((len=in.read(buf))!=-1) {
                    pos+=len;
                    out.write(buf,0,len);
                    // For example, pos 5120 of totle 10240 gives p 50, which is published only if
                    // cprogress is below 50.
                    int p=(int)(pos*100/totle);
                    if(p>=0&&p>cprogress){
                        cprogress=p;
                        this.publishProgress(pos,totle);
                    }
                }
                out.close();
                in.close();
                con.disconnect();
            }else {
                // Any response other than 200 returns null, so onPostExecute posts state 1.
                file=null;
            }
        }catch (Exception e){
            e.printStackTrace();
            // null: onPostExecute reports state 1 (error)
            file=null;
        }

        return file;
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        // state 3: loading
        EventBus.getDefault().post(
                new DownDataEvent(3,values[0]
                        , values[1],null));

    }

    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);
        // Guards against a cancelled task also posting complete or error after onCancelled has
        // posted state 2.
        if(isCancelled()){
            return;
        }
        if(file==null){
            EventBus.getDefault().post(
                    new DownDataEvent(1,0
                            , 0,file));
        }else {
            // state 0: complete
            EventBus.getDefault().post(
                    new DownDataEvent(0,0
                            , 0,file));
        }
    }
}
