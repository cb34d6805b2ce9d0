/*
 * Equal gaps for a grid of spanCount columns: space between columns, at both outer edges, above the
 * first row and below every row. Example: space 8, 2 columns gives each cell 8 outside and 4 on the
 * inner side, so both columns are the same width.
 */
package com.calbetra.yoga.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** 网格间距 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int spanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        if (position < spanCount) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
