/*
 * Banner image loader that treats each banner item as a CircleMainBannerEntity and draws its URL
 * with small rounded corners through ImageUtil. The banner's context must be an Activity and its
 * items must be that type, or the casts fail.
 */
package com.mimenia.network.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.mimenia.network.circlePart.bean.CircleMainBannerEntity;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        CircleMainBannerEntity bannerEntity = (CircleMainBannerEntity) path;
        ImageUtil.showSmallRadius((Activity) context, imageView, bannerEntity.getUrl());
    }
}
