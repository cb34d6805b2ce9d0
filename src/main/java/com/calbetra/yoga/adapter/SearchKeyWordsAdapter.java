/*
 * Hot search keywords as cells of a 3-column grid; a tap reports the cell's position, and the
 * search screen copies that keyword into the search box.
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
import com.calbetra.yoga.data.bean.KeyWordsBean;

import java.util.List;

/** 热门关键词 */
public class SearchKeyWordsAdapter extends RecyclerView.Adapter<SearchKeyWordsAdapter.MyViewHolder> {

    /**
     * The context is stored but not read by this class; rows get their inflater from the parent
     * view instead.
     */
    private Context mContext;
    /**
     * Held as passed in, not copied, so it is the same list that getItemCount and onBindViewHolder
     * read.
     */
    private List<KeyWordsBean.Items> mDataList;

    public SearchKeyWordsAdapter(Context context, List<KeyWordsBean.Items> list) {
        mContext = context;
        mDataList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself and keeps the
        // grid's layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_keywords, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.mTvName.setText(mDataList.get(position).getName());
        // A new listener is set on each bind, replacing the one left by the row this holder showed
        // before.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                // getLayoutPosition is read at tap time, so the reported index is the cell's
                // current place; tapping the third cell reports 2.
                itemClickListener.OnItemClickListener(holder.itemView, holder.getLayoutPosition());
            }
        });
    }

    /**
     * May stay null; taps are then ignored.
     */
    private MyItemClickListener itemClickListener;

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setData(List<KeyWordsBean.Items> dataList) {
        // Only the reference changes; the grid shows the new keywords after the caller runs a
        // notify method.
        this.mDataList = dataList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;

        public MyViewHolder(View view) {
            super(view);
            // The binding throws here if item_keywords has no tv_name TextView.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 内部接口调用的点击事件
     */
    public interface MyItemClickListener {
        /**
         * The position indexes the adapter's current list.
         */
        void OnItemClickListener(View view, int position);
    }
}
