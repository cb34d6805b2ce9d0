/*
 * View callback receiving an EventBean, plus the inherited IView hooks.
 */
package com.calbetra.yoga.view;

import com.calbetra.yoga.data.bean.EventBean;

public interface EventView extends IView {
    void success(EventBean bean);
}
