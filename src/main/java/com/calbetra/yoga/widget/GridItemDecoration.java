/*
 * Thin grey divider lines for a grid: each cell gets a 1px line on its right and bottom edge.
 */
package com.calbetra.yoga.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** 网格分割线 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Draws a 1px light-grey line along the right and bottom edge of every visible cell.
     * getItemOffsets reserves that pixel on each side, and onDraw paints it under the items.
     */
    private static final int SIZE = 1;
    private Paint mPaint = new Paint();

    public GridItemDecoration() {
        mPaint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, SIZE, SIZE);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right stroke runs SIZE past the bottom to fill the corner square. Example: a
            // cell with right 100 and bottom 200 paints x 100..101 from its top down to 201.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + SIZE, child.getBottom() + SIZE, mPaint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + SIZE, mPaint);
        }
    }
}
