/*
 * Fetches the user's account through CampusRepository.getUserAccount with an empty JSON body. It
 * emits the unwrapped UserAccountBean on the main thread, or fails with the response status when
 * resultOK() is false.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.data.bean.UserAccountBean;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserAccountSource {

    protected JSONObject mainParam;


    public Observable<UserAccountBean> getUserAccount() {
        mainParam = new JSONObject();

        return CampusRepository.getInstance().getUserAccount(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    // Throwing inside flatMap turns a failed response into onError rather than an
                    // emitted item.
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }else {
                        return Observable.just(result.result);
                    }
                });
    }

}
