/*
 * Builds full-screen zoomable image pages for banners. Company banners go through newInstance, and
 * other banner types in this package reuse forUrl.
 */
package com.mimenia.network.companyCenter.banner;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mimenia.network.companyCenter.bean.CompanyBannerInfo;
import com.wanglu.photoviewerlibrary.photoview.PhotoView;

/**
 * One company banner image, full size and zoomable.
 */
public class PhotoFragment extends Fragment {

    public static PhotoFragment newInstance(CompanyBannerInfo bannerInfo) {
        return forUrl(bannerInfo.getFileUrl());
    }

    /**
     * The URL travels in the arguments bundle, which the system restores when it recreates the
     * fragment.
     */
    static PhotoFragment forUrl(String url) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The page is a PhotoView created in code, with no layout. Glide.with(this) ties the image
        // load to this fragment's lifecycle.
        PhotoView photoView = new PhotoView(getContext());
        Glide.with(this).load(getArguments().getString("url")).into(photoView);
        return photoView;
    }
}
