// Stand-in for com.xiasuhuei321.loadingdialog (LoadingDialog library): a small dialog with a spinner
// and the loading text. loadSuccess()/loadFailed() swap the spinner for "✓ success text" or
// "✗ failed text", then after the show time call the finish listener (or close when none is set).
// The spinner has one look here: load style, speed and repeat count are taken and have no effect.
package com.xiasuhuei321.loadingdialog.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog {

    private final Dialog dialog;
    private final ProgressBar progressBar;
    private final TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String loadingText = "加载中...";
    private String successText = "加载成功";
    private String failedText = "加载失败";
    private long showTime = 1000;
    private OnFinshListener finishListener;

    public enum Speed {
        SPEED_TWO
    }

    public interface OnFinshListener {
        void onFinish();
    }

    public LoadingDialog(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        content.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        content.setBackground(background);
        progressBar = new ProgressBar(context);
        content.addView(progressBar);
        textView = new TextView(context);
        textView.setTextColor(0xFFFFFFFF);
        textView.setPadding(0, pad / 2, 0, 0);
        content.addView(textView);
        FrameLayout root = new FrameLayout(context);
        root.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root);
        dialog.setCancelable(false);
    }

    public LoadingDialog setLoadStyle(int style) {
        return this;
    }

    public LoadingDialog setLoadSpeed(Speed speed) {
        return this;
    }

    public LoadingDialog setRepeatCount(int count) {
        return this;
    }

    public LoadingDialog setLoadingText(String text) {
        loadingText = text;
        return this;
    }

    public LoadingDialog setSuccessText(String text) {
        successText = text;
        return this;
    }

    public LoadingDialog setFailedText(String text) {
        failedText = text;
        return this;
    }

    /** Size of the spinner, in dp. */
    public LoadingDialog setSize(int size) {
        int px = (int) (size * progressBar.getResources().getDisplayMetrics().density);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(px, px));
        return this;
    }

    /** In sp. */
    public LoadingDialog setTextSize(float size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /** When true the back key does not close the dialog. */
    public LoadingDialog setInterceptBack(boolean intercept) {
        dialog.setCancelable(!intercept);
        return this;
    }

    /** How long the success or failure text stays before the finish listener runs, in ms. */
    public LoadingDialog setShowTime(long time) {
        showTime = time;
        return this;
    }

    public void setOnFinishListener(OnFinshListener listener) {
        finishListener = listener;
    }

    public void show() {
        progressBar.setVisibility(View.VISIBLE);
        textView.setText(loadingText);
        dialog.show();
    }

    public void loadSuccess() {
        showResult("✓ " + successText);
    }

    public void loadFailed() {
        showResult("✗ " + failedText);
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
        dialog.dismiss();
    }

    private void showResult(String text) {
        progressBar.setVisibility(View.GONE);
        textView.setText(text);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        handler.postDelayed(() -> {
            if (finishListener != null) {
                finishListener.onFinish();
            } else {
                close();
            }
        }, showTime);
    }
}
