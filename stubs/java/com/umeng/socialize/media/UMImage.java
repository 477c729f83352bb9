// Stand-in for com.umeng.socialize.media.UMImage: an image to share, kept as given (a Bitmap, a
// drawable resource id or a URL).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Object source;

    public UMImage(Context context, Bitmap bitmap) {
        source = bitmap;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    /** The Bitmap, resource id (Integer) or URL this image was made from. */
    public Object getSource() {
        return source;
    }
}
