/*
 * Shows a centred toast built from the custom toast layout. It uses the application context from
 * App.mInstance, so it can be called without an activity. Each call inflates a new view and
 * creates a new Toast, so each message gets its own toast.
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

public class IToast {
    public static void show(String str) {
        show(str, Toast.LENGTH_SHORT);
    }

    public static void showLong(String str) {
        show(str, Toast.LENGTH_LONG);
    }

    private static void show(String massage, int show_length) {
        Context context = App.mInstance.getApplicationContext();
        View view = LayoutInflater.from(context).inflate(R.layout.toast_custom_layout, null);
        TextView tv = view.findViewById(R.id.toast_tv);
        tv.setText(massage);

        Toast mToast = new Toast(context);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(show_length);
        mToast.setView(view);
        mToast.show();
    }
}
