/*
 * Wraps the calls of the CampusApi Retrofit interface so that callers pass only a JSON object of
 * request fields and get back an RxJava Observable of a Result. Each wrapper nests that object
 * under "main" and adds an "extend" object carrying the version, the terminal type and the stored
 * token. It then serializes the whole envelope into one field named "param": getParams builds it
 * for plain calls, and getRequestParams builds it as a text/plain part for multipart uploads. The
 * constructor builds the HTTP client and Retrofit service that every wrapper reaches through a
 * static field. With the RxJava adapter, a returned Observable sends its request only when
 * subscribed.
 */
package com.calbetra.yoga.api;

import android.util.Log;

import com.google.gson.Gson;
import com.yalantis.ucrop.entity.LocalMedia;
import com.calbetra.yoga.Constant;
import com.calbetra.yoga.data.bean.AdvertisementsBean;
import com.calbetra.yoga.data.bean.CourseBean;
import com.calbetra.yoga.data.bean.CourseCategorysBean;
import com.calbetra.yoga.data.bean.CourseDetailBean;
import com.calbetra.yoga.data.bean.EventBean;
import com.calbetra.yoga.data.bean.KeyWordsBean;
import com.calbetra.yoga.data.bean.PayMoneyBean;
import com.calbetra.yoga.data.bean.PhotoUrlBean;
import com.calbetra.yoga.data.bean.ProvinceBean;
import com.calbetra.yoga.data.bean.RecommendBean;
import com.calbetra.yoga.data.bean.RecommendCourseBean;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.data.bean.TopicCommentBean;
import com.calbetra.yoga.data.bean.UserAccountBean;
import com.calbetra.yoga.data.bean.UserBean;
import com.calbetra.yoga.data.bean.UserCourseIncomeBean;
import com.calbetra.yoga.data.bean.UserFansBean;
import com.calbetra.yoga.data.bean.UserFollowsBean;
import com.calbetra.yoga.data.bean.UserInfoBean;
import com.calbetra.yoga.data.bean.UserTuiGuangBean;
import com.calbetra.yoga.data.bean.UsersTopicBean;
import com.calbetra.yoga.data.bean.VideoBean;
import com.calbetra.yoga.utils.PreferenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class CampusRepository {

    /**
     * Every endpoint path declared in CampusApi resolves against this root, and Retrofit requires
     * a base URL that ends in a slash.
     */
    public static final String BASE_URL = "https://api.backend.example:9999/";
    /**
     * Static, so it is shared by all instances and replaced each time the constructor runs; the
     * wrappers read it at call time and so use whichever service was built last.
     */
    private static CampusApi campusApi;
    /**
     * Reused envelope parts: each request overwrites the same keys instead of adding new ones, so
     * an instance holds only the values of its latest request.
     */
    protected JSONObject extendParam = new JSONObject();
    protected JSONObject param = new JSONObject();

    /**
     * Builds the logging client and the Retrofit service, then stores the service in the static
     * field.
     */
    private CampusRepository() {
        //获取日志对象
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i("---", "==OKHTTP=" + message);
            }
        });

        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(logging)
                .build();
        //设置拦截的等级
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);


        // The RxJava adapter lets CampusApi methods return Observable, and the Gson converter
        // turns response bodies into Result and its bean types.
        campusApi = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .baseUrl(BASE_URL)
                .client(httpClient)
                .build()
                .create(CampusApi.class);

    }

    /**
     * Returns a fresh instance on every call, so each call rebuilds the client and service and
     * gives the caller its own envelope objects.
     */
    public static CampusRepository getInstance() {
        return new CampusRepository();
    }

    /**
     * Builds the envelope for multipart endpoints. Example: mainParam {"page":1} with stored token
     * t gives a param text whose main holds {"page":1} and whose extend holds version "1.0",
     * terminal "1" and token "t". Key order may vary. The text is sent as a part named param
     * beside the file parts.
     */
    private Map<String, RequestBody> getRequestParams(JSONObject mainParam) {
        // Writes the shared Constant fields before they are read, so the version and terminal sent
        // are always 1.0 and 1, whatever was stored there before.
        Constant.API_VERSION = "1.0";
        Constant.TERMINAL_TYPE = "1";

        try {
            extendParam.put("version", Constant.API_VERSION);
            extendParam.put("terminal", Constant.TERMINAL_TYPE);
            // Read from preferences on every request, so a token saved or cleared after this
            // instance was created is still picked up.
            String token = PreferenceUtil.getString("token", "");
            extendParam.put("token", token);
            // org.json removes a key that is put with null, so a null mainParam leaves main out of
            // the envelope.
            param.put("main", mainParam);
            param.put("extend", extendParam);
        } catch (JSONException e) {
            Log.d("CampusRepository", "拼写json失败");
        }
        Map<String, RequestBody> params = new HashMap<>();
        // The whole envelope travels as one string, so the server receives no separate form
        // fields.
        params.put("param", RequestBody.create(MediaType.parse("text/plain"), param.toString()));
        return params;
    }

    /**
     * Same envelope as getRequestParams, but the string goes into the map unwrapped, for endpoints
     * that take plain fields instead of multipart parts.
     */
    protected Map<String, Object> getParams(JSONObject mainParam) {
        Constant.API_VERSION = "1.0";
        Constant.TERMINAL_TYPE = "1";

        try {
            extendParam.put("version", Constant.API_VERSION);
            extendParam.put("terminal", Constant.TERMINAL_TYPE);
            String token = PreferenceUtil.getString("token", "");
            extendParam.put("token", token);
            param.put("main", mainParam);
            param.put("extend", extendParam);
        } catch (JSONException e) {
            Log.d("CampusRepository", "拼写json失败");
        }

        Map<String, Object> params = new HashMap<>();
        params.put("param", param.toString());
        return params;
    }

    /**
     * 注册检查
     */
    public Observable<Result> getCheckRegisterInfo(JSONObject mainParam) {
        return campusApi.getCheckRegisterInfo(this.getParams(mainParam));
    }

    /**
     * This and the other non-upload wrappers follow one pattern: build the envelope with getParams
     * and hand it to the matching CampusApi method. None checks mainParam or handles errors, so
     * failures reach the subscriber through the Observable.
     */
    public Observable<Result<UserBean>> getUserRegister(JSONObject mainParam) {
        return campusApi.getUserRegister(this.getParams(mainParam));
    }

    public Observable<Result<UserBean>> getRequestToken(JSONObject mainParam) {
        return campusApi.getRequestToken(this.getParams(mainParam));
    }


    public Observable<Result<UserBean>> getThirdRequestToken(JSONObject mainParam) {
        return campusApi.getThirdRequestToken(this.getParams(mainParam));
    }


    public Observable<Result> getRequestResetPwd(JSONObject mainParam) {
        return campusApi.getRequestResetPwd(this.getParams(mainParam));
    }

    public Observable<Result<EventBean>> getActiveList(JSONObject mainParam) {
        return campusApi.getActiveList(this.getParams(mainParam));
    }

    public Observable<Result<RecommendCourseBean>> getRecommendCourseList(JSONObject mainParam) {
        return campusApi.getRecommendCourseList(this.getParams(mainParam));
    }

    public Observable<Result<RecommendCourseBean>> getCourseList(JSONObject mainParam) {
        return campusApi.getCourseList(this.getParams(mainParam));
    }

    public Observable<Result<List<AdvertisementsBean>>> getAdvertisements(JSONObject mainParam) {
        return campusApi.getAdvertisements(this.getParams(mainParam));
    }

    public Observable<Result<VideoBean>> getUserUploadList(JSONObject mainParam) {
        return campusApi.getUserUploadList(this.getParams(mainParam));
    }

    /**
     * Sends the file at file_path as part data, typed video/mp4, with the envelope as part param.
     * The path is not checked here; OkHttp reads the file only when the request body is written,
     * so a missing file surfaces as an error on the Observable.
     */
    public Observable<Result> uploadVideo(String file_path, JSONObject mainParam) {
        File file = new File(file_path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("video/mp4"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("data", file.getName(), requestFile);
        return campusApi.uploadVideo(body, this.getRequestParams(mainParam));
    }

    public Observable<Result<CourseBean>> getUserCourseList(JSONObject mainParam) {
        return campusApi.getUserCourseList(this.getParams(mainParam));
    }

    public Observable<Result<CourseBean>> getUserPayCourseList(JSONObject mainParam) {
        return campusApi.getUserPaycourseList(this.getParams(mainParam));
    }


    public Observable<Result<CourseBean>> getUserCollectList(JSONObject mainParam) {
        return campusApi.getUserCollectList(this.getParams(mainParam));
    }

    public Observable<Result<KeyWordsBean>> getKeywords(JSONObject mainParam) {
        return campusApi.getKeywords(this.getParams(mainParam));
    }

    public Observable<Result<UserFansBean>> getUserFans(JSONObject mainParam) {
        return campusApi.getUserFans(this.getParams(mainParam));
    }

    public Observable<Result<UserFollowsBean>> getUserFollows(JSONObject mainParam) {
        return campusApi.getUserFollows(this.getParams(mainParam));
    }

    public Observable<Result> deleteVideo(JSONObject mainParam) {
        return campusApi.deleteVideo(this.getParams(mainParam));
    }

    public Observable<Result> cancelFollow(JSONObject mainParam) {
        return campusApi.cancelFollow(this.getParams(mainParam));
    }

    public Observable<Result> addFollow(JSONObject mainParam) {
        return campusApi.addFollow(this.getParams(mainParam));
    }


    /**
     * type chooses the endpoint: 1 for cities, 2 for areas, and any other value, such as 0 or 3,
     * for provinces. All three return a ProvinceBean list and use the same envelope.
     */
    public Observable<Result<List<ProvinceBean>>> getProvince(JSONObject mainParam, int type) {

        if (type == 1) {
            return campusApi.getCity(this.getParams(mainParam));
        } else if (type == 2) {
            return campusApi.getArea(this.getParams(mainParam));
        } else {
            return campusApi.getProvince(this.getParams(mainParam));
        }
    }

    public Observable<Result<UserInfoBean>> getUserinfo(JSONObject mainParam) {
        return campusApi.getUserinfo(this.getParams(mainParam));
    }


    /**
     * Uploads one image as part data, typed multipart/form-data. type 0 sends it to updatePhoto;
     * any other value, for example 1, sends it to updateBackground.
     */
    public Observable<Result<PhotoUrlBean>> updatePhoto(String file_path, JSONObject mainParam, int type) {


        File file = new File(file_path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("data", file.getName(), requestFile);

        if (type == 0) {
            return campusApi.updatePhoto(body, this.getRequestParams(mainParam));
        } else {
            return campusApi.updateBackground(body, this.getRequestParams(mainParam));
        }
    }


    public Observable<Result<RecommendBean>> getRecommendUserList(JSONObject mainParam) {
        return campusApi.getRecommendUserList(this.getParams(mainParam));
    }

    public Observable<Result> updateUserinfo(JSONObject mainParam) {
        return campusApi.updateUserinfo(this.getParams(mainParam));
    }

    public Observable<Result<CourseDetailBean>> getCourseDetail(JSONObject mainParam) {
        return campusApi.getCourseDetail(this.getParams(mainParam));
    }

    public Observable<Result> addCollect(JSONObject mainParam) {
        return campusApi.addCollect(this.getParams(mainParam));
    }

    public Observable<Result> cancelCollect(JSONObject mainParam) {
        return campusApi.cancelCollect(this.getParams(mainParam));
    }


    /**
     * Takes the JSON first and the path second, the reverse of uploadVideo and updatePhoto. The
     * file goes as part data, with the envelope as param.
     */
    public Observable<Result> addCourse(JSONObject mainParam, String file_path) {

        File file = new File(file_path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("data", file.getName(), requestFile);
        return campusApi.addCourse(body, this.getRequestParams(mainParam));
    }

    public Observable<Result<CourseCategorysBean>> getCourseCategorys(JSONObject mainParam) {
        return campusApi.getCourseCategorys(this.getParams(mainParam));
    }

    public Observable<Result> updateAccount(JSONObject mainParam) {
        return campusApi.updateAccount(this.getParams(mainParam));
    }

    public Observable<Result> addSuggest(JSONObject mainParam) {
        return campusApi.addSuggest(this.getParams(mainParam));
    }

    public Observable<Result<UsersTopicBean>> getUserTopicList(JSONObject mainParam) {
        return campusApi.getUserTopicList(this.getParams(mainParam));
    }

    /**
     * Builds one part per media item in list order, all under the same name data. An empty list
     * sends only the param part.
     */
    public Observable<Result> addTopic(List<LocalMedia> mDataList, JSONObject mainParam) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (LocalMedia item : mDataList) {
            String file_path = null;
            // Uses the compressed copy when the item reports one, otherwise the original path.
            if (item.isCompressed()){
                file_path = item.getCompressPath();
            }else {
                file_path = item.getPath();
            }
            File file = new File(file_path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);


            MultipartBody.Part part = MultipartBody.Part.createFormData("data", file.getName(), requestBody);

            parts.add(part);
        }

        // The envelope is built once for the whole topic, after all file parts are collected.
        return campusApi.addTopic(parts, this.getRequestParams(mainParam));
    }

    public Observable<Result> addTopicComment(JSONObject mainParam) {
        return campusApi.addTopicComment(this.getParams(mainParam));
    }

    public Observable<Result> likeTopic(JSONObject mainParam) {
        return campusApi.likeTopic(this.getParams(mainParam));
    }


    public Observable<Result<TopicCommentBean>> getTopicCommentList(JSONObject mainParam) {
        return campusApi.getTopicCommentList(this.getParams(mainParam));
    }

    public Observable<Result<PayMoneyBean>> payMoney(JSONObject mainParam) {
        return campusApi.payMoney(this.getParams(mainParam));
    }

    public Observable<Result<UserAccountBean>> getUserAccount(JSONObject mainParam) {
        return campusApi.getUserAccount(this.getParams(mainParam));
    }

    public Observable<Result> outMoney(JSONObject mainParam) {
        return campusApi.outMoney(this.getParams(mainParam));
    }

    public Observable<Result<UserCourseIncomeBean>> getUserCourseIncome(JSONObject mainParam) {
        return campusApi.getUserCourseIncome(this.getParams(mainParam));
    }

    public Observable<Result<UserTuiGuangBean>> getUserCourseTuiguang(JSONObject mainParam) {
        return campusApi.getUserCourseTuiguang(this.getParams(mainParam));
    }

}
