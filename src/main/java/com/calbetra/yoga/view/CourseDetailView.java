/*
 * Callbacks delivering a CourseDetailBean, add and cancel confirmations, and a PayMoneyBean
 * through successPay.
 */
package com.calbetra.yoga.view;

import com.calbetra.yoga.data.bean.CourseDetailBean;
import com.calbetra.yoga.data.bean.PayMoneyBean;

public interface CourseDetailView extends IView {

    void success(CourseDetailBean bean);

    void successAdd();

    void successCancel();

    void successPay(PayMoneyBean bean);
}
