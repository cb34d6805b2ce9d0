/*
 * Shows picked media images in a RecyclerView, followed by one extra "add" cell while there is
 * room. getItemCount decides whether that cell exists by comparing the list size with count.
 * onBindViewHolder treats the position equal to the list size as that cell. Taps on any cell go to
 * the item listener and taps on a delete icon go to the delete listener; both listeners are
 * optional and are skipped while unset.
 */
package com.calbetra.yoga.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.entity.LocalMedia;
import com.calbetra.yoga.R;

import java.util.List;

public class AddTopicAdapter extends RecyclerView.Adapter<AddTopicAdapter.MyViewHolder> {

    private List<LocalMedia> mDataList;
    private Context mContext;
    private MyItemClickListener itemClickListener;
    private MyDeleteClickListener deleteClickListener;
    /**
     * Upper limit of images, 9 by default; while the list holds fewer, an add cell is appended.
     */
    private int count=9;

    public AddTopicAdapter(Context context, List<LocalMedia> list) {
        mContext = context;
        mDataList = list;
    }


    @Override
    public AddTopicAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //LayoutInflater.from指定写法
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_topic, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String path="";
        // A position equal to the list size exists only when getItemCount added the extra cell, so
        // this branch shows the add icon and hides the delete icon.
        if (position==mDataList.size()){
            holder.mImgIcon.setImageResource(R.drawable.icon_addpic_unfocused);
            holder.mImgDelete.setVisibility(View.GONE);
        }else {

            // Compressed media are shown from their compressed file and all others from their
            // original path.
            if (mDataList.get(position).isCompressed()) {
                path = mDataList.get(position).getCompressPath();
            } else {
                path = mDataList.get(position).getPath();
            }
            Glide.with(mContext).load(path).centerCrop().placeholder(R.drawable.gongdan_def).into(holder.mImgIcon);
            // Set back to visible because a recycled holder may have been the add cell before.
            holder.mImgDelete.setVisibility(View.VISIBLE);
        }
        //绑定事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener!=null){
                    // The add cell and the image cells share this listener, so a receiver that
                    // must tell them apart has to compare the position with the list size.
                    itemClickListener.OnItemClickListener(holder.itemView,holder.getLayoutPosition());
                }
            }
        });

        holder.mImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteClickListener!=null){
                    deleteClickListener.OnDeleteClickListener(view,position);
                }
            }
        });
    }


    /**
     * 点击加号事件
     *
     * @param itemClickListener
     */
    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 点击删除事件
     *
     * @param deleteClickListener
     */
    public void setOnDeleteClickListener(MyDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    //添加张数
    public void setCount(int count){
        this.count=count;
    }
    /**
     * 点击加号的接口
     */
    public interface MyItemClickListener {
        void OnItemClickListener(View view, int position);
    }

    /**
     * 点击删除的接口
     */
    public interface MyDeleteClickListener {
        void OnDeleteClickListener(View view, int position);
    }

    @Override
    public int getItemCount() {
       // With 3 images and count 9 this returns 4, the fourth cell being the add cell; with 9
       // images it returns 9, and no add cell is shown.
       return mDataList.size() < count ? mDataList.size() + 1 : mDataList.size();
    }
    public void setData(List<LocalMedia> mDataList) {
        this.mDataList = mDataList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView mImgIcon;
        @BindView(R.id.img_delete)
        ImageView mImgDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
