/*
 * Title strip for a ViewPager: one tab per page with the adapter's page title, scrolling sideways
 * when the titles do not fit. The current page's title is white with a white bar under it, the
 * others are pale white; the bar follows the pager while it is swiped. Tapping a title shows that
 * page. setTabWidth fixes every tab's width in dp; without it each tab wraps its title with padding.
 */
package com.calbetra.yoga.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbetra.yoga.R;

/** 顶部滑动标签 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Holds one TextView per page and is the scroll view's only child, added in the constructor.
     */
    private LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    private float mTabWidth;
    private int mCurrentTab;
    private float mOffset;
    private Paint mPaint = new Paint();

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab row to the full width when the titles are narrower than the view, so
        // the centred gravity places them in the middle.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Without this the view skips onDraw, and the indicator bar would never be painted.
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setGravity(Gravity.CENTER);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPaint.setColor(getResources().getColor(R.color.white));
    }

    /**
     * @param tabWidth 每个标签的宽度，单位dp
     */
    public void setTabWidth(float tabWidth) {
        // Only read in setViewPager, so it has to be called before that to take effect.
        mTabWidth = tabWidth;
    }

    /**
     * The pager must already have an adapter. The tab count and titles are read from it once, when
     * this runs.
     */
    public void setViewPager(ViewPager vp) {
        mViewPager = vp;
        mTabsContainer.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < vp.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(vp.getAdapter().getPageTitle(i));
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            // 10 dp of padding on each side, for example 30 px at density 3.
            tab.setPadding((int) (10 * density), 0, (int) (10 * density), 0);
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            int width = mTabWidth > 0 ? (int) (mTabWidth * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Records the page left of the swipe and how far toward the next page it is, from
                // 0 to 1, then redraws so the bar moves.
                mCurrentTab = position;
                mOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
            }
        });
        updateTabSelection(vp.getCurrentItem());
    }

    /**
     * Recolours every title, resets the swipe offset, and scrolls the selected tab to the centre.
     */
    private void updateTabSelection(int position) {
        mCurrentTab = position;
        mOffset = 0;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTextColor(
                    getResources().getColor(i == position ? R.color.white : R.color.tab_unselected));
        }
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // The scroll target is the tab's left edge minus half the spare width. A 100 px tab at
            // left 400 in a 300 px view scrolls to 400 − (300 − 100) / 2 = 300.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = mTabsContainer.getChildAt(mCurrentTab + 1);
        // Both edges move toward the next tab. At offset 0.5, going from a tab spanning 0–100 to
        // one spanning 100–220, the bar spans 50–160.
        if (next != null && mOffset > 0) {
            left += mOffset * (next.getLeft() - left);
            right += mOffset * (next.getRight() - right);
        }
        // The bar is 2 dp tall and drawn along the bottom edge.
        float height = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - height, right, getHeight(), mPaint);
    }
}
