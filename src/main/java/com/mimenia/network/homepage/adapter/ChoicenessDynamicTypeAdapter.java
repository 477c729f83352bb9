/*
 * Supplies a fragment pager with one ChoicenessDynamicListFragment per ChoicenessClassifyEntity
 * held by the BaseFragmentPagerAdapter base, building each page from the entity at its position.
 */
package com.mimenia.network.homepage.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mimenia.network.base.BaseFragmentPagerAdapter;
import com.mimenia.network.homepage.bean.ChoicenessClassifyEntity;
import com.mimenia.network.homepage.fragment.ChoicenessDynamicListFragment;

public class ChoicenessDynamicTypeAdapter extends BaseFragmentPagerAdapter<ChoicenessClassifyEntity> {

    public ChoicenessDynamicTypeAdapter(Context context, FragmentManager fm) {
        super(context, fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment from the classification entity that getData returns for
        // this page position.
        return ChoicenessDynamicListFragment.newInstance(getData(position));
    }
}
