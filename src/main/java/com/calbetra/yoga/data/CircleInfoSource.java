/*
 * Handles topic interactions: liking, listing comments and adding a comment. Each method rebuilds
 * the shared mainParam field and passes it to the matching CampusRepository call. It subscribes on
 * the io scheduler, observes on the Android main thread, and turns a response failing resultOK()
 * into an IllegalStateException carrying its status. Because each chain receives its own
 * JSONObject, a later call that replaces mainParam does not alter an object already handed to the
 * repository.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.data.bean.TopicCommentBean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
*圈帖数据源
*/
public class CircleInfoSource {


    protected JSONObject mainParam;

    /**
     * Sends the id and the type string exactly as given; neither value is checked here.
     */
    public Observable<Result> likeTopic(String id,String type) {
        try {
            mainParam = new JSONObject();
            mainParam.put("id", id);
            mainParam.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CampusRepository.getInstance()
                .likeTopic(mainParam)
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
     * item goes into the request beside id, and the response wrapper is unwrapped so subscribers
     * receive the TopicCommentBean itself.
     */
    public Observable<TopicCommentBean> getTopicCommentList(String id,String item) {
        try {
            mainParam = new JSONObject();
            mainParam.put("id", id);
            mainParam.put("item", item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CampusRepository.getInstance()
                .getTopicCommentList(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(topicCommentBeanResult -> {
                    if (!topicCommentBeanResult.resultOK()) {
                        throw new IllegalStateException(topicCommentBeanResult.getStatus());
                    }
                    return Observable.just(topicCommentBeanResult.result);
                });
    }


    /**
     * The key here is tid rather than id as in the two methods above; subscribers get the whole
     * Result back rather than an unwrapped payload.
     */
    public Observable<Result> addTopicComment(String tid,String content) {
        try {
            mainParam = new JSONObject();
            mainParam.put("tid", tid);
            mainParam.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CampusRepository.getInstance()
                .addTopicComment(mainParam)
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
