/*
 * Posts a new topic: the title and content go into a JSONObject, and the selected media list is
 * passed to CampusRepository alongside it. The call subscribes on the io scheduler and delivers on
 * the Android main thread. A result failing resultOK() is re-thrown as an IllegalStateException
 * carrying its status.
 */
package com.calbetra.yoga.data;

import com.yalantis.ucrop.entity.LocalMedia;
import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.Result;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddTopicSource {
    protected JSONObject mainParam;

    public Observable<Result> addTopic(String title,String content,List<LocalMedia> mDataList) {
        try {
            mainParam = new JSONObject();
            mainParam.put("title", title);
            mainParam.put("content", content);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // mDataList is passed as given, so a null or empty list reaches the repository unchanged.
        return CampusRepository.getInstance()
                .addTopic(mDataList,mainParam)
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
