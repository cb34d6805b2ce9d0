/*
 * Shows two pages in a ViewPager under a SlidingTabLayout: page 0 is a HomeFragment and page 1 a
 * UserCourseListFragment. Each page is created with a Bundle whose "columnId" is that page's
 * title. mTitles sets the page count and the tab labels, and drives the loop that builds
 * mFragments, so its order must match the switch cases.
 */
package com.calbetra.yoga.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.calbetra.yoga.R;
import com.calbetra.yoga.base.PresenterFragment;
import com.calbetra.yoga.presenter.Presenter;
import com.calbetra.yoga.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class HomeTabFragment extends PresenterFragment {

    @BindView(R.id.lay_tab)
    SlidingTabLayout mLayTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private String[] mTitles = {"课程", "我的"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public static Fragment newInstance(Bundle bundle) {
        HomeTabFragment mFragment = new HomeTabFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For example, i = 0 puts the first title in the bundle and adds a HomeFragment; i = 1
        // adds a UserCourseListFragment.
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("columnId", mTitles[i]);
            switch (i) {
              case 0:
                mFragments.add(HomeFragment.newInstance(bundle));
                break;
              case 1:
                mFragments.add(UserCourseListFragment.newInstance(bundle));
                break;
              default:
                break;
            }
        }
        // Uses the child fragment manager, so the page fragments are nested under this fragment.
        MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mLayTab.setViewPager(mViewPager);
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_home_tab;
    }

    @Override
    public Presenter createPresenter() {
        // No presenter is created here; this fragment makes no requests of its own.
        return null;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in onViewCreated for that position, not a new one.
            return mFragments.get(position);
        }
    }
}
