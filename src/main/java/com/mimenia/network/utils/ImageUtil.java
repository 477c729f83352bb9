/*
 * Wraps Glide image loading for the app's views with a few fixed option sets. Each show method
 * takes RequestOptions from one of the get…RequestOptions helpers, or builds a corner
 * transformation, and loads a URL or resource id into an ImageView. The helpers are public, so
 * callers can also use them with Glide directly. All five option sets cache everything on disk
 * with DiskCacheStrategy.ALL, and three use deflut_logo as the placeholder. getImageWidthHeight
 * stands apart and reads a local image's size from its EXIF data.
 */
package com.mimenia.network.utils;

import android.app.Activity;
import android.content.Context;
import android.media.ExifInterface;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.util.DensityUtil;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageUtil {
    /**
     * 将图片设置为4dp圆角
     *
     * @param activity activity
     * @param view     view
     * @param imageurl imageurl
     */
    public static void showSmallRadius(Activity activity, ImageView view, String imageurl) {

        // Delegates unchanged, so both names give the same result.
        showFullSmallRadius(activity, view, imageurl);

    }

    public static void showFullSmallRadius(Activity activity, ImageView view, String imageurl) {

        RequestOptions options = getCommonRequestOptions();
        // Centre-crops, then rounds the corners by 4dp converted to pixels for this screen, for
        // example 12px at density 3. The thumbnail call first shows a copy at 40% of the target
        // size.
        MultiTransformation transformation1 = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(activity, 4)));
        Glide.with(activity)
                .load(imageurl)
                .apply(RequestOptions.bitmapTransform(transformation1))
                .thumbnail(0.4f)
                .into(view);
    }

    public static void showLocalImage(Context context, ImageView imgview, String url) {
        RequestOptions options = getCommonRequestOptions();
        Glide.with(context).load(url).apply(options).into(imgview);
    }

    /**
     * Same as the String overload of showLocalImage: both load at 300×300 with a centre crop.
     */
    public static void showUrlImage(Context context, ImageView imgview, String url) {
        RequestOptions options = getCommonRequestOptions();
        Glide.with(context).load(url).apply(options).into(imgview);
    }

    public static void showUrlImageRectangle(Context context, ImageView imgview, String url, int corner) {
        RequestOptions options = getRectangleRequestOptions(context, corner);
        Glide.with(context).load(url).apply(options).into(imgview);
    }

    /**
     * These options have no size override or crop, so the image keeps its own proportions, and a
     * half-size thumbnail is shown first.
     */
    public static void showUrlOriginalImage(Activity context, ImageView imgview, String url) {
        RequestOptions options = getCommonRequestOptions2();
        Glide.with(context)
                .load(url)
                .apply(options)
                .thumbnail(0.5f)
                .into(imgview);

    }

    public static void showLocalImage(Context context, ImageView imgview, int resId) {
        RequestOptions options = getCommonRequestOptions();
        Glide.with(context).load(resId).apply(options).into(imgview);
    }

    public static RequestOptions getRectangleRequestOptions(Context context, int corner) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.deflut_logo);
        options.error(R.mipmap.pic_defaultcriclelogo);
        // Requests 300×300 pixels. The transform below adds corners of corner dp; for example,
        // corner 8 at density 2 gives 16px.
        options.override(300, 300).centerCrop();
        options.centerCrop();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(EasyUtil.dip2px(context, corner))));
        return options;
    }


    public static RequestOptions getCommonRequestOptions() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.deflut_logo);
        options.error(R.mipmap.deflut_logo);
        options.override(300, 300).centerCrop();
        options.centerCrop();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        return options;
    }

    public static RequestOptions getCommonRequestOptions2() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.deflut_logo).diskCacheStrategy(DiskCacheStrategy.ALL);
        options.error(R.mipmap.deflut_logo);
        return options;
    }

    /**
     * Centre-crops, with the circle default logo as both placeholder and error image.
     * getUserLogoRequestOptions does the same with the default user header.
     */
    public static RequestOptions getCircleLogoRequestOptions() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.pic_defaultcriclelogo)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        options.error(R.mipmap.pic_defaultcriclelogo);
        options.centerCrop();
        return options;
    }

    public static RequestOptions getUserLogoRequestOptions() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.user_default_header)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        options.error(R.mipmap.user_default_header);
        options.centerCrop();
        return options;
    }

    /**
     * 获取本地图片的宽高信息
     */
    public static List<String> getImageWidthHeight(String path) {
        // Returns [width, height] as strings in display orientation. For example, a photo stored
        // as 4000×3000 with a 90° or 270° orientation tag yields ["3000", "4000"]. A missing size
        // tag gives "0", and a file that cannot be read yields ["0", "0"].
        ExifInterface exif = null;

        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
            List<String> empty = new ArrayList<>();
            empty.add("0");
            empty.add("0");
            return empty;
        }

        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        int width = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
        int height = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);

        if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            int temp = width;
            width = height;
            height = temp;
        }

        List<String> list = new ArrayList<>();
        list.add(String.valueOf(width));
        list.add(String.valueOf(height));

        return list;

    }
}
