/*
 * Wraps two registration calls on the CampusRepository singleton as RxJava Observables. Each
 * method builds a new JSON body in mainParam, passes it to the repository, and turns any response
 * whose resultOK() is false into an error. Work is subscribed on the io scheduler, while results
 * and the status check run on the Android main thread.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.data.bean.UserBean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisteredSource {

    /**
     * Request body of the latest call; each method replaces it before building the request, so
     * nothing carries over between calls.
     */
    protected JSONObject mainParam;

    public Observable<Result> getCheckRegisterInfo(String username) {
        try {
            mainParam = new JSONObject();
            mainParam.put("username",username);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return CampusRepository.getInstance().getCheckRegisterInfo(mainParam)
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

    public Observable<UserBean> getUserRegister(String phoneStr, String passwordStr, String numberStr) {
        try {
            mainParam = new JSONObject();
            mainParam.put("username",phoneStr);
            mainParam.put("codeidentity",numberStr);
            mainParam.put("password",passwordStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return CampusRepository.getInstance().getUserRegister(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }else {
                        // Emits only the payload field, whereas the check above emits the whole
                        // Result.
                        return Observable.just(result.result);
                    }
                });
    }
}
