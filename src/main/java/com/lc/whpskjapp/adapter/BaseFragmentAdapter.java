/*
 * Supplies a ViewPager with pages from a fixed fragment list and tab titles from a parallel string
 * array, and keeps track of which page is currently primary. The pager calls getCount and getItem
 * to build pages, getPageTitle for the tabs, and setPrimaryItem whenever the visible page settles,
 * which is what getCurrentFragment reports.
 */
package com.lc.whpskjapp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages come from the given list; titles holds the tab title for each index.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private String[] titles;
    private Fragment fragment;
    private Context context;


    public BaseFragmentAdapter(Context context, @NonNull FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // With this behavior only the fragment of the current page reaches RESUMED; neighbouring
        // pages stay at STARTED, so onResume marks the page really shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is kept by reference, so its size and order decide getCount and getItem.
        this.mFragments = fragments;
        this.titles = titles;
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Log.e("第几个", "    " + position);
        // The FragmentManager asks for a position only when it holds no fragment for it yet;
        // position runs from 0 to getCount() - 1.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as mFragments, or this throws.
        return titles[position];
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Cached for getCurrentFragment, which returns null until the pager first calls this.
        fragment = (Fragment) object;
    }

    //获取当前Fragment
    public Fragment getCurrentFragment(){
        return fragment;
    }


}
