/*
 * Groups the calls behind a user's profile view: profile info, that user's courses and topics, and
 * following or unfollowing them. Every method follows one pattern: build a fresh JSON request in
 * mainParam and pass it to CampusRepository, subscribe on the io scheduler and observe on the
 * Android main thread. A response failing resultOK() turns into an IllegalStateException with its
 * status. Lookups emit the payload in result.result, while addFollow and cancelFollow emit the
 * whole Result.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.CourseBean;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.data.bean.UserInfoBean;
import com.calbetra.yoga.data.bean.UsersTopicBean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 * 类名: UserZiLiaoSource
 *
 * 功能: 用户资料、课程、话题与关注
 * </pre>
 */
public class UserZiLiaoSource {

    /**
     * Shared by all five methods and reassigned by each, so it reflects only the latest call's
     * parameters.
     */
    protected JSONObject mainParam;

    public Observable<UserInfoBean> getUserinfo(String uid) {
        try {
            mainParam = new JSONObject();
            mainParam.put("uid", uid);
        } catch (JSONException e) {
            // A failed put is only logged; the request still goes out with the keys added before
            // it.
            e.printStackTrace();
        }
        return CampusRepository.getInstance().getUserinfo(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (!result.resultOK()) {
                        // This check runs after observeOn, so on the main thread; throwing here
                        // routes the status to onError.
                        throw new IllegalStateException(result.getStatus());
                    }
                    return Observable.just(result.result);
                });
    }

    public Observable<CourseBean> getUserCourseList(String item, String uid) {
        try {
            mainParam = new JSONObject();
            // item is sent as given next to uid; this class does not check or default either
            // value.
            mainParam.put("item", item);
            mainParam.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CampusRepository.getInstance().getUserCourseList(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }
                    return Observable.just(result.result);
                });
    }
    /**
     * Same as UserTopicSource.getUserTopicList but with no keywords key in the request.
     */
    public Observable<UsersTopicBean> getUserTopicList(String type, String uid, String item) {
        try {
            mainParam = new JSONObject();
            mainParam.put("type", type);
            mainParam.put("uid", uid);
            mainParam.put("item", item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CampusRepository.getInstance().getUserTopicList(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }
                    return Observable.just(result.result);
                });
    }
    /**
     * Follows the user with this uid; success emits the full Result, failure its status as an
     * error.
     */
    public Observable<Result> addFollow(String uid) {
        try {
            mainParam = new JSONObject();
            mainParam.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CampusRepository.getInstance().addFollow(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }
                    return Observable.just(result);
                });
    }
    /**
     * Mirror of addFollow with the same single uid key, calling the repository's cancelFollow
     * instead.
     */
    public Observable<Result> cancelFollow(String uid) {
        try {
            mainParam = new JSONObject();
            mainParam.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CampusRepository.getInstance().cancelFollow(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }
                    // Passes the response through unchanged once it is known to be OK.
                    return Observable.just(result);
                });
    }
}
