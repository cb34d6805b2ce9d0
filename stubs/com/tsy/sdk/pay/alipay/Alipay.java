/*
 * tsy pay 支付宝的替身(stand-in):这里没有支付宝,从不支付成功。
 * 订单串为空回调 onError(2)(支付失败),否则回调 onCancel(用户未付款离开),都在主线程。
 */
package com.tsy.sdk.pay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Alipay {
    private final String payStr;
    private final AlipayResultCallBack callback;

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int errorCode);

        void onCancel();
    }

    /**
     * context goes unused here, while the library needs it as the Activity that opens the payment.
     */
    public Alipay(Context context, String payStr, AlipayResultCallBack callback) {
        this.payStr = payStr;
        this.callback = callback;
    }

    public void doPay() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (payStr == null || payStr.isEmpty()) {
                callback.onError(2);
            } else {
                callback.onCancel();
            }
        });
    }
}
