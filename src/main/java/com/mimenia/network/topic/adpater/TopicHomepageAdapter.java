/*
 * Supplies the two pages of a topic's dynamics pager, both created once in the constructor for one
 * topic id; page 0 is the hot list and any other index gets the newest list.
 */
package com.mimenia.network.topic.adpater;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mimenia.network.base.BaseFragmentPagerAdapter;
import com.mimenia.network.topic.TopicHotDynamicFragment;
import com.mimenia.network.topic.TopicNewestDynamicFragment;

import java.util.ArrayList;

/**
 * 功能描述 : 有关话题动态切换pageAdapter
 **/
public class TopicHomepageAdapter extends BaseFragmentPagerAdapter<Integer> {
    /**
     * Holds exactly two fragments, in the order added by the constructor, and getItem returns
     * these same instances rather than new ones.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();


    public TopicHomepageAdapter(Context context, FragmentManager fm,String id) {
        super(context, fm);
        fragments.add(TopicHotDynamicFragment.newInstance(id));
        fragments.add(TopicNewestDynamicFragment.newInstance(id));
    }

    @Override
    public Fragment getItem(int i) {
        // Only index 0 selects the hot page; every other index, even one past the second page,
        // returns the newest page.
        if (i == 0) {
            return fragments.get(0);
        } else {
            return fragments.get(1);
        }
    }
}
