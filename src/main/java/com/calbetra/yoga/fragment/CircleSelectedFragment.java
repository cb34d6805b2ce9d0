/*
 * Shows a two-column grid of community topics, loaded page by page from UserTopicPresenter, with
 * pull-to-refresh and load-more on a SwipeToLoadLayout. Both gestures go through getData, which
 * records in isMore which gesture is running and sends the cursor held in item. success then
 * appends the page or replaces the list, inserts cached ads, moves the cursor to the page's last
 * id and posts a message that rebuilds the header banner. hideLoading reads the same isMore to
 * stop the matching spinner. requestData only acts when the view is prepared, visible and the list
 * is empty.
 */
package com.calbetra.yoga.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calbetra.yoga.App;
import com.calbetra.yoga.R;
import com.calbetra.yoga.activity.CircleSearchActivity;
import com.calbetra.yoga.activity.CourseDetailActivity;
import com.calbetra.yoga.activity.WebViewActivity;
import com.calbetra.yoga.adapter.CircleSelectedAdapter;
import com.calbetra.yoga.base.PresenterFragment;
import com.calbetra.yoga.data.bean.AdvertisementsBean;
import com.calbetra.yoga.data.bean.Items;
import com.calbetra.yoga.data.bean.UserBean;
import com.calbetra.yoga.data.bean.UsersTopicBean;
import com.calbetra.yoga.presenter.UserTopicPresenter;
import com.calbetra.yoga.view.UserTopicView;
import com.calbetra.yoga.widget.banner.ConvenientBanner;
import com.calbetra.yoga.widget.banner.NetworkImageHolderView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: (社区推荐)
 */

public class CircleSelectedFragment extends PresenterFragment<UserTopicPresenter> implements UserTopicView {

