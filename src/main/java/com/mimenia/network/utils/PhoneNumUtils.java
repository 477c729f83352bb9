package com.mimenia.network.utils;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * Mainland China mobile numbers: 11 digits, starting with 13 to 19.
 */
public class PhoneNumUtils {
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    public static boolean isPhone(Context context, String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
