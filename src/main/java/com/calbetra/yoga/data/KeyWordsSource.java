/*
 * Fetches the keyword list by sending an empty JSON body through CampusRepository, subscribing on
 * the IO scheduler and unwrapping the KeyWordsBean on the Android main thread.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.KeyWordsBean;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KeyWordsSource {

    protected JSONObject mainParam;

    public Observable<KeyWordsBean> getKeywords(){
        // No keys are put, so no JSONException can arise and no try block surrounds this.
        mainParam = new JSONObject();
        return CampusRepository.getInstance()
                .getKeywords(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }
                    return Observable.just(result.result);
                });
    }

}
