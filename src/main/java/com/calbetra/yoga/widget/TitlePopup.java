/*
 * Drop-down menu under an anchor view, listing its ActionItems (icon and title) one per row. A tap
 * on a row dismisses the menu and reports the item with its index; a touch outside dismisses it.
 * The rows are rebuilt from the current items each time it is shown, so cleanAction/addAction
 * take effect on the next show.
 */
package com.calbetra.yoga.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** 标题栏弹窗菜单 */
public class TitlePopup extends PopupWindow {

    private Context mContext;
    private LinearLayout mLyList;
    private List<ActionItem> mActionItems = new ArrayList<>();
    private OnItemOnClickListener mItemOnClickListener;

    public TitlePopup(Context context, int width, int height) {
        super(context);
        mContext = context;
        mLyList = new LinearLayout(context);
        mLyList.setOrientation(LinearLayout.VERTICAL);
        setContentView(mLyList);
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        // 有背景时点击外部才会消失
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#E6333333")));
    }

    public void addAction(ActionItem action) {
        if (action != null) {
            mActionItems.add(action);
        }
    }

    public void cleanAction() {
        mActionItems.clear();
    }

    public void setItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        this.mItemOnClickListener = onItemOnClickListener;
    }

    /**
     * 显示在anchor下方
     */
    public void show(View anchor) {
        mLyList.removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                mContext.getResources().getDisplayMetrics());
        for (int i = 0; i < mActionItems.size(); i++) {
            final int position = i;
            final ActionItem item = mActionItems.get(i);
            TextView tv = new TextView(mContext);
            tv.setText(item.mTitle);
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(pad, pad, pad * 2, pad);
            tv.setCompoundDrawablePadding(pad);
            tv.setCompoundDrawablesWithIntrinsicBounds(item.mDrawable, null, null, null);
            tv.setOnClickListener(v -> {
                dismiss();
                if (mItemOnClickListener != null) {
                    mItemOnClickListener.onItemClick(item, position);
                }
            });
            mLyList.addView(tv);
        }
        showAsDropDown(anchor);
    }

    /**
     * 菜单项点击回调
     */
    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }
}
