/*
 * Search screen: shows suggested keywords from the presenter in a three-column grid and the stored
 * search history in a vertical list, and tapping an entry in either one copies it into the search
 * box. Submitting a non-empty query appends it to the history bean, saves the bean under the key
 * "search" and opens SearchResultActivity. The clear button empties that history and saves it
 * again. onResume reads the history from the app cache under the same "search" key, so the list is
 * rebuilt whenever the screen comes back into view, and success fills the keyword grid.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetra.yoga.App;
import com.calbetra.yoga.R;
import com.calbetra.yoga.adapter.SearchKeyWordsAdapter;
import com.calbetra.yoga.adapter.SearchLishiAdapter;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.KeyWordsBean;
import com.calbetra.yoga.data.bean.SearchLishiBean;
import com.calbetra.yoga.presenter.KeyWordsPresenter;
import com.calbetra.yoga.utils.RxUtils;
import com.calbetra.yoga.view.KeyWordsView;
import com.calbetra.yoga.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */

public class SearchActivity extends PresenterActivity<KeyWordsPresenter> implements KeyWordsView {


    @BindView(R.id.btn_back)
    ImageView mBtnBack;

    @BindView(R.id.view_recycler)
    RecyclerView mRecycleView;

    @BindView(R.id.view_recycler_2)
    RecyclerView mRecycleView2;

    @BindView(R.id.tv_search)
    TextView mTvSearch;

    @BindView(R.id.tv_clean)
    TextView mTvClean;

    @BindView(R.id.rdt_search)
    EditText mEdtSearch;

    /**
     * Last keyword response; it is set only in success.
     */
    private KeyWordsBean bean;

    /**
     * Data behind the keyword grid; success points it at the response list, so the grid click
     * handler looks up the same list the adapter shows.
     */
    private List<KeyWordsBean.Items> itemsList;

    private SearchKeyWordsAdapter mAdapter;

    private SearchLishiAdapter mAdapter2;

    /**
     * History bean, shared by the search button, the clean button and onResume; it stays null
     * until onResume finds one in the cache or the first search creates one.
     */
    private SearchLishiBean searchLishiBean;

    /**
     * History strings shown in the second list; when the cache holds entries, this is the bean's
     * own keyword list, not a copy.
     */
    private List<String> stringList;

    /**
     * Starts the screen with no extras.
     */
    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(SearchActivity.this);
        mBtnBack.setOnClickListener(v -> finish());
        // The lists are created before the adapters, so both adapters start with empty, non-null
        // data.
        itemsList = new ArrayList<>();
        stringList = new ArrayList<>();
        mRecycleView.setLayoutManager(new GridLayoutManager(SearchActivity.this, 3));
        mRecycleView.addItemDecoration(new GridItemDecoration());
        mAdapter = new SearchKeyWordsAdapter(SearchActivity.this, itemsList);
        mRecycleView.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SearchActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView2.setLayoutManager(layoutManager);
        mAdapter2 = new SearchLishiAdapter(SearchActivity.this, stringList);
        mRecycleView2.setAdapter(mAdapter2);

        // Both click handlers read the field at click time, so they follow the lists that success
        // and onResume assign later.
        mAdapter.setOnItemClickListener((view, position) -> mEdtSearch.setText(itemsList.get(position).getName()));

        mAdapter2.setOnItemClickListener((view, position) -> mEdtSearch.setText(stringList.get(position)));

        mTvSearch.setOnClickListener(v -> {
            // The text is trimmed, so input made only of spaces counts as empty and shows the
            // toast instead of searching.
            String keywords = mEdtSearch.getText().toString().trim();
            if (keywords.isEmpty()) {
                Toast.makeText(SearchActivity.this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
            } else {
                // The query is appended to the loaded history, or a new bean is made holding a
                // one-element list; a repeated query is appended again. The visible history is
                // rebuilt by onResume when the user returns.
                if (searchLishiBean != null && searchLishiBean.getKeyWordsList() != null) {
                    searchLishiBean.getKeyWordsList().add(keywords);
                } else {
                    searchLishiBean = new SearchLishiBean();
                    List<String> keywordsList = new ArrayList<>();
                    keywordsList.add(keywords);
                    searchLishiBean.setKeyWordsList(keywordsList);
                }
                // The history is saved before navigating, so the results screen opens only after
                // the new entry is stored.
                RxUtils.saveData("search", searchLishiBean);
                SearchResultActivity.jumpTo(SearchActivity.this, keywords, "搜索结果");
            }
        });

        mTvClean.setOnClickListener(v -> {
            // Only a non-empty history is cleared. It is emptied in place and saved, and then the
            // adapter is pointed at the now-empty list and redrawn.
            if (searchLishiBean != null && searchLishiBean.getKeyWordsList() != null && searchLishiBean.getKeyWordsList().size() > 0) {
                searchLishiBean.getKeyWordsList().clear();
                RxUtils.saveData("search", searchLishiBean);
                mAdapter2.setData(searchLishiBean.getKeyWordsList());
                mAdapter2.notifyDataSetChanged();
            }
        });

        // Keywords are requested once per creation; the answer arrives through success.
        getPresenter().getKeywords();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: a cached bean holding ["yoga"] makes stringList that same list and shows one
        // row; a missing bean, a null list or an empty list gives a fresh empty list.
        searchLishiBean = App.getCacheManager().get("search", SearchLishiBean.class);
        if (searchLishiBean == null || searchLishiBean.getKeyWordsList() == null || searchLishiBean.getKeyWordsList().size() == 0) {
            stringList = new ArrayList<>();
        } else {
            stringList = searchLishiBean.getKeyWordsList();
        }
        mAdapter2.setData(stringList);
        mAdapter2.notifyDataSetChanged();
    }

    @Override
    protected KeyWordsPresenter createPresenter() {
        // The activity is passed as both the context and the view that receives results.
        return new KeyWordsPresenter(SearchActivity.this, SearchActivity.this);
    }

    /**
     * showLoading, hideLoading, showError and onNoNetwork do nothing, so after a failure the
     * keyword grid stays empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void success(KeyWordsBean bean) {
        this.bean = bean;
        // The response list replaces the field, so grid clicks index the list now shown.
        itemsList = bean.getItem();
        mAdapter.setData(itemsList);
        mAdapter.notifyDataSetChanged();
    }
}
