/*
 * Wraps four CampusRepository list requests: recommended courses and plain courses, both filtered
 * by item and keywords, recommended users by item, and advertisements by resultversion. Every
 * method follows one pattern: replace the shared mainParam field with a fresh JSON body, call the
 * matching repository method, subscribe on the IO scheduler and observe on the Android main
 * thread. In flatMap it either throws IllegalStateException with getStatus() when resultOK() is
 * false or emits the inner result. Calls do not interfere, because each passes its own JSONObject
 * to the repository before returning.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.AdvertisementsBean;
import com.calbetra.yoga.data.bean.RecommendBean;
import com.calbetra.yoga.data.bean.RecommendCourseBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendCourseSource {

    /**
     * Last request body built by any method; it is reassigned on each call and never read back in
     * this class.
     */
    protected JSONObject mainParam;

    public Observable<RecommendCourseBean> getRecommendCourseList(String item,String keywords) {
        try {
            mainParam = new JSONObject();
            mainParam.put("item", item);
            mainParam.put("keywords", keywords);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CampusRepository.getInstance()
                .getRecommendCourseList(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }
                    return Observable.just(result.result);
                });
    }

    public Observable<RecommendBean> getRecommendUserList(String item) {
        try {
            mainParam = new JSONObject();
            mainParam.put("item", item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CampusRepository.getInstance()
                .getRecommendUserList(mainParam)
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
     * Builds exactly the same body as getRecommendCourseList and yields the same
     * RecommendCourseBean type; only the repository method differs.
     */
    public Observable<RecommendCourseBean> getCourseList(String item,String keywords) {
        try {
            mainParam = new JSONObject();
            mainParam.put("item", item);
            mainParam.put("keywords", keywords);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CampusRepository.getInstance()
                .getCourseList(mainParam)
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
     * The payload is a List of AdvertisementsBean; an empty list is emitted like any other if
     * resultOK() holds.
     */
    public Observable<List<AdvertisementsBean>> getAdvertisements(String resultversion) {
        try {
            mainParam = new JSONObject();
            mainParam.put("resultversion", resultversion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CampusRepository.getInstance()
                .getAdvertisements(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    // Runs on the main thread; a thrown exception ends this Observable with
                    // onError, so no list is emitted.
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }
                    return Observable.just(result.result);
                });
    }

}
