package com.calbetra.yoga.widget.alertview;

/**
 * Dismissal callback for alert views that receives an untyped Object.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
