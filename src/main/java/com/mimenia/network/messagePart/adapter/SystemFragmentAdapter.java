/*
 * Supplies three message pages to a pager. The constructor builds one instance each of the
 * untreated-message, treated-message and user-notice fragments, in that order. getItem then
 * returns the stored instance for a position, so every call for a page hands back the same
 * fragment object.
 */
package com.mimenia.network.messagePart.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.mimenia.network.base.BaseFragmentPagerAdapter;
import com.mimenia.network.messagePart.fragment.TreatedMessageFragment;
import com.mimenia.network.messagePart.fragment.UntreatedMessageFragment;
import com.mimenia.network.messagePart.fragment.UserNoticeFragment;

import java.util.ArrayList;

public class SystemFragmentAdapter extends BaseFragmentPagerAdapter<Integer> {
    /** fragment集合 */

    private final ArrayList<android.support.v4.app.Fragment> fragments = new ArrayList<android.support.v4.app.Fragment>();

    public SystemFragmentAdapter(Context context, FragmentManager fm) {
        super(context, fm);
        fragments.add(UntreatedMessageFragment.newInstance());
        fragments.add(TreatedMessageFragment.newInstance());
        fragments.add(UserNoticeFragment.newInstance());
    }

    @Override
    public android.support.v4.app.Fragment getItem(int pos) {
        android.support.v4.app.Fragment fragment = fragments.get(0);
        // Positions 0 to 2 map to the list index of the same number. Any other position skips
        // every case and keeps the first fragment set just above.
        switch (pos) {
            case 0:
                fragment = fragments.get(0);
                break;
            case 1:
                fragment = fragments.get(1);
                break;
            case 2:
                fragment = fragments.get(2);
                break;
        }
        return fragment;
    }

}
