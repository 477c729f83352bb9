/*
 * Supplies a two-page circle home screen: the dynamic feed, built with the full circle details,
 * and the publicity page, built with the member role read from those details. Both fragments are
 * created once in the constructor, so circleDetailsEntity has to be non-null when it runs.
 */
package com.mimenia.network.circlePart.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mimenia.network.base.BaseFragmentPagerAdapter;
import com.mimenia.network.circlePart.bean.CircleDetailsEntity;
import com.mimenia.network.circlePart.fragment.CircleDynamicFragment;
import com.mimenia.network.circlePart.fragment.CirclePublicityFragment;

import java.util.ArrayList;

public class CircleHomePageV2Adapter extends BaseFragmentPagerAdapter<Integer> {

    private final ArrayList<Fragment> mFragments = new ArrayList<>();


    public CircleHomePageV2Adapter(Context context, FragmentManager fm, String id, CircleDetailsEntity circleDetailsEntity){
        super(context, fm);
        mFragments.add(CircleDynamicFragment.newInstance(id, circleDetailsEntity));
        mFragments.add(CirclePublicityFragment.newInstance(id,circleDetailsEntity.getMemberRole()));
    }

    @Override
    public Fragment getItem(int pos) {
        switch (pos) {
            case 0:
                return mFragments.get(0);
            // Every position except 0 returns the publicity page.
            default:
                return mFragments.get(1);
        }
    }
}
