/*
 * Writes debug lines to logcat, logging a null message as "null".
 */
package com.mimenia.network.utils;

import android.util.Log;

/**
 * Debug logging.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
