/*
 * Obtains a UserBean by two login routes: a username and password with an identify value, or a
 * third-party account described by uid, type, nickname and photo. Each method fills a fresh JSON
 * body in the shared mainParam field and sends it through CampusRepository on the IO scheduler. It
 * then emits the unwrapped user on the Android main thread, or an IllegalStateException holding
 * the status when resultOK() is false.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.UserBean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginSource {

    protected JSONObject mainParam;

    public Observable<UserBean> getRequestToken(String phoneStr,String passwordStr,String identify){
        // If put throws, the stack trace is printed and the request still goes out with whatever
        // keys were added before the failure.
        try {
            mainParam = new JSONObject();
            mainParam.put("username",phoneStr);
            mainParam.put("identify",identify);
            mainParam.put("password",passwordStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CampusRepository.getInstance()
                .getRequestToken(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }
                    return Observable.just(result.result);
                });
    }

    /**
     * Shares the reply handling of getRequestToken; only the body keys and the repository call
     * differ.
     */
    public Observable<UserBean> getThirdRequestToken(String uid,String type,String nickname,String photo){
        try {
            mainParam = new JSONObject();
            mainParam.put("uid",uid);
            mainParam.put("type",type);
            mainParam.put("nickname",nickname);
            mainParam.put("photo",photo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CampusRepository.getInstance()
                .getThirdRequestToken(mainParam)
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
