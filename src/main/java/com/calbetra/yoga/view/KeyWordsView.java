/*
 * One success callback that receives a KeyWordsBean on top of IView.
 */
package com.calbetra.yoga.view;

import com.calbetra.yoga.data.bean.KeyWordsBean;

public interface KeyWordsView extends IView {
    void success(KeyWordsBean bean);
}
