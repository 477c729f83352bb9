package com.mimenia.network.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Decodes images that a web page hands over as base64 text.
 */
public final class ImageUtil2 {
    public static final ImageUtil2 INSTANCE = new ImageUtil2();

    private ImageUtil2() {
    }

    /** The bitmap of base64 image data (without the "data:...," header), or null if it is no image. */
    public Bitmap base64ToBitmap(String base64) {
        byte[] bytes;
        try {
            bytes = Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
