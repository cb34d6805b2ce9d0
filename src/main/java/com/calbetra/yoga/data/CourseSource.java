/*
 * Fetches a user's course list: uid and item go into a fresh JSON body, CampusRepository's
 * getUserPayCourseList sends it with subscription on the IO scheduler, and the unwrapped
 * CourseBean reaches subscribers on the Android main thread.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.CourseBean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseSource {

    protected JSONObject mainParam;

    public Observable<CourseBean> getUserCourseList(String uid,String item){
        try {
            mainParam = new JSONObject();
            mainParam.put("item",item);
            mainParam.put("uid",uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CampusRepository.getInstance()
                .getUserPayCourseList(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    // Runs on the main thread because it comes after observeOn; a failed reply
                    // ends the stream with onError, so subscribers get no CourseBean.
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }
                    return Observable.just(result.result);
                });
    }

}
