/*
 * Requests the user's collected course list for one item value and emits the CourseBean payload on
 * the main thread. The request runs on the io scheduler, and a response with resultOK() false
 * fails the stream with its status text.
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

public class UserCollectListSource {

    protected JSONObject mainParam;

    public Observable<CourseBean> getUserCollectList(String item) {
        try {
            mainParam = new JSONObject();
            // The only request parameter; if put throws, the call is made with an empty body.
            mainParam.put("item", item);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return CampusRepository.getInstance().getUserCollectList(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }else {
                        // Emits the CourseBean payload rather than the whole Result.
                        return Observable.just(result.result);
                    }
                });
    }
}
