/*
 * A full-screen activity with layout activity_guide. initViews sets the load manager to its
 * success state and creates the three page fragments once. It then hands them, in order, to a
 * FragmentPagerAdapter on vp_guide. The pager takes both its page count and its page order from
 * that list.
 */
package com.mimenia.network.loginRegisterPart;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.mvvm.base.AbsLifecycleActivity;
import com.mimenia.network.R;
import com.mimenia.network.loginRegisterPart.fragment.GuideOneFragment;
import com.mimenia.network.loginRegisterPart.fragment.GuideThreeFragment;
import com.mimenia.network.loginRegisterPart.fragment.GuideTwoFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 引导页: the three guide pages, swiped in a pager. The last page takes the consent and leaves the
 * guide (GuideThreeFragment closes this activity).
 */
public class GuideActivity extends AbsLifecycleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_FULL;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        // List order is the swipe order, and the final page must be GuideThreeFragment because
        // that page closes the activity.
        List<Fragment> pages = Arrays.asList(GuideOneFragment.newInstance(), GuideTwoFragment.newInstance(),
                GuideThreeFragment.newInstance());
        ViewPager vpGuide = findViewById(R.id.vp_guide);
        vpGuide.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position maps directly to a list index, valid from 0 to getCount() - 1.
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
    }
}
