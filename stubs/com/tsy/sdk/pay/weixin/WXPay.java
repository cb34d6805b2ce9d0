/*
 * tsy pay 微信支付的替身(stand-in):这里没有微信客户端,从不支付成功。
 * 参数缺字段回调 onError(2),否则回调 onError(1)(未安装微信),都在主线程。
 */
package com.tsy.sdk.pay.weixin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPay {
    private static WXPay instance;

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int errorCode);

        void onCancel();
    }

    // 要在支付前调用
    public static void init(Context context, String wxAppId) {
        instance = new WXPay();
    }

    public static WXPay getInstance() {
        return instance;
    }

    /**
     * The library's doPay hands the payment request to the WeChat app, but this one only checks
     * six fields and reports an error.
     */
    public void doPay(String payParamJson, WXPayResultCallBack callback) {
        int code = 1;
        try {
            JSONObject p = new JSONObject(String.valueOf(payParamJson));
            for (String key : new String[]{"appid", "partnerid", "prepayid", "noncestr", "timestamp", "sign"}) {
                if (p.optString(key).isEmpty()) code = 2;
            }
        } catch (JSONException e) {
            code = 2;
        }
        final int error = code;
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(error));
    }
}
