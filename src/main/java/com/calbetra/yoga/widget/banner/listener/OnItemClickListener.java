package com.calbetra.yoga.widget.banner.listener;

/**
 * Banner click callback that receives only the clicked item's position.
 */
public interface OnItemClickListener {
    /**
     * item点击事件响应
     */
    void onItemClick(int position);
}
