/*
 * Sends a money and account pair to CampusRepository.outMoney and returns the response as an
 * Observable. The response is delivered on the main thread, and the stream fails with the response
 * status as its message when resultOK() is false.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.Result;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TiXianSource {

    protected JSONObject mainParam;

    public Observable<Result> outMoney(String money, String account) {
        try {
            mainParam = new JSONObject();
            mainParam.put("money",money);
            mainParam.put("account",account);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return CampusRepository.getInstance().outMoney(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }else {
                        return Observable.just(result);
                    }
                });
    }
}
