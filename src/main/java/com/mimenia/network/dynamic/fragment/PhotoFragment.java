/*
 * Builds one pager page in code: a PhotoView filling the page, into which Glide loads the URL
 * stored in the fragment's arguments. The URL must be supplied through newInstance, because
 * onCreateView reads it back from the arguments.
 */
package com.mimenia.network.dynamic.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.wanglu.photoviewerlibrary.photoview.PhotoView;

/**
 * One page of the big-image pager: the image at "url", zoomable, filling the page.
 */
public class PhotoFragment extends Fragment {

    /**
     * Keeps the URL in arguments rather than a field, so a page the system re-creates still knows
     * its image.
     */
    public static PhotoFragment newInstance(String url) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PhotoView photoView = new PhotoView(getContext());
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // getArguments() is set only for pages made through newInstance. Glide tied to this
        // fragment stops the load when the page's lifecycle ends.
        Glide.with(this).load(getArguments().getString("url")).into(photoView);
        return photoView;
    }
}
