/*
 * Shows a list of ProvinceBean entries, one name per row, under item_change_area. The adapter
 * keeps the list by reference and reads it in getItemCount and onBindViewHolder. Each bound row
 * forwards its clicks to whichever MyItemClickListener is set at the time of the click, or drops
 * them when none is set.
 */
package com.calbetra.yoga.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetra.yoga.R;
import com.calbetra.yoga.data.bean.ProvinceBean;

import java.util.List;

public class ChangeAreaAdapter extends RecyclerView.Adapter<ChangeAreaAdapter.MyViewHolder> {

    private Context mContext;
    private List<ProvinceBean> mDataList;


    public ChangeAreaAdapter(Context context, List<ProvinceBean> list) {

        mContext = context;
        mDataList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_change_area, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {

        // The position comes from RecyclerView and is assumed to lie within the current list.
        ProvinceBean dataBean = mDataList.get(position);
        viewHolder.mTvName.setText(dataBean.getName());
        // The divider is hidden only under the last row. For a list of 3, rows 0 and 1 show the
        // line and row 2 hides it. The else branch is needed because a recycled holder may still
        // have the line hidden from a previous last row.
        if (position == mDataList.size()-1){
            viewHolder.mLine.setVisibility(View.GONE);
        }else {
            viewHolder.mLine.setVisibility(View.VISIBLE);
        }
        viewHolder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                // The position is read when the click happens, not captured at bind time, so it
                // reflects the row's current layout slot.
                itemClickListener.OnItemClickListener(viewHolder.itemView, viewHolder.getLayoutPosition());
            }
        });
    }

    /**
     * Null until setOnItemClickListener is called, and the click handler checks it each time.
     */
    private MyItemClickListener itemClickListener;

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Replaces the list reference only, and later getItemCount and bind calls read the new list.
     */
    public void setData(List<ProvinceBean> dataList) {

        this.mDataList = dataList;
    }

    /**
     * The view fields are filled by ButterKnife in the constructor, so they are usable as soon as
     * the holder exists.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.line)
        View mLine;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }

    /**
     * 内部接口调用的点击事件
     */
    public interface MyItemClickListener {
        void OnItemClickListener(View view, int position);

    }
}
