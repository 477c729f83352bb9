/*
 * Maps each CircleBannerEntity in the list to one pager page, choosing the fragment type from the
 * entity's file type; the page count is the list size.
 */
package com.mimenia.network.companyCenter.banner;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mimenia.network.companyCenter.bean.CircleBannerEntity;

import java.util.ArrayList;

public class CirclePhotoPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<CircleBannerEntity> urlList;

    public CirclePhotoPagerAdapter(FragmentManager fm, ArrayList<CircleBannerEntity> urlList) {
        super(fm);
        this.urlList = urlList;
    }

    @Override
    public int getCount() {
        return urlList.size();
    }

    @Override
    public Fragment getItem(int position) {
        CircleBannerEntity bannerInfo = urlList.get(position);
        // Type "2" gets a video page and "1" a photo page; any other value, such as "3", falls
        // through to a photo page too.
        if (bannerInfo.getFileType().equals("2")) {
            return CircleVideoFragment.newInstance(urlList.get(position));
        } else if (bannerInfo.getFileType().equals("1")) {
            return CirClePhotoFragment.newInstance(urlList.get(position));
        }
        return CirClePhotoFragment.newInstance(urlList.get(position));
    }
}
