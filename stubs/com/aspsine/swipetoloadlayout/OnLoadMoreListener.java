/*
 * Stand-in for SwipeToLoadLayout's load-more listener (library not served).
 */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
