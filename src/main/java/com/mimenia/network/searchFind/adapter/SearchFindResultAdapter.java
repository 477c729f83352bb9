/*
 * Supplies the search-result pager with three tabs: all results, companies and feed posts. Each
 * tab fragment is created once with the search word, and its title comes from titleIds at the same
 * index.
 */
package com.mimenia.network.searchFind.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mimenia.network.R;
import com.mimenia.network.base.BaseFragmentPagerAdapter;
import com.mimenia.network.searchFind.fragment.SearchResultAllFragment;
import com.mimenia.network.searchFind.fragment.SearchResultCompanyListFragment;
import com.mimenia.network.searchFind.fragment.SearchResultDynamocStateFragment;

import java.util.ArrayList;

public class SearchFindResultAdapter extends BaseFragmentPagerAdapter<Integer>{
    private final ArrayList<Fragment> fragments;
    private String searchWord;

    public SearchFindResultAdapter(Context context, FragmentManager supportFragmentManager, String searchWord) {
        super(context, supportFragmentManager);
        this.searchWord = searchWord;
        fragments = new ArrayList<>();
        fragments.add(SearchResultAllFragment.newInstance(searchWord));
        fragments.add(SearchResultCompanyListFragment.newInstance(searchWord));
        fragments.add(SearchResultDynamocStateFragment.newInstance(searchWord));
    }

    /**
     * The order must match the fragments list, because getItem and getPageTitle both use the
     * position as the index.
     */
    private static final int[] titleIds = {R.string.search_all, R.string.search_company, R.string.dynamic_state};

    @Override
    public Fragment getItem(int position) {
        // The position must be 0 to 2; anything else throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An out-of-range position throws ArrayIndexOutOfBoundsException here.
        int titleId = titleIds[position];
        return context.getResources().getString(titleId);
    }
}
