package com.mimenia.network.companyCenter.banner;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.CircleBannerEntity;

public class CircleVideoFragment extends Fragment {
    private JzvdStd jzvdStd;
    private CircleBannerEntity bannerInfo;

    /**
     * The item travels in the arguments Bundle so it survives fragment recreation.
     */
    public static CircleVideoFragment newInstance(CircleBannerEntity bannerInfo) {
        CircleVideoFragment fragment = new CircleVideoFragment();
        Bundle args = new Bundle();
        args.putSerializable("bannerInfo",bannerInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It is read here so that it is set before onCreateView uses it.
        bannerInfo = (CircleBannerEntity) getArguments().getSerializable("bannerInfo");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        jzvdStd = view.findViewById(R.id.jz_video);
        jzvdStd.setUp(bannerInfo.getFilerUrl(), "");
        // The appended query asks the file host for a still frame to use as the poster. This
        // assumes the URL has no query string of its own.
        Glide.with(this).load(bannerInfo.getFilerUrl()+"?x-oss-process=video/snapshot,t_1,m_fast,ar_auto").into(jzvdStd.posterImageView);
        return view;
    }
}
