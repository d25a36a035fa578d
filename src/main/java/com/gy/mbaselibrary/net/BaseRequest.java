package com.gy.mbaselibrary.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One HTTP request: sent off the main thread to ServerSetting.apply(url) through one shared
 * OkHttpClient; the Gson-parsed bean (or the error) reaches the listener on the main thread with
 * the url as the caller wrote it. Null parameter values are left out.
 */
public class BaseRequest {

    /** Receiver of request results; the three maps are the parameters, files and headers sent. */
    public interface ActivityResponseListener {
        <T> void success(String url, String method, T t, String result, Object extra, Map<String, Object> params,
                         Map<String, String> files, Map<String, String> headers);

        void fail(String url, String method, Exception e, Object extra, Map<String, Object> params,
                  Map<String, String> files, Map<String, String> headers);

        void parseNetworkResponse(String url, String method, List<String> listFiles);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final NetType type;
    private final String url;
    private final Map<String, Object> params;
    private final Class<? extends BaseBean> clz;
    private final ActivityResponseListener listener;

    public BaseRequest(NetType type, String url, Map<String, ?> params, Class<? extends BaseBean> clz,
                       ActivityResponseListener listener) {
        this.type = type;
        this.url = url;
        this.params = params == null ? new HashMap<String, Object>() : new HashMap<String, Object>(params);
        this.clz = clz == null ? BaseBean.class : clz;
        this.listener = listener;
    }

    public void execute() {
        HttpUrl target = HttpUrl.parse(String.valueOf(ServerSetting.apply(url)));
        if (target == null) {
            deliver(null, null, new IllegalArgumentException("bad url: " + url));
            return;
        }
        Request.Builder request = new Request.Builder();
        if (type == NetType.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            request.url(target).post(form.build());
        } else {
            HttpUrl.Builder query = target.newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            request.url(query.build());
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String raw = body == null ? "" : body.string();
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    BaseBean bean = GSON.fromJson(raw, clz);
                    if (bean == null) throw new IOException("empty response");
                    deliver(bean, raw, null);
                } catch (Exception e) {
                    deliver(null, null, e);
                }
            }
        });
    }

    private void deliver(final BaseBean bean, final String raw, final Exception e) {
        if (listener == null) return;
        final String method = type == NetType.POST ? "POST" : "GET";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> files = new HashMap<>();
                Map<String, String> headers = new HashMap<>();
                if (e == null) {
                    listener.success(url, method, bean, raw, null, params, files, headers);
                } else {
                    listener.fail(url, method, e, null, params, files, headers);
                }
            }
        });
    }
}
