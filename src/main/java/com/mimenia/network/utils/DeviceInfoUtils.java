package com.mimenia.network.utils;

import android.content.Context;
import android.os.Build;

/**
 * Facts about the phone: screen width and the system, brand and model names.
 */
public class DeviceInfoUtils {

    /** Screen width in px. */
    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getDeviceAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static int getDeviceSDK() {
        return Build.VERSION.SDK_INT;
    }
}
