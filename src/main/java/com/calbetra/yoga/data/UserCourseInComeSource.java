/*
 * Fetches course income for one item value from CampusRepository and emits the unwrapped
 * UserCourseIncomeBean on the main thread. The network work is subscribed on the io scheduler. A
 * response whose resultOK() is false ends the stream with onError, using its status as the
 * message.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.Result;
import com.calbetra.yoga.data.bean.UserCourseIncomeBean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserCourseInComeSource {

    protected JSONObject mainParam;

    public Observable<UserCourseIncomeBean> getUserCourseIncome(String item) {
        // Created outside the try, so even a failed put leaves a valid empty body for the call
        // below.
        mainParam = new JSONObject();
        try {
            mainParam.put("item", item);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return CampusRepository.getInstance().getUserCourseIncome(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(userCourseIncomeBeanResult -> {
                    if (!userCourseIncomeBeanResult.resultOK()) {
                        // The status text becomes the exception message that subscribers read in
                        // onError.
                        throw new IllegalStateException(userCourseIncomeBeanResult.getStatus());
                    }else {
                        return Observable.just(userCourseIncomeBeanResult.result);
                    }
                });
    }
}
