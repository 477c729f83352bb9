/*
 * Supplies one page per media resource to a ViewPager, choosing a video fragment or a photo
 * fragment by the resource's file type and passing it the file URL.
 */
package com.mimenia.network.dynamic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.dynamic.fragment.PhotoFragment;
import com.mimenia.network.dynamic.fragment.VideoFragment;

import java.util.ArrayList;

public class DynamicPhotoPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Resource> urlList;

    public DynamicPhotoPagerAdapter(FragmentManager fm, ArrayList<Resource> imgUrls) {
        super(fm);
        this.urlList = imgUrls;
    }

    @Override
    public Fragment getItem(int position) {
        Resource resource = urlList.get(position);
        // File type "2" gives a video page; "1" and every other value give a photo page.
        // getFileType must not be null, since equals is called on it.
        if (resource.getFileType().equals("2")){
            return VideoFragment.newInstance(urlList.get(position).getFileUrl());
        }else if (resource.getFileType().equals("1")){
            return PhotoFragment.newInstance(urlList.get(position).getFileUrl());
        }else{
            return PhotoFragment.newInstance(urlList.get(position).getFileUrl());
        }
    }

    @Override
    public int getCount() {
        return urlList.size();
    }

}
