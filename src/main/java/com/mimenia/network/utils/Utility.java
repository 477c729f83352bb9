/*
 * Adds 0.5 before the int cast to round: 10dp at density 2.75 gives 28.
 */
package com.mimenia.network.utils;

import android.content.Context;

/**
 * Unit conversion.
 */
public class Utility {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
