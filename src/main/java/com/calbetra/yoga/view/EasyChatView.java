/*
 * Two no-argument callbacks, success and successCancel, beside the IView hooks.
 */
package com.calbetra.yoga.view;

public interface EasyChatView extends IView {
    void success();

    void successCancel();

}
