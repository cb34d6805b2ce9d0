/*
 * Builds request parameters for creating a course and for fetching course categories, then hands
 * them to the CampusRepository singleton. It returns an Observable that subscribes on the io
 * scheduler and delivers on the Android main thread. Each method replaces the shared mainParam
 * field with a fresh JSONObject before passing it on. Each method also turns a response whose
 * resultOK() is false into an error carrying its status.
 */
package com.calbetra.yoga.data;

import com.calbetra.yoga.api.CampusRepository;
import com.calbetra.yoga.data.bean.CourseCategorysBean;
import com.calbetra.yoga.data.bean.Result;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddCourseSource {
    protected JSONObject mainParam;

    /**
     * 添加智能堂
     *
     * @param title
     * @param categoryid
     * @param price
     * @param proportion
     * @param desc
     * @param videoids
     * @param filePath
     */
    public Observable<Result> addCourse(String title, String categoryid, String price,
                                        String proportion, String desc, String videoids,
                                        String filePath) {
        // filePath is not put into the JSON; it goes to the repository as a separate argument
        // beside mainParam. A null value drops its key, since org.json's put removes a mapping
        // whose value is null.
        mainParam = new JSONObject();
        try {
            mainParam.put("title", title);
            mainParam.put("categoryid", categoryid);
            mainParam.put("price", price);
            mainParam.put("proportion", proportion);
            mainParam.put("desc", desc);
            mainParam.put("videoids", videoids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CampusRepository.getInstance()
                .addCourse(mainParam, filePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    // Throwing inside flatMap turns a failed result into onError with the status
                    // as message, so onNext only fires for results that pass resultOK().
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }
                    return Observable.just(result);
                });
    }


    //获取智能堂分类
    public Observable<CourseCategorysBean> getCourseCategorys() {
        // No filters are sent: the repository receives an empty JSONObject.
        mainParam = new JSONObject();
        return CampusRepository.getInstance()
                .getCourseCategorys(mainParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (!result.resultOK()) {
                        throw new IllegalStateException(result.getStatus());
                    }
                    // Unwraps the payload, so subscribers get the CourseCategorysBean itself
                    // rather than the wrapper.
                    return Observable.just(result.result);
                });
    }


}
