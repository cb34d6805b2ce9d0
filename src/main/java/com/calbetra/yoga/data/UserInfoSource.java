/*
 * Wraps the repository's user-profile calls as Observables. Each method builds a request JSON in
 * mainParam and hands it to CampusRepository, with upstream work subscribed on the io scheduler
 * and results delivered on the Android main thread. A response failing resultOK() becomes an
 * IllegalStateException carrying its status, so callers get it through onError, not onNext.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.PhotoUrlBean;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.data.bean.UserInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 * 类名: UserInfoSource
 *
 * 功能: 用户信息
 * </pre>
 */
public class UserInfoSource {

  /**
   * Each method replaces this with a new object, so it holds only the latest call's parameters.
   */
  protected JSONObject mainParam;

  public Observable<UserInfoBean> getUserinfo(String uid) {
    try {
      mainParam = new JSONObject();
      mainParam.put("uid", uid);
    } catch (JSONException e) {
      // If put fails, the trace is printed and the request still goes out with the keys added so
      // far.
      e.printStackTrace();
    }
    return CampusRepository.getInstance().getUserinfo(mainParam)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap(result -> {
          if (!result.resultOK()) {
            // Throwing inside flatMap makes RxJava end the stream with onError, using the server
            // status as the message.
            throw new IllegalStateException(result.getStatus());
          }
          return Observable.just(result.result);
        });
  }

  public Observable<PhotoUrlBean> updatePhoto(String path, int type) {
    // Sent empty; the file path and type travel as separate arguments, not as JSON keys.
    mainParam = new JSONObject();
    return CampusRepository.getInstance().updatePhoto(path, mainParam, type)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap(result -> {
          if (!result.resultOK()) {
            throw new IllegalStateException(result.getStatus());
          }
          return Observable.just(result.result);
        });
  }

  public Observable<Result> updateUserinfoSource(String areaid, String name, String sex, String intro) {
    try {
      mainParam = new JSONObject();
      mainParam.put("areaid", areaid);
      mainParam.put("name", name);
      mainParam.put("sex", sex);
      mainParam.put("intro", intro);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return CampusRepository.getInstance().updateUserinfo(mainParam)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap(result -> {
          if (!result.resultOK()) {
            throw new IllegalStateException(result.getStatus());
          }
          // Emits the whole Result rather than a payload field.
          return Observable.just(result);
        });
  }
}
