/*
 * Supplies the three pages of a circle's home screen: the dynamic feed, the publicity page and the
 * member list, each created once in the constructor with the circle id. The member role reaches
 * the publicity and member pages, and the circle type reaches only the member page. The feed page
 * gets a new, empty CircleDetailsEntity rather than loaded details.
 */
package com.mimenia.network.circlePart.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mimenia.network.base.BaseFragmentPagerAdapter;
import com.mimenia.network.circlePart.bean.CircleDetailsEntity;
import com.mimenia.network.circlePart.fragment.CircleDynamicFragment;
import com.mimenia.network.circlePart.fragment.CircleMemberFragment;
import com.mimenia.network.circlePart.fragment.CirclePublicityFragment;

import java.util.ArrayList;

public class CircleHomePageAdapter extends BaseFragmentPagerAdapter<Integer> {

    private final ArrayList<Fragment> mFragments = new ArrayList<>();


    public CircleHomePageAdapter(Context context, FragmentManager fm,String id,String memberRole,
                                 String circleType,String circleName, String circleLogo,
                                 boolean isDynamicControl){
        super(context, fm);
        mFragments.add(CircleDynamicFragment.newInstance(id, new CircleDetailsEntity()));
        mFragments.add(CirclePublicityFragment.newInstance(id,memberRole));
        mFragments.add(CircleMemberFragment.newInstance(id,memberRole,circleType));
    }

    @Override
    public Fragment getItem(int pos) {
        switch (pos) {
            case 0:
                return mFragments.get(0);
            case 1:
                return mFragments.get(1);
            // Any position other than 0 or 1, including an out-of-range one, returns the member
            // page rather than failing.
            default:
                return mFragments.get(2);
        }
    }
}
