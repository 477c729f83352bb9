/*
 * Pages two fragments under fixed titles, taking each page from the list kept by
 * BaseFragmentPagerAdapter.
 */
package com.mimenia.network.KeepAccounts.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mimenia.network.base.BaseFragmentPagerAdapter;

/**
 * Bookkeeping pager: the income page, then the expenditure page, as given to addDatum.
 */
public class KeepAccountAdapter extends BaseFragmentPagerAdapter<Fragment> {
    private static final String[] TITLES = {"收入", "支出"};

    public KeepAccountAdapter(Context context, FragmentManager fm) {
        super(context, fm);
    }

    @Override
    public Fragment getItem(int position) {
        return getData(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are picked by position alone: 0 gives 收入 and 1 gives 支出, so the pages must be
        // added in that order.
        return TITLES[position];
    }
}
