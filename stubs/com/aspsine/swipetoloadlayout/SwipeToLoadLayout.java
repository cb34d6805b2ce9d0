/*
 * Stand-in for Aspsine's SwipeToLoadLayout (library not served): a container of a refresh header,
 * the content (swipe_target) and a load-more footer, found by id as laid out in XML. The header
 * shows while refreshing and the footer while loading more; pulling down at the top refreshes,
 * pulling up at the bottom loads more. The listeners are called on a later tick.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mDownY;
    private int mTouchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the release point counts in this stub. A swipe needs more than four times the
        // system touch slop between down and up, and nothing follows the finger, unlike the
        // library, where the header or footer is dragged out with it.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeaderView = findChild("swipe_refresh_header");
        mTargetView = findChild("swipe_target");
        mFooterView = findChild("swipe_load_more_footer");
        if (mTargetView == null && getChildCount() > 0) {
            mTargetView = getChildAt(getChildCount() == 1 ? 0 : 1);
        }
        updateChildren();
    }

    private View findChild(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private void updateChildren() {
        if (mHeaderView != null) {
            mHeaderView.setVisibility(mRefreshing ? VISIBLE : GONE);
        }
        if (mFooterView != null) {
            mFooterView.setVisibility(mLoadingMore ? VISIBLE : GONE);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int headerHeight = measureBar(mHeaderView, width);
        int footerHeight = measureBar(mFooterView, width);
        if (mTargetView != null) {
            mTargetView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - headerHeight - footerHeight), MeasureSpec.EXACTLY));
        }
    }

    private int measureBar(View bar, int width) {
        if (bar == null || bar.getVisibility() == GONE) {
            return 0;
        }
        bar.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return bar.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mHeaderView != null && mHeaderView.getVisibility() != GONE) {
            mHeaderView.layout(left, top, left + mHeaderView.getMeasuredWidth(), top + mHeaderView.getMeasuredHeight());
            top += mHeaderView.getMeasuredHeight();
        }
        if (mTargetView != null) {
            mTargetView.layout(left, top, left + mTargetView.getMeasuredWidth(), top + mTargetView.getMeasuredHeight());
            top += mTargetView.getMeasuredHeight();
        }
        if (mFooterView != null && mFooterView.getVisibility() != GONE) {
            mFooterView.layout(left, top, left + mFooterView.getMeasuredWidth(), top + mFooterView.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 下拉刷新、上拉加载更多
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mTargetView != null
                && !mRefreshing && !mLoadingMore) {
            float dy = ev.getY() - mDownY;
            // For example, a scaled slop of 8 px gives a 32 px threshold: releasing 50 px below
            // the down point, with the content already at its top, starts a refresh.
            if (dy > mTouchSlop && mRefreshEnabled && !mTargetView.canScrollVertically(-1)) {
                setRefreshing(true);
            } else if (dy < -mTouchSlop && mLoadMoreEnabled && !mTargetView.canScrollVertically(1)) {
                setLoadingMore(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        mRefreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        mLoadMoreEnabled = enable;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing && (!mRefreshEnabled || mRefreshing)) {
            return;
        }
        mRefreshing = refreshing;
        updateChildren();
        if (refreshing) {
            // 监听在执行时才取，先调 setRefreshing 后设监听也能收到
            post(() -> {
                if (mRefreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            });
        }
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore && (!mLoadMoreEnabled || mLoadingMore)) {
            return;
        }
        mLoadingMore = loadingMore;
        updateChildren();
        if (loadingMore) {
            post(() -> {
                if (mLoadingMore && mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore();
                }
            });
        }
    }
}
