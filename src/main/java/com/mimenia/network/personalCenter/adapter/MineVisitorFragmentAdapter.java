/*
 * Two-page visitor pager for a given person id. The constructor builds a circle-visitor fragment
 * and a dynamic-visitor fragment for that id, and getItem returns them from a list without
 * creating new ones, so each page keeps its state for as long as the adapter lives.
 */
package com.mimenia.network.personalCenter.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mimenia.network.base.BaseFragmentPagerAdapter;
import com.mimenia.network.personalCenter.fragment.MineCircleVisitorFragment;
import com.mimenia.network.personalCenter.fragment.PersonalDynamicVisitorFragment;

import java.util.ArrayList;

public class MineVisitorFragmentAdapter extends BaseFragmentPagerAdapter<Integer> {

    private String userName;
    private String userHeardImg;
    private String personId;

    /**
     * Built once in the constructor, with page 0 at index 0 and page 1 at index 1.
     */
    private final ArrayList<Fragment> fragments ;

    public MineVisitorFragmentAdapter(Context context, FragmentManager fm, String personalId) {
        super(context, fm);
        this.personId = personalId;
        fragments = new ArrayList<>();
        fragments.add(MineCircleVisitorFragment.newInstance(personalId));
        fragments.add(PersonalDynamicVisitorFragment.newInstance(personalId));
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Any position other than 1 returns the first page.
        switch (position){
            case 0 :
                fragment = fragments.get(0);
                break;
            case 1 :
                fragment = fragments.get(1);
                break;
            default:
                fragment = fragments.get(0);
        }
        return fragment;
    }

}
