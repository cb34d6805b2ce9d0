/*
 * Adds one no-argument success callback to the shared IView hooks.
 */
package com.calbetra.yoga.view;

public interface AddTopicView extends IView {
    void success();
}
