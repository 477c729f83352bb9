package com.mimenia.network.imPart.utils;

import android.content.Context;

/** Screen unit conversions; used as DisplayUtils.INSTANCE. */
public final class DisplayUtils {
    public static final DisplayUtils INSTANCE = new DisplayUtils();

    private DisplayUtils() {
    }

    /** dp to whole pixels at the screen's density, e.g. 20dp is 60px at density 3. */
    public int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
