/*
 * Loads region lists by putting the id under a key chosen by type and also passing type to
 * CampusRepository.getProvince. A successful payload is unwrapped into a list of ProvinceBean and
 * delivered on the Android main thread, and a failed one becomes an error carrying its status.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.ProvinceBean;
import com.calbetra.yoga.data.bean.Result;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取城市列表
 */

public class ChangeAreaSource {
    protected JSONObject mainParam;

    public Observable<List<ProvinceBean>> getProvince(String id ,int type) {
        mainParam = new JSONObject();
        // Type 1 sends {"provinceid": id} and type 2 sends {"cityid": id}. Any other type, such as
        // 0, leaves the object empty and ignores id, although type itself still reaches the
        // repository.
        if(type == 1){
            try {
                mainParam.put("provinceid",id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(type == 2){
            try {
                mainParam.put("cityid",id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return CampusRepository.getInstance()
                .getProvince(mainParam,type)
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
