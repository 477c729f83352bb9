/*
 * Supplies the pages of the paid circle intro screen: the dynamic fragment at position 0 and the
 * publicity fragment after it. Both are created once, in the constructor, for the given circleId.
 * The same instances are returned on every request.
 */
package com.mimenia.network.circlePart.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mimenia.network.base.BaseFragmentPagerAdapter;
import com.mimenia.network.circlePart.fragment.CircleIntroduceDynamicFragment;
import com.mimenia.network.circlePart.fragment.CircleIntroducePublicityFragment;

import java.util.ArrayList;

public class PayCircleIntroduceAdapter extends BaseFragmentPagerAdapter<Integer> {

    /**
     * Filled once in the constructor, in page order.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public PayCircleIntroduceAdapter(Context context, FragmentManager fm, String circleId) {
        super(context, fm);

        fragments.add(CircleIntroduceDynamicFragment.newInstance(circleId));
        fragments.add(CircleIntroducePublicityFragment.newInstance(circleId));
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gets the dynamic page; any other position, even one out of range, gets the
        // publicity page.
        if (position == 0) {
            return fragments.get(0);
        }
        return fragments.get(1);
    }
}
