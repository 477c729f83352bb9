/*
 * Supplies FindFragment's ViewPager with its pages: ChatTopicFragment at position 0 and
 * RecommendCircleFragment at position 1. Both are created once in the constructor and returned by
 * position from getItem.
 */
package com.mimenia.network.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mimenia.network.base.BaseFragmentPagerAdapter;

import java.util.ArrayList;

public class FindFragmentAdapter extends BaseFragmentPagerAdapter<Integer> {

    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public FindFragmentAdapter(Context context, FragmentManager fm) {
        super(context, fm);
        // Both fragments are built eagerly, so repeated getItem calls for a position return the
        // same instance.
        fragments.add(ChatTopicFragment.newInstance());
        fragments.add(RecommendCircleFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return fragments.get(0);
            case 1:
                return fragments.get(1);
            default:
                return fragments.get(2);
        }
    }
}
