// Stand-in for com.luck.picture.lib.config.PictureConfig: the selection modes and the default
// request code that the app passes to and expects back from the gallery stand-in.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
}
