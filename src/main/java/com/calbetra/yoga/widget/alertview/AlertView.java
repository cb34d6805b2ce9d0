/*
 * Dialog laid over the Activity's content: a dimmed backdrop with a white panel holding the title,
 * the message and one button per item. Style alert centres the panel (fade animations), ActionSheet
 * puts it at the bottom (slide animations). Items are numbered destructive first, then others, from
 * 0; the cancel button reports -1. Example: destructive {"再想想"}, others {"确认删除"} gives 再想想 = 0
 * and 确认删除 = 1. A button tap calls the item listener, then dismisses; a tap on the backdrop
 * dismisses only when cancelable.
 */
package com.calbetra.yoga.widget.alertview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 提示框 / 底部菜单 */
public class AlertView {

    /**
     * Builds a dimmed overlay inside the Activity's content view, holding a white panel of title,
     * message and buttons. The Style picks centred or bottom placement and the matching
     * animations. show attaches the overlay; dismiss plays the out animation, then removes the
     * overlay and calls the dismiss listener. isShowing turns a repeated show or dismiss into a
     * no-op. Button taps report their position to the item listener before dismissing.
     */
    public enum Style {
        ActionSheet, alert
    }

    private Context mContext;
    private ViewGroup mDecorView;
    private FrameLayout mRootView;
    private LinearLayout mContent;
    private int mGravity;
    private boolean isShowing;
    private boolean mCancelable = true;
    private OnItemClickListener mOnItemClickListener;
    private OnDismissListener mOnDismissListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        mContext = context;
        mOnItemClickListener = onItemClickListener;
        mGravity = style == Style.alert ? Gravity.CENTER : Gravity.BOTTOM;
        // The context must be an Activity or this cast throws. The overlay is added to that
        // Activity's content view, not to a separate window.
        mDecorView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);

        mRootView = new FrameLayout(context);
        // 0x60000000 is black at alpha 0x60, which gives the dim backdrop.
        mRootView.setBackgroundColor(0x60000000);
        mRootView.setOnClickListener(v -> {
            if (mCancelable) {
                dismiss();
            }
        });
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(Color.WHITE);
        // 面板自身吃掉点击，不会关闭
        mContent.setClickable(true);
        // An alert panel is four fifths of the screen width, e.g. 1080 px gives 864; an
        // ActionSheet panel spans the full width.
        int width = style == Style.alert ? context.getResources().getDisplayMetrics().widthPixels * 4 / 5
                : FrameLayout.LayoutParams.MATCH_PARENT;
        mRootView.addView(mContent, new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT, mGravity));

        if (title != null) {
            TextView tvTitle = text(title, 17, Color.BLACK);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            mContent.addView(tvTitle);
        }
        if (msg != null) {
            mContent.addView(text(msg, 14, Color.DKGRAY));
        }

        List<String> items = new ArrayList<>();
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
        }
        // Taken after only the destructive items are added, so indexes below this count get red
        // text and the rest get blue.
        int destructiveCount = items.size();
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }
        LinearLayout lyButtons = new LinearLayout(context);
        // Buttons sit side by side only for an alert with at most two buttons, counting cancel.
        // Example: one other item plus cancel is horizontal, while three items stack. An
        // ActionSheet always stacks.
        boolean horizontal = style == Style.alert && items.size() + (cancel == null ? 0 : 1) <= 2;
        lyButtons.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            addButton(lyButtons, items.get(i), i, i < destructiveCount ? Color.RED : 0xFF3F8EF0, horizontal);
        }
        if (cancel != null) {
            addButton(lyButtons, cancel, -1, Color.DKGRAY, horizontal);
        }
        mContent.addView(lyButtons);
    }

    private TextView text(String str, int sp, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(str);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        int pad = dp(12);
        tv.setPadding(pad, pad, pad, 0);
        return tv;
    }

    private void addButton(LinearLayout parent, String str, int position, int color, boolean horizontal) {
        TextView tv = text(str, 16, color);
        // Removes the padding that text() adds, so the fixed 48dp row height alone sizes the
        // button.
        tv.setPadding(0, 0, 0, 0);
        tv.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(AlertView.this, position);
            }
            // The listener runs first, while isShowing is still true. If the listener dismisses
            // the view itself, this call becomes a no-op.
            dismiss();
        });
        // Horizontal buttons get width 0 and weight 1 so they split the row equally; vertical
        // buttons fill the width.
        parent.addView(tv, new LinearLayout.LayoutParams(horizontal ? 0 : LinearLayout.LayoutParams.MATCH_PARENT,
                dp(48), horizontal ? 1 : 0));
    }

    private int dp(int dp) {
        // Truncates instead of rounding, e.g. 12dp at density 2.625 gives 31.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density);
    }

    /**
     * false: 点击背景不关闭
     */
    public AlertView setCancelable(boolean isCancelable) {
        mCancelable = isCancelable;
        return this;
    }

    public AlertView setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    public void show() {
        if (isShowing) {
            return;
        }
        isShowing = true;
        mDecorView.addView(mRootView);
        mContent.startAnimation(AnimationUtils.loadAnimation(mContext, AlertAnimateUtil.getAnimationResource(mGravity, true)));
    }

    /**
     * Plays the out animation, then removes the overlay and tells the dismiss listener.
     */
    public void dismiss() {
        if (!isShowing) {
            return;
        }
        isShowing = false;
        Animation out = AnimationUtils.loadAnimation(mContext, AlertAnimateUtil.getAnimationResource(mGravity, false));
        mContent.startAnimation(out);
        // Removal waits for the out animation's duration so the panel is seen leaving. The dismiss
        // listener fires only after the overlay is gone.
        mRootView.postDelayed(() -> {
            mDecorView.removeView(mRootView);
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss(AlertView.this);
            }
        }, out.getDuration());
    }
}
