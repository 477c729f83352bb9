package com.mimenia.network.companyCenter.banner;

import android.support.v4.app.Fragment;

import com.mimenia.network.companyCenter.bean.CircleBannerEntity;

/**
 * One circle banner image: the same zoomable page as a company banner's.
 */
public class CirClePhotoFragment {

    public static Fragment newInstance(CircleBannerEntity bannerInfo) {
        return PhotoFragment.forUrl(bannerInfo.getFilerUrl());
    }
}
