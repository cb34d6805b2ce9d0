/*
 * 支付下单结果 (pay_money)。
 */
package com.calbetra.yoga.data.bean;

import com.google.gson.JsonObject;

/**
 * pay_str 交给支付宝; pay_params 是微信支付参数的 JSON 对象, 原样交给 WXPay。
 */
public class PayMoneyBean {

    private String pay_str;
    private JsonObject pay_params;

    public String getPay_str() {
        return pay_str;
    }

    public JsonObject getPay_params() {
        return pay_params;
    }
}
