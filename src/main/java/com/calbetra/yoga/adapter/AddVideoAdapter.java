/*
 * Lists video items with cover and name and lets the user select several by tapping the cover,
 * which toggles the row's check box. Selections live in two places: checkeddata, the list passed
 * in by the caller and changed in place, and checkPositionlist, the positions marked in the
 * current list. Binding a row first marks its position if any selected item has the same id. It
 * then sets the check box from the position list, so chosen items appear checked when shown again.
 */
package com.calbetra.yoga.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calbetra.yoga.R;
import com.calbetra.yoga.data.bean.VideoBean;

import java.util.ArrayList;
import java.util.List;

public class AddVideoAdapter extends RecyclerView.Adapter<AddVideoAdapter.MyViewHolder> {

    private List<VideoBean.Items> mDataList;
    private Context mContext;
    private MyItemClickListener itemClickListener;
    /**
     * The same list object the caller passed in or set, so adds and removes here are visible to
     * whoever holds it; getCheckeddata returns it as is.
     */
    private List<VideoBean.Items> checkeddata;
    private List<Integer> checkPositionlist;
    public AddVideoAdapter(Context context, List<VideoBean.Items> list, List<VideoBean.Items> checkeddata) {
        mContext = context;
        mDataList = list;
        this.checkeddata=checkeddata;
        checkPositionlist=new ArrayList<>();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView mImgIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.checkbox)
        CheckBox mCheckBox;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    @Override
    public AddVideoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //LayoutInflater.from指定写法
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_video, parent, false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        VideoBean.Items bean = mDataList.get(position);
        Glide.with(mContext).load(bean.getCover()).centerCrop().placeholder(R.drawable.gongdan_def).into(holder.mImgIcon);
        holder.mTvName.setText(bean.getName());

            holder.mCheckBox.setVisibility(View.VISIBLE);

            //绑定事件
        holder.mImgIcon.setOnClickListener(view -> {
            // A tap toggles the row: a checked row is removed from both lists and unchecked, and
            // an unchecked row is added to both and checked. The contains checks keep a position
            // from being recorded twice.
            if (holder.mCheckBox.isChecked()){
                if (checkPositionlist.contains(position)) {
                    checkeddata.remove(bean);
                    // Wrapping the position in an Integer makes this call List.remove(Object),
                    // which removes the value 5 for position 5 rather than the element at index 5.
                    checkPositionlist.remove(new Integer(position));
                    holder.mCheckBox.setChecked(false);
                }
            }else {
                if (!checkPositionlist.contains(position)) {
                    checkeddata.add(bean);
                    checkPositionlist.add(new Integer(position));
                    holder.mCheckBox.setChecked(true);
                }
            }
        });

        // Matching is by id, so an item selected before the list was reloaded still marks this row
        // even when the objects differ.
        for(VideoBean.Items items : checkeddata) {
            if (items.getId().equals(bean.getId())){
                holder.mCheckBox.setChecked(true);
                if (!checkPositionlist.contains(position)) {
                    checkPositionlist.add(new Integer(position));
                }
            }
        }
        if (checkPositionlist != null) {
            // The final check state comes from the position list, which the loop above has just
            // updated for id matches.
            holder.mCheckBox.setChecked(checkPositionlist.contains(new Integer(position)));
        }else {
            holder.mCheckBox.setChecked(false);
        }
        holder.itemView.setOnClickListener(view -> {
        });
    }

    //单击事件
    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public interface MyItemClickListener {
        void OnItemClickListener(View view, int position);
    }

    //设置已选择的数据
    public List<VideoBean.Items> getCheckeddata() {
        return checkeddata;
    }

    public void setCheckeddata(List<VideoBean.Items> checkeddata) {
        this.checkeddata = checkeddata;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setData(List<VideoBean.Items> mDataList) {
        this.mDataList = mDataList;
        // Positions belong to the old list; binding marks them again from checkeddata by id.
        checkPositionlist.clear();
    }
}
