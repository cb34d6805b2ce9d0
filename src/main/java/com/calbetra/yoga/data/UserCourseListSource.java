/*
 * Requests a course list filtered by item and uid and emits the CourseBean payload on the main
 * thread. The request runs on the io scheduler, and a response with resultOK() false becomes an
 * error carrying its status.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.CourseBean;
import com.calbetra.yoga.data.bean.Result;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserCourseListSource {

    protected JSONObject mainParam;

    public Observable<CourseBean> getUserCourseList(String item, String uid) {
        try {
            mainParam = new JSONObject();
            mainParam.put("item", item);
            // Both keys go in one try block, so if the first put throws, uid is never added.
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
                    }else {
                        // Unwrapped payload; subscribers never see the Result wrapper on success.
                        return Observable.just(result.result);
                    }
                });
    }
}
