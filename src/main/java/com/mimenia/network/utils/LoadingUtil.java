package com.mimenia.network.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import com.mimenia.network.R;

/**
 * Loading 工具类
 */
public class LoadingUtil {

    /**
     * One dialog is shared app-wide and bound to the activity that created it. Until hideLoading
     * clears it, calls from other activities reuse that dialog while that activity is not finishing.
     */
    private static ProgressDialog progressDialog;

    /**
     * The activity the current dialog was created for.
     */
    private static Activity progressActivity;

    /**
     * 显示默认的Loading view
     *
     * @param activity activity
     */
    public static void showLoading(Activity activity) {
        showLoading(activity, activity.getString(R.string.loading));
    }

    /**
     * 显示Loading view
     *
     * @param activity activity
     * @param message  message
     */
    public static void showLoading(Activity activity, String message) {
        // Finishing activities are skipped, because showing a dialog on them can throw.
        if (activity != null && !activity.isFinishing()) {
            if (progressDialog == null || progressActivity == null || progressActivity.isFinishing()) {
                progressDialog = new ProgressDialog(activity);
                progressActivity = activity;
            }
            progressDialog.setMessage(message);
            // The dialog is not cancelable, so the back key cannot close it; only hideLoading
            // does.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * 显示Loading view
     *
     * @param activity activity
     * @param strId    strId
     */
    public static void showLoading(Activity activity, int strId) {
        String str = activity.getResources().getString(strId);
        showLoading(activity, str);
    }

    /**
     * 隐藏Loading view
     */
    public static void hideLoading() {
        // The reference is dropped after hiding, so the next showLoading builds a dialog for the
        // current activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
            progressActivity = null;
        }
    }
}
