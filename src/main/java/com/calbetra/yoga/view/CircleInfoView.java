/*
 * Separate callbacks for success, successZan, successQuXiaoZan, their error text, and a
 * TopicCommentBean.
 */
package com.calbetra.yoga.view;

import com.calbetra.yoga.data.bean.TopicCommentBean;

public interface CircleInfoView extends IView {
    void success();

    void successZan();

    void successQuXiaoZan();

    void showErrorZan(String msg);

    void successBean(TopicCommentBean bean);

}
