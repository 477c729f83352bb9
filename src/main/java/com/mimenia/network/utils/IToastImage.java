/*
 * Shows a centred toast from the custom image toast layout, using the application context held by
 * App.mInstance.
 */
package com.mimenia.network.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mimenia.network.R;
import com.mimenia.network.base.App;

public class IToastImage {

    public static void show(String str) {
        show(str, Toast.LENGTH_SHORT);
    }

    public static void showLong(String str) {
        show(str, Toast.LENGTH_LONG);
    }

    /**
     * The toast is built on the first call only, with that call's text and duration. Later calls
     * show this same toast again without changing its text or duration.
     */
    private static Toast toast;

    private static void show(String massage, int show_length) {
        if (toast == null) {
            Context context = App.mInstance.getApplicationContext();
            View view = LayoutInflater.from(context).inflate(R.layout.toast_custom_image_layout, null);
            TextView tv = view.findViewById(R.id.toast_tv);
            tv.setText(massage);

            toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(show_length);
            toast.setView(view);
        }

        toast.show();
    }
}
