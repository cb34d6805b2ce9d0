/*
 * Two callbacks, each carrying a message string: success and successXiuGai.
 */
package com.calbetra.yoga.view;

public interface ForgetPwdView extends IView {

    void success(String msg);
    void successXiuGai(String msg);
}
