package com.calbetra.yoga.widget.tablayout.listener;

/**
 * Tab callbacks that tell apart selecting a tab and selecting the already selected tab again.
 */
public interface OnTabSelectListener {

    /**
     * tab被选中
     */
    void onTabSelect(int position);

    /**
     * tab被再一次选中
     */
    void onTabReselect(int position);
}
