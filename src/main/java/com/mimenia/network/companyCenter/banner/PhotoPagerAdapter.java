/*
 * Turns each CompanyBannerInfo into one pager page for BigImgActivity, picking VideoFragment or
 * PhotoFragment by file type; getCount returns the list size.
 */
package com.mimenia.network.companyCenter.banner;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mimenia.network.companyCenter.bean.CompanyBannerInfo;

import java.util.ArrayList;

public class PhotoPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference; items are read by position on demand.
     */
    private final ArrayList<CompanyBannerInfo> urlList;

    public PhotoPagerAdapter(FragmentManager fm, ArrayList<CompanyBannerInfo> urlList) {
        super(fm);
        this.urlList = urlList;
    }

    @Override
    public int getCount() {
        return urlList.size();
    }

    @Override
    public Fragment getItem(int position) {
        CompanyBannerInfo bannerInfo = urlList.get(position);
        // "2" yields VideoFragment and "1" PhotoFragment; every other value also yields
        // PhotoFragment, so a photo is the fallback.
        if (bannerInfo.getFileType().equals("2")) {
            return VideoFragment.newInstance(urlList.get(position));
        } else if (bannerInfo.getFileType().equals("1")) {
            return PhotoFragment.newInstance(urlList.get(position));
        }
        return PhotoFragment.newInstance(urlList.get(position));
    }
}
