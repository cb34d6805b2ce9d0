package com.calbetra.yoga.widget.alertview;

/**
 * Alert item click callback that receives an untyped object and a position.
 */
public interface OnItemClickListener {
    void onItemClick(Object object, int position);
}
