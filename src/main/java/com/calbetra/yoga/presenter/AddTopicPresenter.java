/*
 * Posts a new topic with file attachments as a multipart request sent directly with OkGo. The text
 * is URL-encoded into a "main" JSON object with an empty title. An "extend" object carries the
 * version, terminal type and stored token. Both are nested into one object sent as the "param"
 * form field, with the files under "data". The server's JSON reply is parsed into Result and
 * routed to success or showError.
 */
package com.calbetra.yoga.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.calbetra.yoga.Constant;
import com.calbetra.yoga.data.AddTopicSource;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.utils.NetUtil;
import com.calbetra.yoga.utils.PreferenceUtil;
import com.calbetra.yoga.view.AddTopicView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AddTopicPresenter extends Presenter {
    private Context mContext;
    private AddTopicView mView;
    private AddTopicSource mSource;
    public AddTopicPresenter(Context context, AddTopicView view) {
        this.mContext = context;
        this.mView = view;
        mSource = new AddTopicSource();
    }

    public void addTopic(String content,List<File> files){
        if(NetUtil.isNetworkAvailable(mContext)) {
            JSONObject mainParam = new JSONObject();
            try {
                // The inner catch handles JSON errors and the outer one handles encoding errors.
                // If encoding fails, main keeps the empty title but has no content key.
                try {
                    mainParam.put("title","");
                    mainParam.put("content", URLEncoder.encode(content,"UTF-8"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // These assignments overwrite static fields in Constant, so other code that reads
            // API_VERSION or TERMINAL_TYPE afterwards sees these values.
            Constant.API_VERSION = "1.0";
            Constant.TERMINAL_TYPE = "1";

            JSONObject extendParam = new JSONObject();
            JSONObject param = new JSONObject();
            try {
                extendParam.put("version",Constant.API_VERSION);
                extendParam.put("terminal",Constant.TERMINAL_TYPE);
                // The token is read from preferences and falls back to an empty string when none
                // is stored, so the request is still sent.
                String token = PreferenceUtil.getString("token","");
                extendParam.put("token",token);

                param.put("main",mainParam);
                param.put("extend",extendParam);
            } catch (JSONException e) {
                Log.d("CampusRepository","拼写json失败");
            }


            Map<String,String> paramMap = new HashMap<String, String>();
            // The nested JSON is sent as a single string field. If building it failed above, the
            // keys added before the exception are still included.
            paramMap.put("param",param.toString());
            // Loading is shown directly here because this request has no Observable with
            // doOnSubscribe to trigger it.
            mView.showLoading();
            String url = "https://app-server.example:9999/api/user/add_topic";
            // The tag marks requests with this presenter instance, and every file in the list is
            // attached under the one key "data".
            OkGo.post(url)
                    //这里的tag表示这个请求的标识,可以忽略
                    .tag(this)
                    .isMultipart(true)
                    .params(paramMap)
                    .addFileParams("data", files)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String json, Call call, Response response) {
                            mView.hideLoading();
                            // 状态不是 100（如 201 已被禁言）按失败处理
                            Result result = new Gson().fromJson(json, Result.class);
                            if (result.resultOK()) {
                                mView.success();
                            } else {
                                mView.showError(result.getStatus());
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // super is called first so StringCallback's own error handling still
                            // runs before the view is notified.
                            super.onError(call, response, e);
                            mView.hideLoading();
                            try {
                                mView.showError(e.getMessage());
                            } catch (Exception x) {
                                Toast.makeText(mContext, "网络异常，请检查你的网络", Toast.LENGTH_LONG).show();
                            }
                        }


                        @Override
                        public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                        }
                    });
        } else {
            mView.onNoNetwork();
        }
    }
}
