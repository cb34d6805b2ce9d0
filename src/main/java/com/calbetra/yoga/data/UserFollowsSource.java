/*
 * Lists the users a given uid follows and can cancel a follow, both through the CampusRepository
 * singleton. Each method replaces mainParam with a body holding only uid, then runs the request on
 * the io scheduler. Results come back on the main thread, and a response with resultOK() false
 * fails with its status.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.data.bean.UserFollowsBean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserFollowsSource {

    /**
     * Overwritten by each method before use; it carries no state from one call to the next.
     */
    protected JSONObject mainParam;

    public Observable<UserFollowsBean> getUserFollows(String uid) {
        try {
            mainParam = new JSONObject();
            mainParam.put("uid",uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return CampusRepository.getInstance().getUserFollows(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }else {
                        // Emits the UserFollowsBean payload, unwrapped from the Result.
                        return Observable.just(result.result);
                    }
                });
    }

    /**
     * Same request and handling as cancelFollow in UserFansSource: a uid body sent to
     * CampusRepository.cancelFollow.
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
                        // Passes the Result through unchanged once resultOK() holds.
                        return Observable.just(result);
                    }
                });
    }

}
