/*
 * Pages between a work-record tab and an education-record tab, both opened for the record id and
 * record type given to the constructor. getItem builds the page for a position, and getPageTitle
 * looks up that page's title in titleIds by the same position index.
 */
package com.mimenia.network.personalCenter.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mimenia.network.R;
import com.mimenia.network.base.BaseFragmentPagerAdapter;
import com.mimenia.network.personalCenter.fragment.PersonalEducationFragment;
import com.mimenia.network.personalCenter.fragment.PersonalWorkRecordFragment;

public class EditPersonalExperienceAdapter extends BaseFragmentPagerAdapter<Integer> {

    private final String recordId;
    private final String recordType;

    /**
     * Index order must match getItem: entry 0 titles the work-record page and entry 1 titles the
     * education page.
     */
    private static final int[] titleIds = {R.string.personal_work_record,R.string.personal_education_record};

    public EditPersonalExperienceAdapter(Context context, FragmentManager fm, String recordId,String recordType) {
        super(context, fm);
        this.recordId = recordId;
        this.recordType = recordType;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created on every call, and any position other than 0 yields the
        // education page.
        Fragment fragment = null;
        switch (position){
            case 0:
                fragment = PersonalWorkRecordFragment.newInstance(recordId,recordType);
                break;
            default:
                fragment = PersonalEducationFragment.newInstance(recordId,recordType);
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 and 1 are valid here; a larger index throws
        // ArrayIndexOutOfBoundsException.
        int titleResId = titleIds[position];
        return  context.getResources().getString(titleResId);
    }
}
