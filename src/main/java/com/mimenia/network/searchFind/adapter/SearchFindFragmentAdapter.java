/*
 * Supplies a view pager with four feed fragments, which are created once in the constructor and
 * then handed out by position. Because the instances are built eagerly, every call for the same
 * position returns the same fragment object.
 */
package com.mimenia.network.searchFind.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mimenia.network.base.BaseFragmentPagerAdapter;
import com.mimenia.network.homepage.fragment.Attention2Fragment;
import com.mimenia.network.homepage.fragment.ChoicenessDynamicFragment;
import com.mimenia.network.homepage.fragment.CircleHomePageDynamicFragment;
import com.mimenia.network.homepage.fragment.NewsDynamicFragment;

import java.util.ArrayList;

public class SearchFindFragmentAdapter extends BaseFragmentPagerAdapter<Integer> {
    private final ArrayList<Fragment> fragments;

    public SearchFindFragmentAdapter(Context context, FragmentManager supportFragmentManager, String searchWord) {
        super(context, supportFragmentManager);
        fragments = new ArrayList<>();
        fragments.add(Attention2Fragment.newInstance());
        fragments.add(ChoicenessDynamicFragment.newInstance());
        fragments.add(CircleHomePageDynamicFragment.newInstance());
        fragments.add(NewsDynamicFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 map to their own fragment, and any other position, including negative
        // ones, falls through to the fourth.
        switch (position) {
            case 0:
                return fragments.get(0);
            case 1:
                return fragments.get(1);
            case 2:
                return fragments.get(2);
            default:
                return fragments.get(3);
        }
    }
}
