/*
 * Looping image banner: a ViewPager whose pages are made by the holder creator, one per data item,
 * with a row of indicator dots over its bottom edge. Swiping past the last page shows the first
 * again (the pager holds many copies of the list and starts in the middle). A tap on a page reports
 * the data index to the item click listener. setPages may be called again on the same banner to
 * show a new list.
 */
package com.calbetra.yoga.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calbetra.yoga.widget.banner.holder.CBViewHolderCreator;
import com.calbetra.yoga.widget.banner.holder.Holder;
import com.calbetra.yoga.widget.banner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/** 轮播图 */
public class ConvenientBanner<T> extends RelativeLayout {

    /** 循环时列表重复的份数 */
    private static final int LOOP = 200;

    /**
     * Fills a ViewPager with pages made by the holder creator and maps each pager position back to
     * a data index by modulo. It also keeps one indicator dot per item in a row near the bottom,
     * and every page selection recolours the dots. setPages installs the data and a new adapter,
     * then reapplies any dot ids set earlier, so setPageIndicator may be called before or after
     * it.
     */
    private ViewPager mViewPager;
    private LinearLayout mLyIndicator;
    private List<T> mDatas = new ArrayList<>();
    private CBViewHolderCreator<Holder<T>> mHolderCreator;
    /**
     * Two drawable ids: index 0 for an unselected dot, 1 for the selected one. They are kept so
     * setPages can rebuild the dots for new data.
     */
    private int[] mIndicatorIds;
    private OnItemClickListener mOnItemClickListener;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLyIndicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mLyIndicator, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator<Holder<T>> holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        // The caller's list is kept by reference, not copied.
        mDatas = datas;
        mViewPager.setAdapter(new BannerAdapter());
        // 从中间开始，两个方向都能循环
        mViewPager.setCurrentItem(datas.size() > 1 ? datas.size() * LOOP / 2 : 0, false);
        setPageIndicator(mIndicatorIds);
        return this;
    }

    /**
     * @param pageIndicatorId {未选中, 选中} 的圆点
     */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        mIndicatorIds = pageIndicatorId;
        mLyIndicator.removeAllViews();
        // No dots are made for an empty or single-item list, or when no ids are given. The row is
        // still cleared first, so old dots disappear.
        if (pageIndicatorId != null && mDatas.size() > 1) {
            for (int i = 0; i < mDatas.size(); i++) {
                ImageView dot = new ImageView(getContext());
                dot.setPadding(dp(3), 0, dp(3), 0);
                mLyIndicator.addView(dot);
            }
            updateIndicator();
        }
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) mLyIndicator.getLayoutParams();
        // Each rule is set to TRUE for the chosen alignment and to 0 for the others. This clears
        // the default CENTER_HORIZONTAL or any rule left from an earlier call.
        lp.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        lp.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        lp.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        mLyIndicator.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    /** 当前显示的数据位置 */
    private int getCurrentItem() {
        // Example: pager item 503 with 5 items is data index 3. For an empty list -1 matches no
        // dot, so none is highlighted.
        return mDatas.isEmpty() ? -1 : mViewPager.getCurrentItem() % mDatas.size();
    }

    private void updateIndicator() {
        int current = getCurrentItem();
        // With no dots (one item, or no ids) the loop body never runs, so mIndicatorIds is only
        // indexed when dots exist.
        for (int i = 0; i < mLyIndicator.getChildCount(); i++) {
            ((ImageView) mLyIndicator.getChildAt(i)).setImageResource(mIndicatorIds[i == current ? 1 : 0]);
        }
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A looping list exposes LOOP copies, e.g. 5 items give 1000 pages. One item gives a
            // single page, so it cannot be swiped.
            return mDatas.size() > 1 ? mDatas.size() * LOOP : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is its own key, because instantiateItem returns the view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Only called when getCount is above 0, so mDatas is not empty and the modulo never
            // divides by zero.
            final int realPosition = position % mDatas.size();
            // A new holder and view are created for every page instantiated; nothing is reused
            // after destroyItem.
            Holder<T> holder = mHolderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), realPosition, mDatas.get(realPosition));
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // realPosition is captured per page, so the listener gets the data index and
                    // not the pager position.
                    mOnItemClickListener.onItemClick(realPosition);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
