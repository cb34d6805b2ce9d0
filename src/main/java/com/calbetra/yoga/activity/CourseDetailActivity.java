/*
 * Shows one course's detail screen. It reads a course id from the launching intent, asks the
 * presenter for the details, and fills the header, description and video list when success
 * delivers the bean. That bean is shared state: the action buttons, the more-menu and the payment
 * callbacks all read it, and the buttons ignore clicks until it arrives. The more-menu toggles
 * collection, shares or reports the course. Buying opens a dialog to pick WeChat or Alipay,
 * successPay hands the returned data to that SDK, and a successful payment marks the course paid.
 */
package com.calbetra.yoga.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;
import com.calbetra.yoga.App;
import com.calbetra.yoga.R;
import com.calbetra.yoga.adapter.MyVideosAdapter;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.CourseDetailBean;
import com.calbetra.yoga.data.bean.PayMoneyBean;
import com.calbetra.yoga.data.bean.UserBean;
import com.calbetra.yoga.data.bean.Videos;
import com.calbetra.yoga.presenter.CourseDetailPresenter;
import com.calbetra.yoga.utils.PreferenceUtil;
import com.calbetra.yoga.view.CourseDetailView;
import com.calbetra.yoga.widget.ActionItem;
import com.calbetra.yoga.widget.TitlePopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情页面
 */

