/*
 * Requests the event list for one item value through CampusRepository, running the subscription on
 * the IO scheduler and unwrapping the EventBean on the Android main thread.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.EventBean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventSource {

    protected JSONObject mainParam;

    public Observable<EventBean> getActiveList(String item){
        try {
            mainParam = new JSONObject();
            mainParam.put("item",item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CampusRepository.getInstance()
                .getActiveList(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(eventBeanResult -> {
                    // A reply that fails resultOK() is turned into an IllegalStateException with
                    // the status as its message, which RxJava routes to the subscriber's onError.
                    if (!eventBeanResult.resultOK()) {
                        throw new IllegalStateException(eventBeanResult.getStatus());
                    }
                    return Observable.just(eventBeanResult.result);
                });
    }

}
