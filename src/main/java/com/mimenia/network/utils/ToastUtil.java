/*
 * Keeps one Context in a static field set by init, which every toast method then passes to Toasty.
 * So init must run before any toast call, and the context it gets is held for the life of the
 * process, so a long-lived one suits it.
 */
package com.mimenia.network.utils;

import android.content.Context;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

public class ToastUtil {

    private static Context context;

    public static void init(Context context) {
        ToastUtil.context = context;
    }

    public static void errorShortToast(int id) {
        Toasty.error(context, id, Toast.LENGTH_SHORT).show();
    }

    public static void errorShortToast(String message) {
        Toasty.error(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void errorLongToast(int id) {
        Toasty.error(context, id, Toast.LENGTH_LONG).show();
    }

    public static void successShortToast(int id) {
        Toasty.success(context, id, Toast.LENGTH_SHORT).show();
    }

    public static void successShortToast(String data) {
        Toasty.success(context, data, Toast.LENGTH_SHORT).show();
    }



}
