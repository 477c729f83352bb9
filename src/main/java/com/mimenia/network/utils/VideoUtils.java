package com.mimenia.network.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * Video facts read with MediaMetadataRetriever: first frames, display size and rotation, and
 * duration text.
 */
public class VideoUtils {

    /** Width, height and rotation in degrees as read from the file; "0" where it has no value. */
    public static class VideoInfo {
        private final String width;
        private final String height;
        private final String rotation;

        VideoInfo(String width, String height, String rotation) {
            this.width = width;
            this.height = height;
            this.rotation = rotation;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getRotation() {
            return rotation;
        }
    }

    /** Reads the video at a URL; blocks while it downloads the header. */
    public static VideoInfo getNetVideoInfo(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<>());
            return new VideoInfo(
                    valueOrZero(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    valueOrZero(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)),
                    valueOrZero(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)));
        } catch (RuntimeException e) {
            return new VideoInfo("0", "0", "0");
        } finally {
            release(retriever);
        }
    }

    /** First frame of a local video file, or null. */
    public static Bitmap getLocalVideoBitmap(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    /** First frame of a video at a URL, or null; blocks while it downloads. */
    public static Bitmap getNetVideoBitmap(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<>());
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    /** Milliseconds as "mm:ss", e.g. 125000 gives "02:05". */
    public static String getFormatVideoDuration(long durationMs) {
        return TimeUtil.s2ms((int) (durationMs / 1000));
    }

    private static String valueOrZero(String value) {
        return value == null || value.isEmpty() ? "0" : value;
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
            // Nothing left to free.
        }
    }
}
