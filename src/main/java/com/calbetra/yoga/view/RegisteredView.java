/*
 * Two callbacks: success with a message and successRegister with a uid string.
 */
package com.calbetra.yoga.view;

public interface RegisteredView extends IView {

    void success(String msg);
    void successRegister(String uid);
}
