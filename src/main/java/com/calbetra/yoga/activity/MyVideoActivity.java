/*
 * Shows the signed-in user's uploaded videos in a three-column grid and lets the user refresh,
 * page through, add and delete them. SwipeToLoadLayout drives loading: a refresh resets the paging
 * cursor to "0" and a load-more reuses it, and both go through getData, which asks VideoPresenter
 * for the list. The presenter answers through the VideoView callbacks success, hideLoading,
 * showError and successDelete. The field item is the cursor shared by these steps, and success
 * moves it to the id of the last entry received. Item clicks from the adapter open a confirmation
 * dialog, and a confirmed delete removes the remembered position once the presenter reports
 * success.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yalantis.ucrop.util.PictureConfig;
import com.calbetra.yoga.App;
import com.calbetra.yoga.R;
import com.calbetra.yoga.adapter.MyVideoAdapter;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.UserBean;
import com.calbetra.yoga.data.bean.VideoBean;
import com.calbetra.yoga.presenter.VideoPresenter;
import com.calbetra.yoga.view.VideoView;
import com.calbetra.yoga.widget.SpaceItemDecoration;
import com.calbetra.yoga.widget.alertview.AlertView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 我的视频
 */
public class MyVideoActivity extends PresenterActivity<VideoPresenter> implements VideoView{
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.btn_add)
    ImageView mBtnAdd;
    @BindView(R.id.btn_delect)
    ImageView mBtnDelect;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;

    private MyVideoAdapter mAdapter;
    private PictureConfig options;
    private int spanCount = 3;
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(1000, TimeUnit.MINUTES)
            .readTimeout(1000, TimeUnit.MINUTES)
            .writeTimeout(1000, TimeUnit.MINUTES)
            .build();
    private List<VideoBean.Items> mDataList;
    private boolean isShowDelete = false;

    /**
     * Only getData sets this. hideLoading and success read it to choose between a load-more, which
     * appends and stops the load-more spinner, and a refresh, which replaces the list and stops
     * the refresh spinner.
     */
    private Boolean isMore;   //是否加载更多，加载更多为ture，刷新为false；
    /**
     * Paging cursor sent with every request. "0" means the first page; after each non-empty reply
     * it holds the id of the last item received.
     */
    private String item = "0";
    private String uid;
    /**
     * Adapter position of the video whose deletion is pending. It is recorded on click and used in
     * successDelete after the server confirms.
     */
    private int delectPosition;

    /**
     * No extras are passed; onCreate reads the user id from the cache instead.
     */
    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyVideoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        ButterKnife.bind(this);

        // The list is created before the adapter so that both start out sharing the same instance.
        mDataList = new ArrayList<>();
        mTvTitle.setText("我的视频");
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnAdd.setVisibility(View.VISIBLE);
        mBtnDelect.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener((View v)->{
           finish();
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        //设置item之间的间隔
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing1);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels,3));
        mAdapter = new MyVideoAdapter(MyVideoActivity.this,mDataList,isShowDelete);
        mRecyclerView.setAdapter(mAdapter);
        // The cached "userBean" is dereferenced directly, so a signed-in user must be cached
        // before this screen opens.
        UserBean userBean = App.getCacheManager().get("userBean",UserBean.class);
        uid = userBean.getUid();
        mBtnAdd.setOnClickListener((View v) ->{
           AddVideoActivity.jumpTo(this);
        });
        // Entering delete mode hides the add and delete buttons, shows the complete text and
        // pushes the flag into the adapter; notifyDataSetChanged redraws every cell in the new
        // state.
        mBtnDelect.setOnClickListener((View v) ->{
            isShowDelete = true;
            mBtnAdd.setVisibility(View.GONE);
            mBtnDelect.setVisibility(View.GONE);
            mTvComplete.setVisibility(View.VISIBLE);
            mAdapter.setIsShow(isShowDelete);
            mAdapter.notifyDataSetChanged();
        });
        // Complete reverses the same steps and restores the normal toolbar.
        mTvComplete.setOnClickListener((View v) ->{
            isShowDelete = false;
            mTvComplete.setVisibility(View.GONE);
            mBtnAdd.setVisibility(View.VISIBLE);
            mBtnDelect.setVisibility(View.VISIBLE);
            mAdapter.setIsShow(isShowDelete);
            mAdapter.notifyDataSetChanged();
        });
        // The position is stored before the dialog opens because the delete result arrives later
        // in successDelete, which receives no index.
        mAdapter.setOnItemClickListener((view, position) ->{
            delectPosition = position;
            alertDialog(mDataList.get(position).getName(),mDataList.get(position).getId());
        });

        // Resetting the cursor to "0" asks for the first page again, and success replaces the list
        // instead of appending.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                item = "0";
                getData(item);
            }
        });

        // The current cursor is passed unchanged: after a page whose last id is "57", the next
        // request carries "57".
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(item);
            }
        });
       // Putting the layout into the refreshing state fires the refresh listener, which starts the
       // first load.
       swipeToLoadLayout.setRefreshing(true);
    }

    /**
     * The gesture picks the mode: a load-more appends, anything else refreshes. The request sends
     * the field item, and both callers pass that same field.
     */
    public void getData(String pageItem){
        if (!swipeToLoadLayout.isLoadingMore()) {
           isMore = false;
        }else {
            isMore = true;
        }
        getPresenter().getUserUploadList(uid,item);
    }

    /**
     * Shows a dialog naming the video that the user cannot cancel. Position 1 is the second listed
     * button and sends the delete request by id; the other button only closes the dialog.
     */
    private void alertDialog(String videoName , String id){
        new AlertView("你确认要删除视频“" + videoName + "”吗？","该操作将同步删除您服务器上的“" + videoName + "”视频，删除后该视频将不可恢复，请谨慎操作。",
                null, new String[]{"再想想"}, new String[]{"确认删除"}, this,
                AlertView.Style.alert, (o, position) -> {
                        if (position == 1){
                            getPresenter().deleteVideo(id);
                        }

        }).setCancelable(false).setOnDismissListener(null).show();
    }

    /**
     * Reloads from the first page each time the screen comes to the foreground, for example when
     * returning from AddVideoActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    protected VideoPresenter createPresenter() {
        return new VideoPresenter(MyVideoActivity.this,this);
    }

    @Override
    public void showLoading() {

    }

    /**
     * Stops only the spinner that matches the mode of the last request.
     */
    @Override
    public void hideLoading() {
        if (isMore) {
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * The spinner is stopped before the message is shown so the layout does not stay in its
     * loading state after a failure.
     */
    @Override
    public void showError(String message) {
        hideLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoNetwork() {
        Toast.makeText(this,"网络不给力",Toast.LENGTH_SHORT).show();
    }

    /**
     * An empty page only shows a toast and leaves the list and cursor untouched. Otherwise the
     * cursor becomes the last item's id (ids 10, 11, 12 give "12"). A refresh replaces the list
     * reference with the reply's list, so setData hands the current list back to the adapter.
     */
    @Override
    public void success(VideoBean bean) {
        if (bean.getItem().isEmpty() || bean.getItem().size() == 0){
            Toast.makeText(this,"暂无数据！",Toast.LENGTH_SHORT).show();
        }else {
            item = bean.getItem().get(bean.getItem().size() - 1).getId();
            if (isMore) {
                mDataList.addAll(bean.getItem());
            } else {
                mDataList = bean.getItem();
            }
            mAdapter.setData(mDataList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void successUploadVideo() {
        Toast.makeText(this,"视频上传成功",Toast.LENGTH_SHORT).show();
    }

    /**
     * Removes the stored position locally instead of reloading, which assumes the list has not
     * changed since the item was clicked.
     */
    @Override
    public void successDelete() {
        mDataList.remove(delectPosition);
        mAdapter.setData(mDataList);
        mAdapter.notifyDataSetChanged();
        Toast.makeText(this,"视频删除成功",Toast.LENGTH_SHORT).show();
    }
}
