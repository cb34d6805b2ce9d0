/*
 * Base of every presenter: collects the Rx subscriptions it starts so the owning screen can
 * release them all at once when it is destroyed.
 */
package com.calbetra.yoga.presenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class Presenter {

    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * 记录请求，界面销毁时统一取消
     */
    protected void addSubscription(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    /**
     * Cancels every request still running; called from the screen's onDestroy. Safe when nothing
     * was added, and the presenter stays usable afterwards (clear, not unsubscribe).
     */
    public void unSubscribe() {
        mSubscriptions.clear();
    }
}
