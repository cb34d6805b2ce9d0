/*
 * Fetches a user's topic list. The four string arguments become keys of a JSON request passed to
 * CampusRepository, and the call is subscribed on io and observed on the Android main thread. A
 * non-OK response becomes an IllegalStateException with its status, while an OK one emits just its
 * payload.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.data.bean.UsersTopicBean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 * 类名: UserTopicSource
 *
 * 功能: 用户话题
 * </pre>
 */
public class UserTopicSource {

  protected JSONObject mainParam;

  public Observable<UsersTopicBean> getUserTopicList(String type,String uid,String item,String keywords) {
    try {
      mainParam = new JSONObject();
      mainParam.put("type", type);
      mainParam.put("uid", uid);
      mainParam.put("item", item);
      mainParam.put("keywords", keywords);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return CampusRepository.getInstance().getUserTopicList(mainParam)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(result -> {
              if (!result.resultOK()) {
                // The status string becomes the error message seen in onError.
                throw new IllegalStateException(result.getStatus());
              }
              return Observable.just(result.result);
            });
  }
}