public class CourseDetailActivity extends PresenterActivity<CourseDetailPresenter> implements CourseDetailView {

    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_view_count)
    TextView mTvCount;
    @BindView(R.id.tv_collect_count)
    TextView mTvCollectCount;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.view_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_mianfei)
    TextView mTvMianfei;
    @BindView(R.id.tv_all_download)
    TextView mTvDownLoad;
    @BindView(R.id.tv_goumai)
    TextView mTvGouMai;
    @BindView(R.id.tv_fenxiao)
    TextView mTvFenxiao;
    @BindView(R.id.rly_progress)
    RelativeLayout mProgress;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.img_more)
    ImageView mImgMore;
    @BindView(R.id.rly_ziliao)
    RelativeLayout mRlyZiLiao;

    /**
     * Course id taken from the "id" extra and passed to the presenter for the detail, collect and
     * cancel calls.
     */
    private String id;
    private List<Videos> mDataList;
    private MyVideosAdapter mAdapter;

    /**
     * Cached user whose uid is compared with the course owner when setting the adapter's pay flag.
     */
    private UserBean userBea;
    private String token;
    /**
     * Last detail delivered to success. It is null until then, and the buttons return early while
     * it is null.
     */
    private CourseDetailBean bean;

    /**
     * Set by the dialog before payMoney is called; successPay reads it to choose which payment SDK
     * to use.
     */
    private int payWay = 0;
    /**
     * Set on the first allowed download click, so later clicks do not switch the adapter again.
     */
    private boolean isDownload = false;

    /**
     * Starts the screen with the course id under the "id" extra, which onCreate reads back.
     */
    public static void jumpTo(Context context, String id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(context, CourseDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        userBea = (UserBean) App.getCacheManager().get("userBean", UserBean.class);
        mDataList = new ArrayList<>();
        mImgBack.setOnClickListener(view -> {
            finish();
        });
        token = PreferenceUtil.getString("token", "");
        // Vertical scrolling is turned off, so the list does not scroll on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(linearLayoutManager);

        if (mAdapter == null) {
            mAdapter = new MyVideosAdapter(this, mDataList);
            mRecyclerView.setAdapter(mAdapter);
        }
        // The lambda reads titlePopup at click time, so creating it on the next line is fine. The
        // popup has no items until initData runs.
        mImgMore.setOnClickListener(view -> {
            titlePopup.show(view);
        });
        titlePopup = new TitlePopup(this, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        titlePopup.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                if (position == 0) {
                    // Items exist only after initData, which runs only once bean is set. An
                    // is_collect of "0" means not yet collected, so the first item adds it; any
                    // other value cancels.
                    if ("0".equals(bean.getIs_collect())) {
                        getPresenter().addCollect(id);
                    } else {
                        getPresenter().cancelCollect(id);
                    }
                } else if (position == 1) {
                    showShare();
                } else {
                    // The third item opens the report screen for this course's id.
                    JuBaoActivity.jumpTo(CourseDetailActivity.this, bean.getId());
                }
            }
        });

        mRlyZiLiao.setOnClickListener(view -> {
            // 详情未加载（请求未回或失败）时不响应
            if (bean == null) {
                return;
            }
            UserZiLiaoActivity.jumpTo(this, bean.getUserid(), bean.getName());
        });
        mTvDownLoad.setOnClickListener(view -> {
            if (bean == null) {
                return;
            }
            // An unpaid course ("0") with a price other than "0" is blocked. Free courses pass
            // because success sets is_pay to "1" for the prices "0" and "0.0".
            if ("0".equals(bean.getIs_pay()) && !"0".equals(bean.getPrice())) {
                Toast.makeText(CourseDetailActivity.this, "请先购买课程", Toast.LENGTH_SHORT).show();
            } else {
                // The first allowed click sets the adapter's pay flag to "1", switches it to
                // download mode and redraws the list.
                if (!isDownload) {
                    mAdapter.setIsPay("1");
                    mAdapter.setToDownLoad(true);
                    mAdapter.notifyDataSetChanged();
                    isDownload = true;
                }
            }
        });
        mTvGouMai.setOnClickListener(view -> {
            if (bean == null) {
                return;
            }
            // A price of "0" or "0.0" means free, and an is_pay of "1" means already bought.
            // Otherwise the payment-method dialog opens.
            if ("0".equals(bean.getPrice()) || "0.0".equals(bean.getPrice())) {
                Toast.makeText(this, "免费课程，不需要支付", Toast.LENGTH_SHORT).show();
            } else {
                if ("1".equals(bean.getIs_pay())) {
                    Toast.makeText(this, "已购买，可直接学习", Toast.LENGTH_SHORT).show();
                } else {
                    showSearch();
                }
            }
        });
        mTvFenxiao.setOnClickListener(view -> {
            if (bean == null) {
                return;
            }
            showShare();
        });
        // bean is only set by success, so on a fresh screen this requests the detail for id.
        if (bean == null) {
            getPresenter().getCourseDetail(id);
        }
    }

    @Override
    protected CourseDetailPresenter createPresenter() {
        return new CourseDetailPresenter(this, this);
    }


    @Override
    public void success(CourseDetailBean bean) {
        // Stored first so that the buttons and the menu see the loaded course.
        this.bean = bean;
        Glide.with(this).load(bean.getBanner()).centerCrop().
                placeholder(R.drawable.gongdan_def).into(mImgIcon);
        mTvName.setText(bean.getTitle());
        mTvCount.setText(bean.getView_count());
        mTvCollectCount.setText(bean.getCollect_count());
        Glide.with(this).load(bean.getPhoto()).centerCrop().
                placeholder(R.drawable.gongdan_def).into(mImgHead);
        mTvUserName.setText(bean.getName());
        mTvDesc.setText(bean.getDesc());
        // A free price marks the course paid, so the download check and the adapter flag treat it
        // as bought. For example, a price of "0.0" gives is_pay "1".
        if ("0".equals(bean.getPrice()) || "0.0".equals(bean.getPrice())) {
            bean.setIs_pay("1");
        }

        // Only a real price such as "29" hides the free label and sets the buy button to "购买：￥29".
        // A null, "", "0" or "0.0" price shows the free label.
        if (bean.getPrice() != null && !"".equals(bean.getPrice())  && !"0".equals(bean.getPrice()) && !"0.0".equals(bean.getPrice())) {
            mTvMianfei.setVisibility(View.GONE);
            mTvGouMai.setText("购买：￥" + bean.getPrice());
        } else {
            mTvMianfei.setVisibility(View.VISIBLE);
        }
        if (bean.getVideos() != null && bean.getVideos().size() > 0)
        {
            // The adapter's pay flag is "1" when the current user owns the course or it is paid,
            // and "0" otherwise. The adapter gets new data only when the video list is non-empty.
            if (bean.getUserid().equals(userBea.getUid()) || "1".equals(bean.getIs_pay())) {
                mAdapter.setIsPay("1");
            }else
            {
                mAdapter.setIsPay("0");
            }
            mAdapter.setData(bean.getVideos());
            mAdapter.notifyDataSetChanged();
        }
        // Rebuilds the menu so that its first label matches is_collect.
        initData();
    }

    @Override
    public void successAdd() {
        // Marks the course collected before initData so the first menu item switches to the cancel
        // label. The count text is parsed, so "12" becomes "13"; Integer.valueOf throws if the
        // text is not a whole number.
        bean.setIs_collect("1");
        initData();
        bean.setCollect_count(Integer.valueOf(bean.getCollect_count()) + 1 + "");
        Drawable drawable_n = getResources().getDrawable(R.drawable.favfill);
        // 这一步必须要做,否则不会显示.
        drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
        mTvCollectCount.setCompoundDrawables(drawable_n, null, null, null);
        mTvCollectCount.setText(bean.getCollect_count());
        Toast.makeText(CourseDetailActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void successPay(PayMoneyBean bean) {
        // Alipay takes the ready pay string. WeChat gets pay_params serialised to JSON by Gson.
        if (payWay == 0) {
            doAlipay(bean.getPay_str());
        } else {
            Gson gson = new Gson();
            String str = gson.toJson(bean.getPay_params()).toString();
            doWXPay(str);
        }
    }

    @Override
    public void successCancel() {
        bean.setIs_collect("0");
        initData();
        // Mirrors successAdd, except the count goes down, so "13" becomes "12".
        bean.setCollect_count(Integer.valueOf(bean.getCollect_count()) - 1 + "");
        Drawable drawable_n = getResources().getDrawable(R.drawable.favunfill);
        // 这一步必须要做,否则不会显示.
        drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
        mTvCollectCount.setCompoundDrawables(drawable_n, null, null, null);
        mTvCollectCount.setText(bean.getCollect_count());
        Toast.makeText(CourseDetailActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears and refills the popup in the fixed order onItemClick relies on: position 0 is the
     * collect toggle, 1 is share and 2 is report. The label falls back to the cancel text when
     * bean is null or is_collect is anything but "0".
     */
    private void initData() {
        titlePopup.cleanAction();
        String str;
        if (bean != null && "0".equals(bean.getIs_collect())) {
            str = "收藏";
        } else {
            str = "取消收藏";
        }
        titlePopup.addAction(new ActionItem(this, str, R.drawable.collect_count));
        titlePopup.addAction(new ActionItem(this, "分享", R.drawable.collect_count));
        titlePopup.addAction(new ActionItem(this, "举报", R.drawable.collect_count));
    }

    private TitlePopup titlePopup;

    @Override
    public void showLoading() {
        // Only a GONE overlay is made visible; hideLoading always sets it back to GONE.
        if (mProgress.getVisibility() == View.GONE)
            mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(CourseDetailActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoNetwork() {
        // Also hides the overlay, since no result will follow to hide it.
        mProgress.setVisibility(View.GONE);
        Toast.makeText(CourseDetailActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the share sheet from the loaded course, so bean must be non-null. The desc serves as
     * both text and comment, the banner as the image, and share_url as the title link, link and
     * site.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(bean.getTitle());
        //    titleUrl是标题的网络链接
        oks.setTitleUrl(bean.getShare_url());
        // text是分享文本
        oks.setText(bean.getDesc());
        oks.setImageUrl(bean.getBanner());
        //     url是分享的链接
        oks.setUrl(bean.getShare_url());
        //    comment是对这条分享的评论
        oks.setComment(bean.getDesc());
        //       siteUrl是分享此内容的网站地址
        oks.setSiteUrl(bean.getShare_url());
        // 启动分享GUI
        oks.show(this);
    }

    private void showSearch() {
        // The array order fixes the dialog indexes that the switch below maps to payWay.
        String[] chooseItems = new String[]{"微信", "支付宝"};
        AlertDialog.Builder imageDialog = new AlertDialog.Builder(this);
        imageDialog.setTitle("选择支付方式");
        imageDialog.setItems(chooseItems, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // payWay: 1 = 微信, 0 = 支付宝
                switch (which) {
                    case 0:
                        payWay = 1;
                        break;
                    case 1:
                        payWay = 0;
                        break;
                }
                // Requests payment for this course's price, owner and id, with 1 passed as given.
                // The payWay set just above decides the branch in successPay.
                getPresenter().payMoney(bean.getPrice(), bean.getUserid(), bean.getId(), 1, payWay);
            }
        });
        // Cancel only dismisses the dialog, and payWay keeps its previous value.
        imageDialog.setNegativeButton("取消", null);
        imageDialog.show();
    }

    private void doWXPay(String pay_param) {
        String wx_appid = "YOUR_WX_APP_ID";
        // WXPay is initialised with the app id before every payment.
        WXPay.init(getApplicationContext(), wx_appid);
        WXPay.getInstance().doPay(pay_param, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                // Marks both the adapter and the bean paid, so later download and buy clicks treat
                // the course as bought.
                mAdapter.setIsPay("1");
                bean.setIs_pay("1");
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 map to messages; any other code shows nothing.
                switch (error_code) {
                    case 1:
                        Toast.makeText(getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void doAlipay(String pay_param) {
        new Alipay(this, pay_param, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                // Applies the same paid marking as the WeChat path.
                mAdapter.setIsPay("1");
                bean.setIs_pay("1");
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDealing() {
                // The result is still pending, so nothing is marked paid.
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Any code other than 1 to 3 falls through to the generic error message.
                switch (error_code) {
                    case 1:
                        Toast.makeText(getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        }).doPay();
    }
}
