/*
 * Linear layout manager for lists inside a scrolling page; recyclerview measures every child for a
 * wrap_content size itself, so this only names the intent.
 */
package com.calbetra.yoga.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
