/*
 * Connects a VideoView screen to the video backend: it loads a user's uploaded video list, uploads
 * a local file, and deletes a video by id. The list and delete calls check connectivity first,
 * then subscribe to Observables from VideoSource, move delivery to the Android main thread and
 * report loading, success or error to the view. The upload skips VideoSource and posts a multipart
 * form through OkGo, wrapping its fields in a JSON object with a main part and an extend part
 * holding version, terminal and token. Both Rx subscriptions are passed to the inherited
 * addSubscription.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.calbetra.yoga.Constant;
import com.calbetra.yoga.data.VideoSource;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.data.bean.VideoBean;
import com.calbetra.yoga.utils.NetUtil;
import com.calbetra.yoga.utils.PreferenceUtil;
import com.calbetra.yoga.view.VideoView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoPresenter extends Presenter {

    private VideoView mView;
    private Context mContext;
    private VideoSource mSource;

    /**
     * The VideoSource is created here, so each presenter owns its own source; the context is used
     * for the network check and the fallback Toasts.
     */
    public VideoPresenter(Context context, VideoView view) {
        this.mContext = context;
        this.mView = view;
        mSource = new VideoSource();
    }

    /**
     * //视频列表
     */
    public void getUserUploadList(String uid,String item) {
        // When offline the view only gets onNoNetwork; no request is built and loading is never
        // shown.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
        } else {
            Subscription subscription = mSource.getUserUploadList(uid,item)
                    .observeOn(Schedulers.io())
                    .doOnSubscribe(() -> mView.showLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<VideoBean>() {
                        @Override
                        public void onCompleted() {
                            // hideLoading runs both here and in onNext, so a view must tolerate it
                            // being called twice.
                            mView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideLoading();
                            // If showError itself throws, a Toast with a fixed network error
                            // message is shown instead.
                            try {
                                mView.showError(e.getMessage());
                            } catch (Exception e1) {
                                Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onNext(VideoBean bean) {
                            mView.hideLoading();
                            mView.success(bean);
                        }

                    });
            addSubscription(subscription);

        }
    }
    /**
     * //上传视频
     */
    public void uploadVideo(String uid,String name,String data) {
        //1.处理json请求参数
        JSONObject mainParam = new JSONObject();
        try {
            try {
                mainParam.put("uid", uid);
                // The name is URL-encoded before going into the JSON, so a name like "my yoga" is
                // sent as "my+yoga".
                mainParam.put("name", URLEncoder.encode(name, "UTF-8"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This writes the shared Constant fields, so other readers of them see "1.0" and "1" once
        // an upload has started.
        Constant.API_VERSION = "1.0";
        Constant.TERMINAL_TYPE = "1";
        JSONObject extendParam = new JSONObject();
        JSONObject param = new JSONObject();
        try {
            extendParam.put("version", Constant.API_VERSION);
            extendParam.put("terminal", Constant.TERMINAL_TYPE);
            String userToken =  PreferenceUtil.getString("token", "");
            extendParam.put("token", userToken);
            param.put("main", mainParam);
            param.put("extend", extendParam);
        } catch (JSONException e1) {
            // A failure here is only logged; the request is still sent with whatever param held at
            // that point.
            Log.d("CampusRepository", "拼写json失败");
        }
        Map<String, String> params = new HashMap<>();
        // The whole JSON travels as one form field named param, beside the file part named data.
        params.put("param", param.toString());

        // Loading is shown before the request is queued; onSuccess and onError both hide it again.
        mView.showLoading();

        String url = "https://video-service.example:9999/api/user/upload_video";
        // data is a local file path; the request is tagged with this presenter and sent as
        // multipart.
        OkGo.post(url).tag(this).isMultipart(true).params(params)
                .params("data", new File(data))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        mView.hideLoading();
                        mView.successUploadVideo();

                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The superclass onError runs first, then the view is told in the same way
                        // as in the list request.
                        super.onError(call, response, e);
                        mView.hideLoading();
                        try {
                            mView.showError(e.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * 删除视频
     */
    public void deleteVideo(String video_id) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
        } else {

            // Same flow as the list request but with Result items; only the arrival of a Result
            // matters, its content is not read.
            Subscription subscription = mSource.deleteVideo(video_id)
                    .observeOn(Schedulers.io())
                    .doOnSubscribe(() -> mView.showLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Result>() {
                        @Override
                        public void onCompleted() {
                            mView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideLoading();
                            try {
                                mView.showError(e.getMessage());
                            } catch (Exception e1) {
                                Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onNext(Result result) {
                            mView.hideLoading();
                            mView.successDelete();
                        }

                    });

            addSubscription(subscription);
        }

    }

}
