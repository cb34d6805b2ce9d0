/*
 * Sets up the home screen: a two-column course grid, a horizontal strip of recommended items, a
 * vertical course list and an image banner, plus taps that open the search and listing screens.
 * Pull-to-refresh sends four presenter requests. Each reply arrives in its own success callback,
 * which swaps in the new list and redraws that adapter. The advertisement reply is split by type:
 * type "2" items feed the banner, and types "3", "4" and "5" are saved through RxUtils or
 * PreferenceUtil. hideLoading ends the refresh indicator, and load-more is wired but switched off.
 */
package com.calbetra.yoga.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calbetra.yoga.R;
import com.calbetra.yoga.activity.CourseDetailActivity;
import com.calbetra.yoga.activity.JingXuanActivity;
import com.calbetra.yoga.activity.SearchActivity;
import com.calbetra.yoga.activity.SearchResultActivity;
import com.calbetra.yoga.activity.WebViewActivity;
import com.calbetra.yoga.adapter.HomeAllCourseAdapter;
import com.calbetra.yoga.adapter.HomeCurriculumAdapter;
import com.calbetra.yoga.adapter.HomeRecommendAdapter;
import com.calbetra.yoga.base.PresenterFragment;
import com.calbetra.yoga.data.bean.AdvertisementsBean;
import com.calbetra.yoga.data.bean.RecommendBean;
import com.calbetra.yoga.data.bean.RecommendCourseBean;
import com.calbetra.yoga.presenter.RecommendCoursePresenter;
import com.calbetra.yoga.utils.PreferenceUtil;
import com.calbetra.yoga.utils.RxUtils;
import com.calbetra.yoga.view.RecommendCourseView;
import com.calbetra.yoga.widget.FullyGridLayoutManager;
import com.calbetra.yoga.widget.FullyLinearLayoutManager;
import com.calbetra.yoga.widget.SpaceItemDecoration;
import com.calbetra.yoga.widget.banner.ConvenientBanner;
import com.calbetra.yoga.widget.banner.NetworkImageHolderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, so the callbacks below receive the results of the requests made in
 * onRefresh.
 */
public class HomeFragment extends PresenterFragment<RecommendCoursePresenter> implements RecommendCourseView {
    /**
     * Created on the first setBanner call and reused after that, so a refresh moves the same
     * banner instead of building a new one.
     */
    private ConvenientBanner mHeaderBanner;
    @BindView(R.id.home_view_recycler)
    RecyclerView mRecycleView;
    @BindView(R.id.view_recycler_jiaolian)
    RecyclerView mRecycleView1;
    @BindView(R.id.view_recycler2)
    RecyclerView mRecycleView2;

    @BindView(R.id.rly_search)
    RelativeLayout mRlySearch;
    @BindView(R.id.ly_all)
    LinearLayout mRlyAll;
    @BindView(R.id.ly_jingxuan)
    LinearLayout mLyJingXuan;


    @BindView(R.id.ly_banner)
    LinearLayout mLyBanner;


    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Each adapter is paired with one of the lists below and gets that list again through setData
     * whenever a reply replaces it.
     */
    private HomeCurriculumAdapter mAdapter;
    private HomeRecommendAdapter mAdapter1;
    private HomeAllCourseAdapter mAdapter2;
    /**
     * Image paths shown by the banner. successList rebuilds this list in step with adsItemList.
     */
    private List<String> urls = new ArrayList<>();

