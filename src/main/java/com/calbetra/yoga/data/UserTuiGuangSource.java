/*
 * Requests the promotion details for one course. courseid and item go into a JSON body for
 * CampusRepository, and work is subscribed on io and observed on the main thread. Only a response
 * passing resultOK() reaches onNext, as its payload.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.data.bean.UserTuiGuangBean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 * 类名: UserTuiGuangSource
 *
 * 功能: 课程的推广详情
 * </pre>
 */
public class UserTuiGuangSource {

  protected JSONObject mainParam;

  public Observable<UserTuiGuangBean> getTuiGuang(String courseid, String item) {
    try {
      mainParam = new JSONObject();
      mainParam.put("item", item);
      mainParam.put("courseid", courseid);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return CampusRepository.getInstance().getUserCourseTuiguang(mainParam)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(result -> {
              if (!result.resultOK()) {
                // A failed response ends the stream through onError, with its status as the
                // message.
                throw new IllegalStateException(result.getStatus());
              }
              return Observable.just(result.result);
            });
  }
}
