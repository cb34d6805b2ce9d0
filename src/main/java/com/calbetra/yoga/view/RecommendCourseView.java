/*
 * Four result callbacks: RecommendCourseBean through both success and successAll, a list of
 * AdvertisementsBean, and a list of RecommendBean.Items through successRecommend.
 */
package com.calbetra.yoga.view;

import com.calbetra.yoga.data.bean.AdvertisementsBean;
import com.calbetra.yoga.data.bean.RecommendBean;
import com.calbetra.yoga.data.bean.RecommendCourseBean;

import java.util.List;

public interface RecommendCourseView extends IView {
    void success(RecommendCourseBean bean);

    void successAll(RecommendCourseBean bean);

    void successList(List<AdvertisementsBean> bean);
    void successRecommend(List<RecommendBean.Items> bean);
}
