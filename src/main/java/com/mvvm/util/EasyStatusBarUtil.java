package com.mvvm.util;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status bar colouring. */
public final class EasyStatusBarUtil {

    private EasyStatusBarUtil() {
    }

    /**
     * Status bar of colour colorRes with dark icons. Before Android 6, where icons can't be dark,
     * colorResNoLightMode is used instead so that the white icons stay readable.
     */
    public static void StatusBarLightMode(Activity activity, int colorRes, int colorResNoLightMode) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.setStatusBarColor(ContextCompat.getColor(activity, colorResNoLightMode));
        }
    }
}
