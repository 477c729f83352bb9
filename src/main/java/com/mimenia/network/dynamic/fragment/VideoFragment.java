package com.mimenia.network.dynamic.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.mimenia.network.R;

/**
 * One page of the big-image pager that plays the video at "url", with its first frame as poster.
 */
public class VideoFragment extends Fragment {

    public static VideoFragment newInstance(String url) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        String url = getArguments().getString("url");
        JzvdStd jzvdStd = view.findViewById(R.id.jz_video);
        jzvdStd.setUp(url, "");
        // The file host serves a still frame for this query, used as the poster.
        Glide.with(this).load(url + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto").into(jzvdStd.posterImageView);
        return view;
    }
}
