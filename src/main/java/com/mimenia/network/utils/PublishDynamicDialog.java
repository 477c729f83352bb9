/*
 * Builds the dialog's views in code rather than from a layout: a white rounded column holding the
 * title, the message and the button. The column sits in a window four fifths of the screen wide.
 * The button's listener is set once the dialog exists, and the dialog is returned already showing.
 */
package com.mimenia.network.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimenia.network.config.ParamsValues;

/**
 * The note shown after the user's first feed is published: a title, a line of text and a
 * "我知道了" button that closes it. Showing it clears ParamsValues.isFirstRelease, so the feed
 * pages show it once.
 */
public class PublishDynamicDialog {

    public static Dialog show(Context context) {
        // Cleared as soon as this is called, whether or not the user ever taps the button.
        ParamsValues.isFirstRelease = false;
        // 20 dp in px, halved for the bottom edge and for the gaps between the texts.
        int pad = Utility.dp2px(context, 20);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(pad, pad, pad, pad / 2);
        // These rounded corners show only because the window background is made transparent below.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(Utility.dp2px(context, 12));
        content.setBackground(bg);

        TextView title = new TextView(context);
        title.setText("首次发布动态成功");
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(0xFF1A1A1A);
        content.addView(title);

        TextView message = new TextView(context);
        message.setText("你的第一条动态已经发布，圈友们很快就能看到啦，继续分享你的精彩吧！");
        message.setTextSize(14);
        message.setTextColor(0xFF717171);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, pad / 2, 0, pad / 2);
        content.addView(message);

        TextView ok = new TextView(context);
        ok.setText("我知道了");
        ok.setTextSize(16);
        ok.setTextColor(0xFFFF952F);
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(pad, pad / 2, pad, pad / 2);
        content.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Dialog dialog = new Dialog(context);
        // Window features must be requested before the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Four fifths of the screen width, e.g. 864 px on a 1080 px screen.
            window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ok.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // Returned already showing, so the caller can dismiss it or add listeners.
        return dialog;
    }
}
