package com.mimenia.network.companyCenter.banner;

import android.support.v4.app.Fragment;

import com.mimenia.network.companyCenter.bean.CircleBannerEntity;
import com.mimenia.network.companyCenter.bean.CompanyBannerInfo;

/**
 * One circle banner video: the same player page as a company banner's.
 */
public class CircleVideoFragment {

    public static Fragment newInstance(CircleBannerEntity bannerInfo) {
        return VideoFragment.newInstance(CompanyBannerInfo.video(bannerInfo.getFilerUrl()));
    }
}
