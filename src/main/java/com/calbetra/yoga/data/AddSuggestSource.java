/*
 * Sends a suggestion text tied to a course id through the CampusRepository singleton, subscribing
 * on the io scheduler and observing on the Android main thread. A response failing resultOK()
 * becomes an error whose message is its status.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.Result;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddSuggestSource {
    protected JSONObject mainParam;

    //提交建议
    public Observable<Result> addSuggest(String suggest,String courseid) {
        // If put throws, the stack trace is printed and the request is still sent with whatever
        // keys were already set.
        try {
            mainParam = new JSONObject();
            mainParam.put("suggest", suggest);
            mainParam.put("courseid", courseid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return CampusRepository.getInstance()
                .addSuggest(mainParam)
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
