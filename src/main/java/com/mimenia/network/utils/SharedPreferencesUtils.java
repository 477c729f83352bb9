/*
 * Thin wrappers over the private SharedPreferences file whose name the caller gives. They store
 * one string, read it back, or clear the whole file. Writes use apply, which commits to disk
 * asynchronously while the new value is visible in memory at once.
 */
package com.mimenia.network.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    //存入SharedPreferences
    public static void save2SharedPreferences(Context context, String filename, String dataName, String data) {
        SharedPreferences sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(dataName, data);
        editor.apply();
    }

    //取出SharedPreferences
    public static String getFromSharedPreferences(Context context, String filename, String dataName) {
        SharedPreferences read = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        // A missing key returns "", so callers can't tell an absent key from a stored empty
        // string.
        return read.getString(dataName, "");
    }

    //清空整个文件
    public static void deleteSharedPreferences(Context context, String filename) {
        SharedPreferences sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }


}
