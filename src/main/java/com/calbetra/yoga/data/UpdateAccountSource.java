/*
 * Updates account details and reads them back through the CampusRepository singleton, with both
 * calls wrapped as Observables. Each call resets mainParam, subscribes on the io scheduler and
 * observes on the main thread. Either call fails the stream with the response status when
 * resultOK() is false.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.data.bean.UserAccountBean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateAccountSource {

    protected JSONObject mainParam;

    public Observable<Result> updateAccount(String phone, String name, String zfb_account) {
        // Created before the try, so the later call always gets a non-null body even if a put
        // throws.
        mainParam = new JSONObject();
        try {
            mainParam.put("phone", phone);
            mainParam.put("name", name);
            mainParam.put("zfb_account", zfb_account);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return CampusRepository.getInstance().updateAccount(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    // A false resultOK() becomes onError carrying getStatus() as the message, so
                    // callers see failures only through the error path.
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }else {
                        return Observable.just(result);
                    }
                });
    }


    public Observable<UserAccountBean> getUserAccount() {
        // Empty body: the request carries no parameters of its own.
        mainParam = new JSONObject();

        return CampusRepository.getInstance().getUserAccount(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }else {
                        // Unwraps the Result so subscribers receive the UserAccountBean directly.
                        return Observable.just(result.result);
                    }
                });
    }

}
