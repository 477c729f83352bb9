/*
 * Two-page pager over the current user's visitor fragments. Both fragments are created once in the
 * constructor and reused by every getItem call, not rebuilt.
 */
package com.mimenia.network.personalCenter.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mimenia.network.base.BaseFragmentPagerAdapter;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.personalCenter.fragment.MineCircleVisitor2Fragment;
import com.mimenia.network.personalCenter.fragment.MineDynamicVisitorFragment;

import java.util.ArrayList;

public class MineCenterVisitorAdapter extends BaseFragmentPagerAdapter<Integer> {

    /**
     * Holds the two page fragments in page order; getItem only ever reads index 0 or 1.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public MineCenterVisitorAdapter(Context context, FragmentManager fm) {
        super(context, fm);
        // StaticMembers.USER_ID is read once here, so both pages keep the id that was current when
        // the adapter was built.
        fragments.add(MineCircleVisitor2Fragment.newInstance(StaticMembers.USER_ID));
        fragments.add(MineDynamicVisitorFragment.newInstance(StaticMembers.USER_ID));
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Any position other than 0 or 1 falls back to the first page.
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