	/**
	 * Both are sent with every list request; type is fixed to "3" in onViewCreated and uid comes
	 * from the cached user.
	 */
	private String uid,type;
	private List<Items> mDataList = new ArrayList<>();
	private CircleSelectedAdapter mAdapter;
	@BindView(R.id.view_recycler)
	RecyclerView mRecyclerView;
	@BindView(R.id.swipeToLoadLayout)
	SwipeToLoadLayout swipeToLoadLayout;
	@BindView(R.id.rly_search)
	RelativeLayout mLySearch;
	@BindView(R.id.ly_banner)
	LinearLayout mLyBanner;
	/**
	 * Paging cursor: "0" for the first page, otherwise the id of the last topic received, sent as
	 * the third argument of getUserTopicList.
	 */
	private String item = "0";
	/**
	 * True while a load-more request is pending and false for a refresh; it stays null until
	 * getData first runs, and success and hideLoading unbox it.
	 */
	private Boolean isMore;
	private int columnId;
	private Context mContext;
	/**
	 * Message code that success posts to mHandler, which answers by calling setBanner.
	 */
	private static final int REGISTER = 1;
	/**
	 * Ads read from the cache under "banner" in requestData; success mixes them into the list on a
	 * refresh.
	 */
	private AdvertisementsBean banner;
	private int spacingInPixels = 0;
	/**
	 * Static, so every instance shares it; the banner click handler reads it to map a page
	 * position to an ad.
	 */
	private static AdvertisementsBean circleBanner;
	private ConvenientBanner mHeaderBanner;
	private List<String> focusBeanList = new ArrayList<>();
	public static Fragment newInstance(Bundle args) {
		CircleSelectedFragment mFragment = new CircleSelectedFragment();
		mFragment.setArguments(args);
		return mFragment;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mContext = getActivity();
		columnId = getArguments().getInt("columnId");
		type = "3";
		// A cached userBean is required here; uid is read from it right away.
		UserBean userBean = App.getCacheManager().get("userBean",UserBean.class);
		uid = userBean.getUid();
		//设置分行管理器
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
		mRecyclerView.setLayoutManager(layoutManager);
		//设置每行的样式管理器
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				int spanCount = -1;
				//根据每条不同类型的返回不同的条数
				switch (mAdapter.getItemViewType(position)) {
					case 0:
						spanCount = 2;
						break;
					case 1:
						spanCount = 1;
						break;
				}
				return spanCount;
			}
		});
		mRecyclerView.setLayoutManager(layoutManager);
		// The span lookup reads mAdapter only when layout runs, by which time the adapter created
		// here is set.
		mAdapter = new CircleSelectedAdapter(getActivity(), mDataList);
		mRecyclerView.setAdapter(mAdapter);
		swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Resetting the cursor to "0" asks for the first page again, which replaces the
				// list instead of being appended.
				item = "0";
				getData(item);
			}
		});

		swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				getData(item);
			}
		});

		mLySearch.setOnClickListener(v -> CircleSearchActivity.jumpTo(getActivity()));
		// isPrepared and isVisible belong to PresenterFragment; setting isPrepared before calling
		// requestData lets its check pass here.
		isPrepared = true;
		requestData();
	}

	/**
	 * 设置头部banner
	 */
	private void setBanner() {
		// Reads the ads from the cache on every call, so the banner shows the latest stored list;
		// with nothing cached the page list is empty.
		circleBanner = App.getCacheManager().get("circleBanner",AdvertisementsBean.class);
		List<String> focusBeanList = new ArrayList<>();
		if (circleBanner != null) {
			for (AdvertisementsBean.AdsItem item : circleBanner.getAds()) {
				focusBeanList.add(item.getPath());
			}
		}
		// The banner view belongs to this fragment and is reused; it is detached from its
		// parent (possibly a recreated view's) before being added again.
		if (mHeaderBanner != null) {
			((ViewGroup) mHeaderBanner.getParent()).removeView(mHeaderBanner);
		} else {
			// Inflated without a parent, so its layout params are set by hand: full width, with
			// the height from banner_height.
			mHeaderBanner = (ConvenientBanner) LayoutInflater.from(mContext).inflate(R.layout.item_information_news_focus, null, false);
			int height = mContext.getResources().getDimensionPixelOffset(R.dimen.banner_height);
			mHeaderBanner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		}
		// Each page is drawn by a NetworkImageHolderView from one image path, and the two
		// drawables are used for the page indicator dots.
		mHeaderBanner.setPages(() -> new NetworkImageHolderView(),focusBeanList)
				.setPageIndicator(new int[]{R.drawable.home_bai_yuan, R.drawable.home_bleu_yuan})
				.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
				.setOnItemClickListener(position -> {
					// Positions line up with circleBanner.getAds() because the path list was built
					// from it in the same order. Adtype "1" opens the url in a web view; any other
					// value passes the url to CourseDetailActivity.
					AdvertisementsBean.AdsItem item = circleBanner.getAds().get(position);
					if ("1".equals(item.getAdtype())) {
						WebViewActivity.jumpTo(mContext, item.getUrl(), "");
					} else {
						CourseDetailActivity.jumpTo(mContext, item.getUrl());
					}
				});
		mLyBanner.addView(mHeaderBanner);
	}
	@Override
	protected void requestData() {
		super.requestData();
		// Runs only for the first load: once the list holds rows, showing the fragment again does
		// not reload it.
		if (isPrepared && isVisible && mDataList.size() <= 0) {
			banner = App.getCacheManager().get("banner",AdvertisementsBean.class);
			swipeToLoadLayout.setRefreshing(true);
		}
	}

	//获取社区列表
	public void getData(String id) {
		// A load-more gesture in progress means the next page should be appended; otherwise the
		// response replaces the list.
		if (!swipeToLoadLayout.isLoadingMore()) {
			isMore = false;
		} else {
			isMore = true;
		}
		// Sends the item field, not the id parameter; both listeners pass item, so the two are the
		// same.
		getPresenter().getUserTopicList(type, uid,item,"");
		}

	@Override
	protected int layoutRes() {
		return R.layout.fragment_circle_selected;
	}

	@Override
	public UserTopicPresenter createPresenter() {
		return new UserTopicPresenter(getActivity(), this);
	}

	@Override
	public void success(UsersTopicBean bean) {
		// An empty page leaves the list, the cursor and the adapter unchanged and only shows a
		// toast.
		if (bean.getItem().isEmpty() || bean.getItem().size() == 0) {
			Toast.makeText(getActivity(), "暂无数据！", Toast.LENGTH_SHORT).show();
		} else {
			// For example, a page whose last topic has id "57" makes the next load-more send "57"
			// as its cursor.
			item = bean.getItem().get(bean.getItem().size() - 1).getId();
			if (isMore) {
				mDataList.addAll(bean.getItem());
			} else {
				mDataList.addAll(mDataList);
				// After this, mDataList is the bean's own list, so later load-more pages and ad
				// inserts change that list.
				mDataList = bean.getItem();
				// Ads go in at fixed positions: the first at index 4 if more than 4 rows, the
				// second at 13 if more than 13, the rest at 20 if more than 20. Each insert shifts
				// later rows by one. With no ads cached in requestData, none are inserted.
				for(int i = 0;banner != null && i <  banner.getAds().size();i++){
					Items items = new Items();
					items.setUrl(banner.getAds().get(i).getUrl());
					items.setAdtype(banner.getAds().get(i).getAdtype());
					items.setPath(banner.getAds().get(i).getPath());
					// Example with three ads and 25 rows: the first goes to index 4 (26 rows), the
					// second to 13 (27 rows), the third to 20 (28 rows).
					if(i == 0 && mDataList.size() > 4){
						mDataList.add(4,items);
					}else if(i == 1 && mDataList.size() > 13){
						mDataList.add(13,items);
					}else{
						if(mDataList.size() > 20){
							mDataList.add(20,items);
						}
					}
				}
			}
			// Handing the list over again is needed because mDataList may now be a different
			// object from the one given to the adapter at construction.
			mAdapter.setData(mDataList);
			mAdapter.notifyDataSetChanged();
			// Queues setBanner on mHandler's looper instead of calling it inline, so the banner is
			// rebuilt after this update finishes.
			mHandler.sendEmptyMessage(REGISTER);
		}
	}


	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {
		// isMore tells which spinner is active: load-more or refresh.
		if (isMore)
			swipeToLoadLayout.setLoadingMore(false);
		else
			swipeToLoadLayout.setRefreshing(false);

	}

	@Override
	public void showError(String message) {
		// Stops whichever spinner is active, then shows a fixed network-error toast; the message
		// text is not displayed.
		hideLoading();
		Toast.makeText(getActivity(),"网络异常",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onNoNetwork() {
		// Only shows a toast; neither spinner is stopped here.
		Toast.makeText(getActivity(),"网络异常",Toast.LENGTH_SHORT).show();
	}

	/**
	 * Built without a Looper argument, so it is bound to the looper of the thread that creates the
	 * fragment.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			switch (msg.what) {
				case REGISTER:
					setBanner();
					break;
			}
		}
	};
}
