/*
 * Starts a payment: the amount, user, cid and the two integer codes go into a JSON body, and
 * CampusRepository's payMoney sends it on the IO scheduler. The PayMoneyBean is then unwrapped on
 * the Android main thread.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.PayMoneyBean;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayMoneySource {

    protected JSONObject mainParam;

    public Observable<PayMoneyBean> payMoney(String money,String uid,String cid,int type,int payWay){
        // Created before the try, so mainParam is a new object even if a put fails.
        mainParam = new JSONObject();
        try {
            mainParam.put("money",money);
            mainParam.put("uid",uid);
            mainParam.put("cid",cid);
            // type and payWay are put as JSON numbers, while money is put as a string.
            mainParam.put("type",type);
            mainParam.put("payway",payWay);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CampusRepository.getInstance()
                .payMoney(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }
                    return Observable.just(result.result);
                });
    }
}
