package com.calbetra.yoga.widget.tablayout.listener;

import android.support.annotation.DrawableRes;

/**
 * Describes one tab by its title and by the drawable resource ids of its selected and unselected
 * icons.
 */
public interface CustomTabEntity {

    /**
     * 获得tab名字
     */
    String getTabTitle();

    /**
     * 获得选中后View缓存图
     */
    @DrawableRes
    int getTabSelectedIcon();

    /**
     * 获得未选中View缓存图
     */
    @DrawableRes
    int getTabUnselectedIcon();
}
