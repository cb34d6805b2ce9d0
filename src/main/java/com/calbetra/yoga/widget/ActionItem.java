/*
 * One entry of a TitlePopup menu: a title and an icon loaded from a drawable resource.
 */
package com.calbetra.yoga.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** 弹窗菜单项 */
public class ActionItem {

    public CharSequence mTitle;
    public Drawable mDrawable;

    public ActionItem(Context context, String title, int drawableId) {
        this.mTitle = title;
        this.mDrawable = context.getResources().getDrawable(drawableId);
    }
}
