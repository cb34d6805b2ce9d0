/*
 * Keyword search screen. Each entered keyword is appended to a history saved under the cache key
 * searchCircle, and the keyword is then passed to SearchCircleResultActivity. Every onResume
 * reloads the history from App's cache manager and shows it in a vertical list. Tapping an entry
 * copies it into the search box, and the clean button empties the history and saves it again.
 * onCreate must bind the views and create the adapter before onResume runs, because onResume
 * pushes the loaded list into that adapter.
 */
package com.calbetra.yoga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetra.yoga.App;
import com.calbetra.yoga.R;
import com.calbetra.yoga.adapter.SearchLishiAdapter;
import com.calbetra.yoga.base.PresenterActivity;
import com.calbetra.yoga.data.bean.SearchLishiBean;
import com.calbetra.yoga.presenter.Presenter;
import com.calbetra.yoga.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleSearchActivity extends PresenterActivity {
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.rdt_search)
    EditText mEdtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.view_recycler_2)
    RecyclerView mRecycleView2;

    @BindView(R.id.tv_clean)
    TextView mTvClean;
    /**
     * Adapter for the history list. Its data is replaced with setData, followed by
     * notifyDataSetChanged, whenever the history is reloaded or cleared.
     */
    private SearchLishiAdapter mAdapter2;
    /**
     * In-memory history bean. It stays null until onResume loads one from the cache or the first
     * search creates it.
     */
    private SearchLishiBean searchLishiBean;
    /**
     * The item-click handler reads this list by position. onResume points it at the loaded
     * history, so it matches what the adapter shows.
     */
    private List<String> stringList;

    /**
     * Starts this screen with an explicit intent that carries no extras.
     */
    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CircleSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Hides the soft keyboard of the focused window before the screen finishes.
        mBtnBack.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(CircleSearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            this.finish();
        });
        stringList = new ArrayList<>();
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView2.setLayoutManager(layoutManager1);
        mAdapter2 = new SearchLishiAdapter(this, stringList);
        mRecycleView2.setAdapter(mAdapter2);
        // A tap only fills the search box. The search itself still needs the search button.
        mAdapter2.setOnItemClickListener((view, position) -> {
            mEdtSearch.setText(stringList.get(position));
        });
        mTvSearch.setOnClickListener(v -> {
            String keyWords = mEdtSearch.getText().toString().trim();
            // Because of the trim above, whitespace-only input counts as empty. In that case
            // neither the history nor navigation is touched.
            if (keyWords.isEmpty()) {
                Toast.makeText(CircleSearchActivity.this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // Every search is appended, even if the same keyword is already in the history, so
            // duplicates build up. The adapter is not notified here; the displayed list is
            // refreshed by the reload in onResume.
            if (searchLishiBean != null && searchLishiBean.getKeyWordsList() != null) {
                searchLishiBean.getKeyWordsList().add(keyWords);
            } else {
                searchLishiBean = new SearchLishiBean();
                List<String> list = new ArrayList<>();
                list.add(keyWords);
                searchLishiBean.setKeyWordsList(list);
            }
            // The whole bean is saved under searchCircle, the same key onResume reads. This
            // happens before navigating to the results screen with the keyword and its title.
            RxUtils.saveData("searchCircle", searchLishiBean);
            SearchCircleResultActivity.jumpTo(CircleSearchActivity.this, keyWords, "搜索结果");
        });
        mTvClean.setOnClickListener(v -> {

            // Nothing happens when there is no history or it is already empty, so no save is made
            // in that case.
            if (searchLishiBean != null && searchLishiBean.getKeyWordsList() != null && searchLishiBean.getKeyWordsList().size() > 0) {
                searchLishiBean.getKeyWordsList().clear();
                RxUtils.saveData("searchCircle", searchLishiBean);
                // The emptied list is handed back to the adapter so that the cleared state is
                // drawn.
                mAdapter2.setData(searchLishiBean.getKeyWordsList());
                mAdapter2.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The history is reloaded on every resume, so a search saved just before leaving appears
        // when the user comes back.
        searchLishiBean = App.getCacheManager().get("searchCircle",SearchLishiBean.class);
        // A missing bean, a missing list or an empty list all fall back to a fresh empty list, so
        // the adapter is never given null.
        if (searchLishiBean != null && searchLishiBean.getKeyWordsList() != null && searchLishiBean.getKeyWordsList().size() != 0) {
            stringList = searchLishiBean.getKeyWordsList();
        } else {
            stringList = new ArrayList<>();
        }
        mAdapter2.setData(stringList);
        mAdapter2.notifyDataSetChanged();
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }


}
