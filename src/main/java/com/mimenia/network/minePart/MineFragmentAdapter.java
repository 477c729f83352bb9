/*
 * Feeds the profile pager three fragments, created once in the constructor and reused on every
 * request: MineCircleFragment, PersonalDynamocFragment for StaticMembers.USER_ID, and
 * MineCollectFragment.
 */
package com.mimenia.network.minePart;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mimenia.network.base.BaseFragmentPagerAdapter;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.personalCenter.fragment.PersonalDynamocFragment;

import java.util.ArrayList;

public class MineFragmentAdapter extends BaseFragmentPagerAdapter<Integer> {
    /**
     * Order matters: indices 0, 1 and 2 are the positions getItem maps to.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public MineFragmentAdapter(Context context, FragmentManager fm) {
        super(context, fm);
        fragments.add(MineCircleFragment.newInstance());
        fragments.add(PersonalDynamocFragment.newInstance(StaticMembers.USER_ID));
        fragments.add(MineCollectFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = fragments.get(0);
                break;
            case 1:
                fragment = fragments.get(1);
                break;
            default:
                fragment = fragments.get(2);
                break;
        }
        return fragment;
    }
}
