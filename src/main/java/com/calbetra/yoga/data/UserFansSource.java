/*
 * Offers three uid-keyed calls on the CampusRepository singleton: list a user's fans, cancel a
 * follow and add a follow. Each method overwrites mainParam with a body holding only uid,
 * subscribes on the io scheduler and observes on the main thread. A response whose resultOK() is
 * false becomes onError with the status as message. The fans call emits the unwrapped
 * UserFansBean; the two follow calls emit the whole Result.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.data.bean.UserFansBean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserFansSource {

    /**
     * Shared by all three methods and replaced on every call, so it reflects only the most recent
     * request.
     */
    protected JSONObject mainParam;

    public Observable<UserFansBean> getUserFans(String uid) {
        try {
            mainParam = new JSONObject();
            mainParam.put("uid",uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return CampusRepository.getInstance().getUserFans(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    // result is the Result wrapping UserFansBean.
                    if (!result.resultOK()) {
                        // Reached on the main thread; the failure reaches subscribers as onError,
                        // not as an item.
                        throw new IllegalStateException(result.getStatus());
                    }else {
                        return Observable.just(result.result);
                    }
                });
    }

    /**
     * Builds the same body as getUserFans and differs only in the repository endpoint it calls.
     */
    public Observable<Result> cancelFollow(String uid) {
        try {
            mainParam = new JSONObject();
            mainParam.put("uid",uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return CampusRepository.getInstance().cancelFollow(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }else {
                        // The whole Result is passed through, so callers can read its status after
                        // a successful cancel.
                        return Observable.just(result);
                    }
                });
    }

    /**
     * Mirror of cancelFollow: same uid body and same checks, but sent to addFollow.
     */
    public Observable<Result> addFollow(String uid) {
        try {
            mainParam = new JSONObject();
            mainParam.put("uid",uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return CampusRepository.getInstance().addFollow(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }else {
                        // Emits the Result itself, as cancelFollow does.
                        return Observable.just(result);
                    }
                });
    }

}
