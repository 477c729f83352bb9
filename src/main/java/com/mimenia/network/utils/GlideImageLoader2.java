/*
 * Banner image loader for Resource items. It picks a scale type from the stored pixel size, then
 * loads the file URL at its own proportions through ImageUtil.
 */
package com.mimenia.network.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.mimenia.network.companyCenter.bean.Resource;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader2 extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Resource resource = (Resource) path;
        String fileWidth;
        String fileHeight;
        // If either size is empty, the view keeps whatever scale type it already had.
        if (!TextUtils.isEmpty(resource.getFileWidth())) {
            if (!TextUtils.isEmpty(resource.getFileHeight())) {

                // Sizes may arrive as decimal strings, so the fraction is cut off before parsing;
                // for example, "1080.0" becomes "1080".
                if (resource.getFileWidth().contains(".")) {
                    fileWidth = resource.getFileWidth().substring(0, resource.getFileWidth().indexOf("."));
                } else {
                    fileWidth = resource.getFileWidth();
                }
                if (resource.getFileHeight().contains(".")) {
                    fileHeight = resource.getFileHeight().substring(0, resource.getFileHeight().indexOf("."));
                } else {
                    fileHeight = resource.getFileHeight();

                }
                // Tall or zero-width images are centred without scaling. Width 1080 with height
                // 1920 exceeds 1.6 × 1080 = 1728, and height 1200 exceeds 1080, so both give
                // CENTER. Width "0" with height "0" reaches the third branch. Anything else is
                // fitted inside the view.
                if (Integer.parseInt(fileHeight) > (1.6 * Integer.parseInt(fileWidth))) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                } else if (Integer.parseInt(fileHeight) > Integer.parseInt(fileWidth)) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                } else if (fileWidth.equals("0")) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }

        }
        ImageUtil.showUrlOriginalImage((Activity) context, imageView, resource.getFileUrl());


    }
}
