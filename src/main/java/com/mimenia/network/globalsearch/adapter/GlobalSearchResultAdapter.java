/*
 * Supplies the pages of the search result pager, made of five fragments that are each created
 * once, up front, with the same search word and returned by position. The page order is all
 * results, users, topics, circles, then dynamics, so position 2 yields the topic fragment.
 */
package com.mimenia.network.globalsearch.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mimenia.network.base.BaseFragmentPagerAdapter;
import com.mimenia.network.globalsearch.fragment.GlobalResultAllFragment;
import com.mimenia.network.globalsearch.fragment.GlobalResultCircleFragment;
import com.mimenia.network.globalsearch.fragment.GlobalResultDynamicFragment;
import com.mimenia.network.globalsearch.fragment.GlobalResultTopicFragment;
import com.mimenia.network.globalsearch.fragment.GlobalResultUserFragment;

import java.util.ArrayList;

public class GlobalSearchResultAdapter extends BaseFragmentPagerAdapter<Integer> {

    private final ArrayList<Fragment> fragments;
    /**
     * Starts as an empty string and is replaced by the constructor argument.
     */
    private String searchWord = "";


    public GlobalSearchResultAdapter(Context context, FragmentManager fm, String searchWord) {
        super(context, fm);
        this.searchWord = searchWord;
        // The list is filled once here, so getItem returns the same fragment instance for a given
        // position each time it is asked.
        fragments = new ArrayList<>();
        fragments.add(GlobalResultAllFragment.newInstance(searchWord));
        fragments.add(GlobalResultUserFragment.newInstance(searchWord));
        fragments.add(GlobalResultTopicFragment.newInstance(searchWord));
        fragments.add(GlobalResultCircleFragment.newInstance(searchWord));
        fragments.add(GlobalResultDynamicFragment.newInstance(searchWord));
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to 4 makes ArrayList throw IndexOutOfBoundsException.
        return fragments.get(position);
    }

}
