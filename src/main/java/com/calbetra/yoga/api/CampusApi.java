/*
 * Declares the app's HTTP endpoints as a Retrofit interface in which each method returns an RxJava
 * Observable of a Result. Every endpoint is a POST to a relative path under api/, resolved against
 * the Retrofit base URL. Most endpoints send their parameters through a single @QueryMap, so the
 * values travel in the URL query string rather than in the request body. The uploads instead build
 * multipart bodies from file parts plus a map of text parts. The type argument of Result names the
 * payload the caller reads, and methods declared with a raw Result carry no payload type.
 */
package com.calbetra.yoga.api;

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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface CampusApi {

    /**
     * Map keys become query parameter names and the values are converted to strings; Retrofit
     * rejects a null key or value in the map with an IllegalArgumentException.
     */
    @POST("api/user/check_register_info")
    Observable<Result> getCheckRegisterInfo(@QueryMap Map<String, Object> map);

    @POST("api/user/user_register")
    Observable<Result<UserBean>> getUserRegister(@QueryMap Map<String, Object> map);

    /**
     * user_register, request_token and third_request_token all decode into UserBean, so callers
     * read the same user payload after any of them.
     */
    @POST("api/user/request_token")
    Observable<Result<UserBean>> getRequestToken(@QueryMap Map<String, Object> map);

    @POST("api/user/third_request_token")
    Observable<Result<UserBean>> getThirdRequestToken(@QueryMap Map<String, Object> map);

    @POST("api/user/request_resetPwd")
    Observable<Result> getRequestResetPwd(@QueryMap Map<String, Object> map);

    @POST("api/user/get_course_categorys")
    Observable<Result<CourseCategorysBean>> getCourseCategorys(@QueryMap Map<String, Object> map);

    @POST("api/user/get_recommend_course_list")
    Observable<Result<RecommendCourseBean>> getRecommendCourseList(@QueryMap Map<String, Object> map);

    /**
     * This endpoint and the recommended list both decode into RecommendCourseBean, so callers can
     * handle either response the same way.
     */
    @POST("api/user/get_course_list")
    Observable<Result<RecommendCourseBean>> getCourseList(@QueryMap Map<String, Object> map);

    @POST("api/user/get_recommend_user_list")
    Observable<Result<RecommendBean>> getRecommendUserList(@QueryMap Map<String, Object> map);

    @POST("api/user/get_course_detail")
    Observable<Result<CourseDetailBean>> getCourseDetail(@QueryMap Map<String, Object> map);

    @POST("api/user/pay_money")
    Observable<Result<PayMoneyBean>> payMoney(@QueryMap Map<String, Object> map);

    /**
     * Multipart request: image is sent as its own part, and each entry of datas becomes a named
     * text part, so plain fields must be wrapped as RequestBody here instead of going into a query
     * map.
     */
    @Multipart
    @POST("api/user/add_course")
    Observable<Result> addCourse(
            @Part MultipartBody.Part image,
            @PartMap Map<String, RequestBody> datas);

    @POST("api/user/add_topic_comment")
    Observable<Result> addTopicComment(@QueryMap Map<String, Object> map);

    @POST("api/user/like_topic")
    Observable<Result> likeTopic(@QueryMap Map<String, Object> map);

    @POST("api/user/get_topic_comment_list")
    Observable<Result<TopicCommentBean>> getTopicCommentList(@QueryMap Map<String, Object> map);

    @POST("api/user/add_collect")
    Observable<Result> addCollect(@QueryMap Map<String, Object> map);

    @POST("api/user/cancel_collect")
    Observable<Result> cancelCollect(@QueryMap Map<String, Object> map);

    @POST("api/user/add_follow")
    Observable<Result> addFollow(@QueryMap Map<String, Object> map);

    @POST("api/user/cancel_follow")
    Observable<Result> cancelFollow(@QueryMap Map<String, Object> map);


    @POST("api/user/get_active_list")
    Observable<Result<EventBean>> getActiveList(@QueryMap Map<String, Object> map);

    @POST("api/user/get_userinfo")
    Observable<Result<UserInfoBean>> getUserinfo(@QueryMap Map<String, Object> map);

    @POST("api/user/update_userinfo")
    Observable<Result> updateUserinfo(@QueryMap Map<String, Object> map);

    /**
     * The user's own, collected and paid course lists all share CourseBean as their payload.
     */
    @POST("api/user/get_user_course_list")
    Observable<Result<CourseBean>> getUserCourseList(@QueryMap Map<String, Object> map);

    @POST("api/user/get_user_collect_list")
    Observable<Result<CourseBean>> getUserCollectList(@QueryMap Map<String, Object> map);

    @POST("api/user/get_user_paycourse_list")
    Observable<Result<CourseBean>> getUserPaycourseList(@QueryMap Map<String, Object> map);

    @POST("api/user/get_keywords")
    Observable<Result<KeyWordsBean>> getKeywords(@QueryMap Map<String, Object> map);

    @POST("api/user/get_user_follows")
    Observable<Result<UserFollowsBean>> getUserFollows(@QueryMap Map<String, Object> map);

    @POST("api/user/get_user_fans")
    Observable<Result<UserFansBean>> getUserFans(@QueryMap Map<String, Object> map);

    @POST("api/user/get_user_topic_list")
    Observable<Result<UsersTopicBean>> getUserTopicList(@QueryMap Map<String, Object> map);

    @POST("api/user/add_suggest")
    Observable<Result> addSuggest(@QueryMap Map<String, Object> map);

    @POST("api/user/get_user_upload_list")
    Observable<Result<VideoBean>> getUserUploadList(@QueryMap Map<String, Object> map);

    @POST("api/user/get_user_course_income")
    Observable<Result<UserCourseIncomeBean>> getUserCourseIncome(@QueryMap Map<String, Object> map);

    @POST("api/user/get_user_course_tuiguang")
    Observable<Result<UserTuiGuangBean>> getUserCourseTuiguang(@QueryMap Map<String, Object> map);

    @POST("api/user/update_account")
    Observable<Result> updateAccount(@QueryMap Map<String, Object> map);

    @POST("api/user/get_account")
    Observable<Result<UserAccountBean>> getUserAccount(@QueryMap Map<String, Object> map);

    @POST("api/user/out_money")
    Observable<Result> outMoney(@QueryMap Map<String, Object> map);

    /**
     * The advertisement and region endpoints return their payload as a bare list rather than a
     * wrapper bean.
     */
    @POST("api/advertise/get_advertisements")
    Observable<Result<List<AdvertisementsBean>>> getAdvertisements(@QueryMap Map<String, Object> map);

    /**
     * Province, city and area lists all decode into ProvinceBean; which level comes back depends
     * only on the path and the map's parameters.
     */
    @POST("api/basedata/get_province")
    Observable<Result<List<ProvinceBean>>> getProvince(@QueryMap Map<String, Object> map);

    @POST("api/basedata/get_area")
    Observable<Result<List<ProvinceBean>>> getArea(@QueryMap Map<String, Object> map);

    @POST("api/basedata/get_city")
    Observable<Result<List<ProvinceBean>>> getCity(@QueryMap Map<String, Object> map);

    @Multipart
    @POST("api/user/update_photo")
    Observable<Result<PhotoUrlBean>> updatePhoto(
            @Part MultipartBody.Part image,
            @PartMap Map<String, RequestBody> datas);

    /**
     * Sends several files at once: each element of images becomes its own part, in list order,
     * followed by the text parts from datas.
     */
    @Multipart
    @POST("api/user/add_topic")
    Observable<Result> addTopic(
            @Part List<MultipartBody.Part> images,
            @PartMap Map<String, RequestBody> datas);

    @Multipart
    @POST("api/user/upload_video")
    Observable<Result> uploadVideo(
            @Part MultipartBody.Part image,
            @PartMap Map<String, RequestBody> datas);

    /**
     * Like update_photo, this returns a PhotoUrlBean rather than a raw Result.
     */
    @Multipart
    @POST("api/user/update_background")
    Observable<Result<PhotoUrlBean>> updateBackground(
            @Part MultipartBody.Part image,
            @PartMap Map<String, RequestBody> datas);

    /**
     * Declaring or calling a method sends nothing by itself; with the RxJava call adapter, the
     * request runs when the returned Observable is subscribed, and runs again for each new
     * subscription.
     */
    @POST("api/user/delete_video")
    Observable<Result> deleteVideo(@QueryMap Map<String, Object> map);

}