    /**
     * The bundle is stored as the fragment's arguments. HomeTabFragment passes one with a
     * "columnId" entry.
     */
    public static Fragment newInstance(Bundle bundle) {
        HomeFragment mFragment = new HomeFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    /**
     * These start empty, so the adapters have something to bind before the first reply. The
     * success callbacks replace the references rather than filling these lists.
     */
    private List<RecommendCourseBean.Items> mDataList = new ArrayList<>();
    private List<RecommendBean.Items> mDataList1 = new ArrayList<>();
    private List<RecommendCourseBean.Items> mDataList2 = new ArrayList<>();


    /**
     * Zero marks "not yet read" for the check in onViewCreated.
     */
    private int spacingInPixels = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Two columns. The same 2 is passed to SpaceItemDecoration just below.
        mRecycleView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 2));
        // The spacing is read once; each newly bound RecyclerView gets its own decoration.
        if (spacingInPixels == 0) {
            spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        }
        mRecycleView.addItemDecoration(new SpaceItemDecoration(spacingInPixels, 2));
        mAdapter = new HomeCurriculumAdapter(getActivity(), mDataList);
        mRecycleView.setAdapter(mAdapter);

        // A horizontal strip for the recommended items.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleView1.setLayoutManager(linearLayoutManager);
        mAdapter1 = new HomeRecommendAdapter(getActivity(), mDataList1);
        mRecycleView1.setAdapter(mAdapter1);


        // A vertical list for all courses, filled by successAll.
        FullyLinearLayoutManager layoutManager2 = new FullyLinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView2.setLayoutManager(layoutManager2);
        mAdapter2 = new HomeAllCourseAdapter(getActivity(), mDataList2);
        mRecycleView2.setAdapter(mAdapter2);


        mRlySearch.setOnClickListener(v -> SearchActivity.jumpTo(getActivity()));

        // Opens the listing screen with an empty first argument and a fixed label, the same
        // pattern used for JingXuanActivity below.
        mRlyAll.setOnClickListener(v -> SearchResultActivity.jumpTo(getActivity(), "", "全部"));
        mLyJingXuan.setOnClickListener(v ->{

            JingXuanActivity.jumpTo(getActivity(), "", "精选");
        });


        // The indicator starts only while the course grid has no data. hideLoading turns it off
        // once a request finishes.
        if (mDataList.size() == 0)
            swipeToLoadLayout.setRefreshing(true);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Every request asks for page "0". Each callback below updates separate state, so
                // the order in which the replies arrive does not matter.
                getPresenter().getRecommendCourseList("0", "");
                getPresenter().getRecommendUserList("0");
                getPresenter().getCourseList("0", "");
                getPresenter().getAdvertisements("0");


            }
        });
        // The listener does nothing, and the next line disables load-more, so only a full refresh
        // reloads data.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    /**
     * Holds the banner entries in the same order as urls, so a banner page position can index this
     * list directly.
     */
    List<AdvertisementsBean.AdsItem> adsItemList = new ArrayList<>();

    private void setBanner(final List<String> focusBeanList) {
        // The banner is inflated once and then detached from its parent (possibly a recreated
        // view's) and re-added, so repeated refreshes never stack several banners in the layout.
        if (mHeaderBanner != null) {
            ((ViewGroup) mHeaderBanner.getParent()).removeView(mHeaderBanner);
        } else {
            // Inflated without a parent, so no layout params come from XML; full width and the
            // banner_height dimension are set by hand.
            mHeaderBanner = (ConvenientBanner) LayoutInflater.from(getActivity()).inflate(R.layout.item_information_news_focus, null, false);
            int height = getActivity().getResources().getDimensionPixelOffset(R.dimen.banner_height);
            mHeaderBanner.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height));
        }

        // Pages are built from the path list through NetworkImageHolderView, with two drawables
        // for the page indicator.
        mHeaderBanner.setPages(
                () -> new NetworkImageHolderView(), focusBeanList)
                .setPageIndicator(new int[]{R.drawable.home_bai_yuan, R.drawable.home_bleu_yuan})
                //设置指示器的方向

                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(position -> {
                    // The page position matches the index in adsItemList because both lists were
                    // filled in the same order in successList.
                    AdvertisementsBean.AdsItem bean = adsItemList.get(position);
                    // Adtype "1" opens the entry's url in a web view; any other adtype opens a
                    // course detail screen, passing the same url value.
                    if ("1".equals(bean.getAdtype())) {
                        WebViewActivity.jumpTo(getActivity(), bean.getUrl(), "");
                    } else {
                        CourseDetailActivity.jumpTo(getActivity(), bean.getUrl());
                    }
                });
        // Re-adds the banner after it was detached or first created, so the banner container
        // always holds exactly one copy.
        mLyBanner.addView(mHeaderBanner);

    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    public RecommendCoursePresenter createPresenter() {
        // Passes this fragment as the view, which routes the presenter's results back to the
        // callbacks below.
        return new RecommendCoursePresenter(getActivity(), this);
    }


    @Override
    public void success(RecommendCourseBean bean) {
        // The reply's list becomes the new backing list, and notifyDataSetChanged redraws the
        // whole grid.
        mDataList = bean.getItem();
        mAdapter.setData(mDataList);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void successRecommend(List<RecommendBean.Items> beanList) {
        // Same swap-and-redraw for the horizontal recommended strip.
        mDataList1 = beanList;
        mAdapter1.setData(beanList);
        mAdapter1.notifyDataSetChanged();
    }

    @Override
    public void successAll(RecommendCourseBean bean) {
        // Same swap-and-redraw for the vertical all-course list.
        mDataList2 = bean.getItem();
        mAdapter2.setData(mDataList2);
        mAdapter2.notifyDataSetChanged();

    }

    @Override
    public void successList(List<AdvertisementsBean> beanList) {
        // Fresh lists each call, so a refresh never repeats old banner paths.
        urls = new ArrayList<String>();
        adsItemList = new ArrayList<>();
        for (AdvertisementsBean bean : beanList) {
            if ("2".equals(bean.getType())) {
                // Every type "2" group adds its items to adsItemList and its paths to urls, in
                // the same order.
                adsItemList.addAll(bean.getAds());
                for (AdvertisementsBean.AdsItem adsItem : bean.getAds()) {
                    urls.add(adsItem.getPath());
                }
            } else if ("3".equals(bean.getType())) {//banner
                // The whole type "3" group is saved under the key "banner". It is not shown by
                // this fragment's banner.
                RxUtils.saveData("banner", bean);
            } else if ("4".equals(bean.getType())) {
                // Only the first ad's path of a type "4" group is kept, under the preference key
                // "guanggao".
                String url = bean.getAds().get(0).getPath();
                PreferenceUtil.commitString("guanggao", url);
            } else if ("5".equals(bean.getType())) {
                RxUtils.saveData("circleBanner", bean);
            }
        }
        // Runs on every reply, even when no type "2" group arrived, in which case the banner gets
        // an empty page list.
        setBanner(urls);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Stops the refresh indicator that onViewCreated or a pull started.
        swipeToLoadLayout.setRefreshing(false);

    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void showError(String message) {

    }
}
