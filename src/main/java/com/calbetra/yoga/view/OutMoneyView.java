/*
 * Single no-argument success callback added to the shared IView hooks.
 */
package com.calbetra.yoga.view;

public interface OutMoneyView extends IView {
    void success();
}
