/*
 * Bottom tab bar: one equal-width tab per entity, an icon over its title. The current tab shows its
 * selected icon and blue title, the others their unselected icon and grey title. Tapping another
 * tab makes it current and calls onTabSelect; tapping the current one calls onTabReselect.
 */
package com.calbetra.yoga.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbetra.yoga.R;
import com.calbetra.yoga.widget.tablayout.listener.CustomTabEntity;
import com.calbetra.yoga.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/** 底部导航 */
public class CommonTabLayout extends LinearLayout {

    /**
     * Entities in tab order. setCurrentTab reads entry i for child i, so this list and the child
     * views must stay the same length.
     */
    private ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    /**
     * Index of the highlighted tab. It is kept across setTabData calls, so new data reuses the
     * previous selection, which is 0 before any change.
     */
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Rebuilds every tab from scratch. Each child is a vertical LinearLayout whose child 0 is the
     * icon and child 1 the title, the positions that setCurrentTab casts to.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        mTabEntitys = tabEntitys;
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabEntitys.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            // The 24 dp icon size converted to pixels, for example 48 px at density 2.0.
            tab.addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
            TextView title = new TextView(getContext());
            title.setText(tabEntitys.get(i).getTabTitle());
            title.setTextSize(11);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(v -> {
                // The listener is optional. A tap on the current tab changes nothing and only
                // reports a reselect.
                if (mCurrentTab == position) {
                    if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                } else {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the bar evenly, so four tabs each take a quarter.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Applies icons and colours for the kept index.
        setCurrentTab(mCurrentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * Sets only the state and the appearance and does not call the listener. An index outside the
     * tabs leaves all of them unselected.
     */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == currentTab;
            CustomTabEntity entity = mTabEntitys.get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(getResources().getColor(selected ? R.color.blue : R.color.line_cl));
        }
    }
}
