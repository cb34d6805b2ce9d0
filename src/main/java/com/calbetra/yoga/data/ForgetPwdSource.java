/*
 * Sends a password reset request: all six strings go into one JSON body under fixed keys, and
 * CampusRepository's getRequestResetPwd sends it on the IO scheduler. The unchanged Result reaches
 * the Android main thread only if resultOK() holds.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.Result;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPwdSource {

    protected JSONObject mainParam;

    public Observable<Result> getRequestResetPwd(String type,String userid,String username,String oldpassword,String newpassword,String validatecode){
        try {
            mainParam = new JSONObject();
            // With org.json, putting a null value removes the key, so any null argument is simply
            // absent from the body rather than sent as null.
            mainParam.put("type",type);
            mainParam.put("userid",userid);
            mainParam.put("username",username);
            mainParam.put("oldpassword",oldpassword);
            mainParam.put("newpassword",newpassword);
            mainParam.put("validatecode",validatecode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CampusRepository.getInstance()
                .getRequestResetPwd(mainParam)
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
