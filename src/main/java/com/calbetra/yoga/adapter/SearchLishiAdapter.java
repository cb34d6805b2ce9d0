/*
 * Search history rows (plain strings, newest as the screen orders them) with a divider between
 * rows; a tap reports the row's position and the screen copies the text into the search box.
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

import java.util.List;

/** 搜索历史 */
public class SearchLishiAdapter extends RecyclerView.Adapter<SearchLishiAdapter.MyViewHolder> {

    /**
     * Kept but not read here; the inflater comes from the parent view.
     */
    private Context mContext;
    private List<String> mDataList;

    public SearchLishiAdapter(Context context, List<String> list) {
        mContext = context;
        // The caller's list is used directly, so later edits to it reach the adapter once it is
        // notified.
        mDataList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 与地区列表同样的行：文字加分割线
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_change_area, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.mTvName.setText(mDataList.get(position));
        // With three entries, positions 0 and 1 show the divider and position 2 (size - 1) hides
        // it. Both branches set visibility because a recycled holder may still carry GONE from an
        // earlier last row.
        holder.mLine.setVisibility(position == mDataList.size() - 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                // The position is read when tapped, not captured at bind, so it follows the row if
                // items move without a rebind.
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
        // Zero for an empty history, so onBindViewHolder is never called and the size - 1 check
        // never meets a missing row.
        return mDataList.size();
    }

    public void setData(List<String> dataList) {
        // The last-row check uses the size at bind time, so after this the caller must notify for
        // dividers and count to match the new list.
        this.mDataList = dataList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.line)
        View mLine;

        public MyViewHolder(View view) {
            super(view);
            // Fills mTvName and mLine from the inflated row; a missing id throws here.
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
