package com.mimenia.network.KeepAccounts.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mimenia.network.base.BaseFragmentPagerAdapter;

/**
 * Month bill pager: the month's income bills, then its expenditure bills, as given to addDatum.
 */
public class MonthBillAdapter extends BaseFragmentPagerAdapter<Fragment> {
    private static final String[] TITLES = {"月收入", "月支出"};

    public MonthBillAdapter(Context context, FragmentManager fm) {
        super(context, fm);
    }

    @Override
    public Fragment getItem(int position) {
        return getData(position);
    }

    /**
     * MonthBillFragment sets a new adapter with new pages for every month it shows; an id of the
     * page itself keeps the pager from re-attaching the previous month's pages kept under the
     * position's tag.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(getData(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
