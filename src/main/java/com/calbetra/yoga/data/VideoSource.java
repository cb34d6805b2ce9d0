/*
 * Lists, uploads and deletes a user's videos through CampusRepository. Each method fills mainParam
 * with a fresh JSON request, subscribes the repository call on the io scheduler and observes it on
 * the Android main thread, then checks resultOK(). Failure becomes an IllegalStateException
 * carrying the status. Success emits either the list payload or the whole Result.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.data.bean.VideoBean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 * 类名: VideoSource
 *
 * 功能: 视频
 * </pre>
 */
public class VideoSource {
  /**
   * Reassigned by each method; only the last request's keys remain in it.
   */
  protected JSONObject mainParam;

  public Observable<VideoBean> getUserUploadList(String uid, String item) {
    try {
      mainParam = new JSONObject();
      mainParam.put("uid", uid);
      mainParam.put("item", item);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return CampusRepository.getInstance().getUserUploadList(mainParam)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(result -> {
              if (!result.resultOK()) {
                throw new IllegalStateException(result.getStatus());
              }
              // Emits the list payload from result.result.
              return Observable.just(result.result);
            });
  }

  /**
   * path is not put in the JSON; it goes to the repository as its own argument beside uid and
   * name.
   */
  public Observable<Result> uploadVideo(String uid,String name,String path) {
    try {
      mainParam = new JSONObject();
      mainParam.put("uid", uid);
      mainParam.put("name", name);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return CampusRepository.getInstance().uploadVideo(path, mainParam)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(result -> {
              if (!result.resultOK()) {
                throw new IllegalStateException(result.getStatus());
              }
              return Observable.just(result);
            });
  }
  /**
   * The single key is the video's id, not a uid.
   */
  public Observable<Result> deleteVideo(String id) {
    try {
      mainParam = new JSONObject();
      mainParam.put("id", id);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return CampusRepository.getInstance().deleteVideo(mainParam)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(result -> {
              if (!result.resultOK()) {
                // A rejected delete surfaces as onError with the server status as its message.
                throw new IllegalStateException(result.getStatus());
              }
              return Observable.just(result);
            });
  }
}
