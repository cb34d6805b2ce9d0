/*
 * OkGo 的替身(stand-in):POST 请求。有文件或 isMultipart(true) 时发 multipart/form-data,
 * 否则发表单;由 OkHttp 异步发送,网络失败按 OkGo 的重试次数再试,结果在主线程回调:
 * HTTP 2xx 走 onSuccess,其他状态码走 onError(异常信息为状态码)。
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequest {
    private final String url;
    private Object tag;
    private boolean isMultipart;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, List<File>> files = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    public PostRequest params(Map<String, String> map) {
        params.putAll(map);
        return this;
    }

    public PostRequest params(String key, File file) {
        List<File> list = new ArrayList<>();
        list.add(file);
        return addFileParams(key, list);
    }

    public PostRequest addFileParams(String key, List<File> list) {
        if (!files.containsKey(key)) files.put(key, new ArrayList<>());
        files.get(key).addAll(list);
        return this;
    }

    /**
     * Only onSuccess or onError is called here; OkGo's callbacks also get onBefore before sending
     * and onAfter when done.
     */
    public void execute(StringCallback callback) {
        RequestBody body;
        if (isMultipart || !files.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                mb.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, List<File>> e : files.entrySet()) {
                for (File f : e.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    MediaType mt = MediaType.parse(type != null ? type : "application/octet-stream");
                    mb.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(mt, f));
                }
            }
            body = mb.build();
        } else {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                fb.add(e.getKey(), e.getValue());
            }
            body = fb.build();
        }
        Request request = new Request.Builder().url(url).tag(tag).post(body).build();
        Handler main = new Handler(Looper.getMainLooper());
        OkGo okGo = OkGo.getInstance();
        okGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            int tries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (tries++ < okGo.getRetryCount() && !call.isCanceled()) {
                    call.clone().enqueue(this);
                    return;
                }
                if (okGo.isPrintException()) e.printStackTrace();
                main.post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String s = response.body().string();
                    if (response.isSuccessful()) {
                        main.post(() -> callback.onSuccess(s, call, response));
                    } else {
                        main.post(() -> callback.onError(call, response,
                                new IllegalStateException(String.valueOf(response.code()))));
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }
}
