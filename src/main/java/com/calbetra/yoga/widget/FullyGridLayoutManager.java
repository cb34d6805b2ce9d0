/*
 * Grid layout manager for lists inside a scrolling page; recyclerview measures every child for a
 * wrap_content height itself, so this only names the intent.
 */
package com.calbetra.yoga.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
