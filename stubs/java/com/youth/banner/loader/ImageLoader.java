// Stand-in for com.youth.banner (Banner library): the app's loader that puts one item of the list
// given to Banner.setImages into the page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
