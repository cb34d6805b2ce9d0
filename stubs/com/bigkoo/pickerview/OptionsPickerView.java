/*
 * Stand-in for Android-PickerView's OptionsPickerView (library not served): a bottom dialog with
 * one to three linked lists side by side; 确定 hands the chosen indexes to the listener.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private Context mContext;
    private ArrayList<T> mOptions1;
    private ArrayList<ArrayList<T>> mOptions2;
    private ArrayList<ArrayList<ArrayList<T>>> mOptions3;
    private boolean mCyclic;
    private OnOptionsSelectListener mListener;
    private ListView[] mLists = new ListView[3];
    private int[] mSelected = new int[3];

    public OptionsPickerView(Context context) {
        mContext = context;
    }

    public void setPicker(ArrayList<T> options1) {
        setPicker(options1, null, null);
    }

    /**
     * 三级联动：第二、三列随前一列的选择而变
     */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
    }

    /**
     * The flag is stored but never read in this stub, so the lists never wrap around, unlike the
     * library's wheels, which loop when cyclic is set.
     */
    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(mContext);
        Button cancel = new Button(mContext);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button submit = new Button(mContext);
        submit.setText("确定");
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (mListener != null) {
                mListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2]);
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(mContext);
        int columns = mOptions3 != null ? 3 : mOptions2 != null ? 2 : 1;
        for (int i = 0; i < columns; i++) {
            final int column = i;
            ListView list = new ListView(mContext);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setOnItemClickListener((parent, view, position, id) -> select(column, position));
            mLists[i] = list;
            // Each column is a plain single-choice list of fixed 220 dp height in this stub, not a
            // scrolling wheel, and every show starts again from the first item of each column.
            wheels.addView(list, new LinearLayout.LayoutParams(0, dp(220), 1));
        }
        root.addView(wheels);
        select(0, 0);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    // 选中某列某项，并刷新其后的列
    private void select(int column, int position) {
        mSelected[column] = position;
        for (int i = column + 1; i < 3; i++) {
            mSelected[i] = 0;
            if (mLists[i] != null) {
                fill(mLists[i], items(i), 0);
            }
        }
        if (mLists[column] != null && mLists[column].getAdapter() == null) {
            fill(mLists[column], items(column), position);
        }
    }

    private List<T> items(int column) {
        if (column == 0) {
            return mOptions1;
        }
        if (column == 1) {
            return mOptions2.get(mSelected[0]);
        }
        return mOptions3.get(mSelected[0]).get(mSelected[1]);
    }

    private void fill(ListView list, List<T> items, int position) {
        list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice,
                items == null ? new ArrayList<T>() : items));
        list.setItemChecked(position, true);
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density);
    }
}
