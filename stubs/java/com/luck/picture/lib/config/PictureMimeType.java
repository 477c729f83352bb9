// Stand-in for com.luck.picture.lib.config.PictureMimeType: the media kinds the gallery stand-in
// can be opened for (all = images and videos), and the photo suffix.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String JPEG = ".JPEG";

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
