// Stand-in for io.hyphenate:hyphenate-chat (util.EasyUtils): tells whether an activity is alone in its task.
package com.hyphenate.util;

import android.app.Activity;

public class EasyUtils {
    public static boolean isSingleActivity(Activity activity) {
        return activity.isTaskRoot();
    }
}
