/*
 * One success callback that carries a PayMoneyBean, plus the IView hooks.
 */
package com.calbetra.yoga.view;

import com.calbetra.yoga.data.bean.PayMoneyBean;

public interface PayMoneyView extends IView {
    void success(PayMoneyBean bean);
}
