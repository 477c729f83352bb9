package com.mimenia.network.companyCenter.listener;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Host of a feed list: told when an image in a post's image grid is tapped.
 */
public interface FeedListener {
    /**
     * @param imgContainer the grid holding the images
     * @param imageUrls    all image URLs of the post
     * @param position     index of the tapped image
     */
    void onImageClick(RecyclerView imgContainer, ArrayList<String> imageUrls, int position);
}
