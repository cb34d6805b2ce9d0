/*
 * Hosts the three circle tabs in a ViewPager linked to a SlidingTabLayout, and shows an add button
 * that opens AddTopicActivity. Each tab's fragment is built once when the view is created, with
 * its index passed as columnId. MyPagerAdapter then serves those instances by position and takes
 * titles from mTitles.
 */
package com.calbetra.yoga.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.calbetra.yoga.R;
import com.calbetra.yoga.activity.AddTopicActivity;
import com.calbetra.yoga.base.PresenterFragment;
import com.calbetra.yoga.presenter.Presenter;
import com.calbetra.yoga.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class CircleFragment extends PresenterFragment {

    @BindView(R.id.lay_tab)
    SlidingTabLayout mLayTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.img_add)
    ImageView mImgAdd;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The titles and the fragments built in the loop share indexes, so both must keep the same
     * length and order.
     */
    private String[] mTitles = {"全部", "精选", "关注"};

    public static Fragment newInstance(Bundle args) {
        CircleFragment mFragment = new CircleFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLayTab.setTabWidth(50);
        mImgAdd.setVisibility(View.VISIBLE);
        for (int i = 0; i < mTitles.length; i++) {
            //fragment赋值
            Bundle args = new Bundle();
            args.putInt("columnId", i);
            // Index 2 gets the follow list and index 1 the selected list, so CircleAllFragment is
            // only created here with columnId 0.
            if (i == 2) {
                mFragments.add(CircleFollowFragment.newInstance(args));
            } else if (i == 1) {
                mFragments.add(CircleSelectedFragment.newInstance(args));
            } else {
                mFragments.add(CircleAllFragment.newInstance(args));
            }
        }
        //页面适配器
        MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        //绑定到TabLayout
        mLayTab.setViewPager(mViewPager);

        //添加话题
        mImgAdd.setOnClickListener((View view1) -> {
            AddTopicActivity.jumpTo(getActivity());
        });


    }


    @Override
    protected int layoutRes() {
        return R.layout.fragment_home_tab;
    }

    @Override
    public Presenter createPresenter() {
        // No presenter is created, as this fragment sends no requests of its own.
        return null;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            // The page count comes from mTitles, so mFragments must hold at least this many
            // entries, or getItem throws.
            return mTitles.length;
        }

        //ViewPager绑定的title
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        //绑定的fragment
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment for that position
            // yet. It then receives the instance built in onViewCreated.
            return mFragments.get(position);
        }
    }
}
