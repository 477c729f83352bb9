/*
 * Two-page pager with the friends list at position 0 and the find-friends page at position 1. Both
 * fragments are created once in the constructor and returned from the list on each getItem call.
 */
package com.mimenia.network.personalCenter.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mimenia.network.base.BaseFragmentPagerAdapter;
import com.mimenia.network.personalCenter.fragment.PersonFindFriendsFragment;
import com.mimenia.network.personalCenter.fragment.PersonFriendsListFragment;

import java.util.ArrayList;

public class PersonFriendsFragmentAdapter extends BaseFragmentPagerAdapter {

    /**
     * Holds the two pages in position order and is filled only by the constructor.
     */
    private final ArrayList<Fragment> fragments;

    public PersonFriendsFragmentAdapter(Context context, FragmentManager fm) {
        super(context, fm);
        fragments = new ArrayList<>();
        fragments.add(PersonFriendsListFragment.newInstance());
        fragments.add(PersonFindFriendsFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Any position other than 0 or 1 returns the friends list.
        switch (position){
            case 0 :
                fragment = fragments.get(0);
                break;
            case 1 :
                fragment = fragments.get(1);
                break;
                default:
                    fragment = fragments.get(0);
                    break;
        }
        return fragment;
    }
}
