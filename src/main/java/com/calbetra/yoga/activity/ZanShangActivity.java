/*
 * Tipping screen that shows the recipient's photo and name from the launching Intent, lets the
 * user pick a preset amount or type one, and then asks for WeChat or Alipay. The amount and chosen
 * way go to PayMoneyPresenter, which reports back through success with a PayMoneyBean. Success
 * passes that bean's payment data to the matching SDK, whose callbacks only show toasts. The
 * payWay field carries the choice between these steps: it is written in the method dialog before
 * the request and read when success arrives. App Indexing start and end are tied to onStart and
 * onStop.
 */
package com.calbetra.yoga.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;
import com.calbetra.yoga.R;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.PayMoneyBean;
import com.calbetra.yoga.presenter.PayMoneyPresenter;
import com.calbetra.yoga.view.PayMoneyView;

public class ZanShangActivity extends PresenterActivity<PayMoneyPresenter> implements PayMoneyView {

    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rly_num1)
    RelativeLayout mRlyNum1;
    @BindView(R.id.rly_num2)
    RelativeLayout mRlyNum2;
    @BindView(R.id.rly_num3)
    RelativeLayout mRlyNum3;
    @BindView(R.id.rly_num4)
    RelativeLayout mRlyNum4;
    @BindView(R.id.rly_num5)
    RelativeLayout mRlyNum5;
    @BindView(R.id.rly_num6)
    RelativeLayout mRlyNum6;
    @BindView(R.id.tv_other)
    TextView mTvOther;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Filled from the Intent extras in onCreate; uid and cid are sent with every payment request.
     */
    private String photo, uid, name, cid;
    private AlertDialog myDialog = null;
    /**
     * In success, 0 routes to Alipay and 1 to WeChat; showSearch's dialog sets it before each
     * request, so a reply follows the most recent choice.
     */
    private int payWay = 0;
    private PayMoneyBean bean;

    /**
     * Client for the App Indexing API.
     */
    private GoogleApiClient client;

    /**
     * These extra keys must match the ones read in onCreate; the userid extra ends up in the uid
     * field.
     */
    public static void jumpTo(Context context, String cid, String userid, String photo, String name) {
        Intent intent = new Intent();
        intent.putExtra("cid",cid);
        intent.putExtra("userid",userid);
        intent.putExtra("name",name);
        intent.putExtra("photo",photo);
        intent.setClass(context,ZanShangActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zanshang);
        ButterKnife.bind(this);
        // Extras missing from the Intent come back as null.
        cid = getIntent().getStringExtra("cid");
        photo = getIntent().getStringExtra("photo");
        uid = getIntent().getStringExtra("userid");
        name = getIntent().getStringExtra("name");
        mTvTitle.setText("赞赏");
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(v -> finish());
        Glide.with(this).load(photo).centerCrop().placeholder(R.drawable.gongdan_def).into(mImgIcon);
        mTvName.setText(name);
        // Each preset tile skips the amount dialog and goes straight to choosing a payment method,
        // with a fixed amount string.
        mRlyNum1.setOnClickListener(v -> showSearch("1"));
        mRlyNum2.setOnClickListener(v -> showSearch("5"));
        mRlyNum3.setOnClickListener(v -> showSearch("10"));
        mRlyNum4.setOnClickListener(v -> showSearch("20"));
        mRlyNum5.setOnClickListener(v -> showSearch("50"));
        mRlyNum6.setOnClickListener(v -> showSearch("100"));
        mTvOther.setOnClickListener(v -> showAlert(this));
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Kept across calls so repeated taps on the other-amount text reuse one dialog; success also
     * closes it if it is still open.
     */
    private AlertDialog dlg;
    private void showAlert(final Context context) {
        if (dlg == null) {
            dlg = new AlertDialog.Builder(this).create();
        }
        // The dialog is shown first because the custom layout is set on its window afterwards, so
        // the AlertDialog's own content, installed when it first shows, does not replace it.
        if (!dlg.isShowing()) {
            dlg.show();
        }
        Window window = dlg.getWindow();
        window.setContentView(R.layout.alrat_zanshang);
        final EditText mContent = (EditText) window.findViewById(R.id.edit_content);
        ImageView guanbi = (ImageView) window.findViewById(R.id.guanbi);
        TextView zanshang = (TextView) window.findViewById(R.id.tv_zanshang);
        // Only the exact texts empty and "0" are refused with a toast; any other text, such as
        // "5", closes the dialog and is passed on unchanged as the amount.
        zanshang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = mContent.getText().toString().trim();
                if ("".equals(money) || "0".equals(money)) {
                    Toast.makeText(context, "打赏金额不能为空和零", Toast.LENGTH_SHORT).show();
                } else {
                    dlg.dismiss();
                    showSearch(money);
                }
            }
        });
        guanbi.setOnClickListener(v ->dlg.dismiss());
        // let the EditText in the custom dialog bring up the soft keyboard
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    protected PayMoneyPresenter createPresenter() {
        return new PayMoneyPresenter(this,this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(PayMoneyBean bean) {
        this.bean = bean;
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
        }
        // Alipay takes the ready pay string as is; for WeChat the pay params are turned into JSON
        // with Gson and handed to its SDK.
        if (payWay == 0) {
            doAlipay(bean.getPay_str());
        } else {
            Gson gson = new Gson();
            String str = gson.toJson(bean.getPay_params()).toString();
            doWXPay(str);
        }
    }

    @Override
    public void onNoNetwork() {

    }

    /**
     * Opens the payment method chooser and keeps the amount in the listener. The request is sent
     * only when a method is tapped; cancel sends nothing.
     */
    private void showSearch(String money) {
        String[] items = {"微信","支付宝"};
        AlertDialog.Builder imageDialog = new AlertDialog.Builder(this);
        imageDialog.setTitle("选择支付方式");
        imageDialog.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // List index 0 is WeChat and becomes payWay 1; index 1 is Alipay and becomes
                // payWay 0, matching the branch in success.
                switch (which) {
                    case 0:
                        payWay = 1;
                        break;
                    case 1:
                        payWay = 0;
                        break;
                }
                getPresenter().payMoney(money, uid, cid, 2, payWay);
            }
        });
        imageDialog.setNegativeButton("取消", null);
        imageDialog.show();
    }

    /**
     * 执行微信支付
     */
    private void doWXPay(String pay_param) {

        String wx_appid = "YOUR_WX_APP_ID";
        // The SDK is initialised with the app id on every payment, just before doPay.
        WXPay.init(getApplicationContext(), wx_appid);
        WXPay.getInstance().doPay(pay_param, new WXPay.WXPayResultCallBack() {

            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 each get their own toast; any other code shows nothing.
                switch (error_code) {
                    case 1:
                        Toast.makeText(getApplication(), "未安装微信或微信版本过低",Toast.LENGTH_SHORT).show();
                        break;

                    case 2:
                        Toast.makeText(getApplication(), "参数错误",Toast.LENGTH_SHORT).show();
                        break;

                    case 3:
                        Toast.makeText(getApplication(), "支付失败",Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 执行支付宝支付
     */
    private void doAlipay(String pay_param) {
        // Each result is reported only as a toast; error codes other than 1 to 3 fall through to a
        // general error message.
        Alipay alipay = new Alipay(this, pay_param, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                switch (error_code) {
                    case 1:
                        Toast.makeText(getApplication(), "支付失败:支付结果解析错误",Toast.LENGTH_SHORT).show();
                        break;

                    case 2:
                        Toast.makeText(getApplication(), "支付错误:支付码支付失败",Toast.LENGTH_SHORT).show();
                        break;

                    case 3:
                        Toast.makeText(getApplication(), "支付失败:网络连接错误",Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(getApplication(), "支付错误",Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消",Toast.LENGTH_SHORT).show();
            }
        });
        alipay.doPay();
    }

    /**
     * Builds the App Indexing view action for this page.
     */
    public Action getIndexApiAction() {
        // A new Thing and Action are built on every call; onStart and onStop both use it, so start
        // and end describe the same page.
        Thing object = new Thing.Builder()
                .setName("ZanShang Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client is connected before the page view is reported as started.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        // End is reported before disconnecting, the reverse of onStart, so the client is still
        // connected for that call.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }
}
