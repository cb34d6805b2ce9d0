/*
 * Exposes a single wxPay method to JavaScript in a WebView, passes the payment parameters to
 * WXPay, and turns each payment result into a short Toast.
 */
package com.calbetra.yoga.db;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.tsy.sdk.pay.weixin.WXPay;

public class JavaScriptinterface {
	Context context;
	/** Instantiate the interface and set the context */
	public JavaScriptinterface(Context c) {
		context = c;
	}

	/** 在js调用相应的方法 */
	@JavascriptInterface
    public void wxPay(String pay_param){
		// The JavaScript string is passed on unchanged; no check is made here.
		doWXPay(pay_param);
	}

	private void doWXPay(String pay_param) {
		final String wx_appid = "YOUR_WX_APP_ID";
		// WXPay.init runs on every payment, so the init-before-doPay order holds on each call.
		WXPay.init(context, wx_appid);//要在支付前调用
		WXPay.getInstance().doPay(pay_param, new WXPay.WXPayResultCallBack() {
			@Override
			public void onSuccess() {
				Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onError(int error_code) {
				// Only codes 1, 2 and 3 produce a message; any other error code ends silently with
				// no Toast.
				switch (error_code) {
					case 1:
						Toast.makeText(context, "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
						break;
					case 2:
						Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
						break;
					case 3:
						Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
						break;
					default:

						break;
				}
			}

			@Override
			public void onCancel() {
				Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
