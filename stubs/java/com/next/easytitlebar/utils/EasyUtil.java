// Stand-in for the EasyTitleBar library (com.next.easytitlebar): its dp-to-pixel helper.
package com.next.easytitlebar.utils;

import android.content.Context;

public class EasyUtil {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
