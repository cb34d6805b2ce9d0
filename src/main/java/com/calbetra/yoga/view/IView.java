/*
 * Shared hooks extended by every view interface here: loading, errors, no network.
 */
package com.calbetra.yoga.view;

public interface IView {

    void showLoading();

    void hideLoading();

    void showError(String errorMessage);

    void onNoNetwork();
}
