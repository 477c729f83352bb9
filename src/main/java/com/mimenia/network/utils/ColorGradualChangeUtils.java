package com.mimenia.network.utils;

import android.graphics.Color;

/**
 * Fades a colour in as a toolbar scrolls into view.
 */
public class ColorGradualChangeUtils {

    /** The colour with its alpha scaled by fraction, which is clamped to 0..1. */
    public static int changeAlpha(int color, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        int alpha = Math.round(Color.alpha(color) * f);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
