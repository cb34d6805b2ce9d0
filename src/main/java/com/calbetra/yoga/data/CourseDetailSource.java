/*
 * Builds JSON request bodies for a course's detail and for adding or removing the course from the
 * user's collection, then hands each body to the shared CampusRepository singleton. Each method
 * returns an Observable that subscribes on the IO scheduler and delivers on the Android main
 * thread. Each method puts a fresh JSONObject in the shared mainParam field before the repository
 * call, so the object already passed to the repository is not touched by a later call. A reply
 * whose resultOK() is false becomes an IllegalStateException carrying getStatus() as its message.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.CourseDetailBean;
import com.calbetra.yoga.data.bean.Result;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseDetailSource  {

    /**
     * Holds the body of the most recent request; every method replaces it, so it is not a record
     * of any earlier call.
     */
    protected JSONObject mainParam;

    public Observable<CourseDetailBean> getCourseDetail(String id){
        try {
            mainParam = new JSONObject();
            mainParam.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CampusRepository.getInstance()
                .getCourseDetail(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }
                    return Observable.just(result.result);
                });
    }

    public Observable<Result> addCollect(String courseid){
        try {
            mainParam = new JSONObject();
            mainParam.put("courseid",courseid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CampusRepository.getInstance()
                .addCollect(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }
                    // Unlike getCourseDetail, this passes on the whole Result wrapper rather than
                    // an inner payload.
                    return Observable.just(result);
                });
    }

    public Observable<Result> cancelCollect(String courseid){
        try {
            mainParam = new JSONObject();
            mainParam.put("courseid",courseid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CampusRepository.getInstance()
                .cancelCollect(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }
                    return Observable.just(result);
                });
    }

}
