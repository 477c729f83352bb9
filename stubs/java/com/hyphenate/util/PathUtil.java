// Stand-in for io.hyphenate:hyphenate-chat (util.PathUtil): folders (created on demand) under external
// storage where chat images and received/copied files are kept.
package com.hyphenate.util;

import android.os.Environment;

import java.io.File;

public class PathUtil {
    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    public File getImagePath() {
        return dir("image");
    }

    public File getFilePath() {
        return dir("file");
    }

    private File dir(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), "hyphenate/" + name);
        dir.mkdirs();
        return dir;
    }
}
