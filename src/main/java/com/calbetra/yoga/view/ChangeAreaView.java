/*
 * Receives a list of ProvinceBean together with an int deep value.
 */
package com.calbetra.yoga.view;

import com.calbetra.yoga.data.bean.ProvinceBean;

import java.util.List;

public interface ChangeAreaView extends IView {
    void success(List<ProvinceBean> bean, int deep);

}
