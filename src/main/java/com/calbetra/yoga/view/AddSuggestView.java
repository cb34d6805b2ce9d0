/*
 * View callback with a single no-argument success signal on top of IView.
 */
package com.calbetra.yoga.view;

public interface AddSuggestView extends IView {
    void success();
}
