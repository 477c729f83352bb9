/*
 * Builds the whole view tree in the constructor, so every view exists before any setter runs, and
 * the setters only change text and visibility. The confirm button is always shown.
 * setNoOnClickListener reveals the cancel button and the divider between them, and nothing here
 * hides them again. Clicks go through listener fields that are read at click time, so listeners
 * can be set or replaced after show().
 */
package com.mimenia.network.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimenia.network.R;

/**
 * Centered confirm dialog built in code: an optional title (R.id.title), a message (R.id.tvContent)
 * and a button row with the confirm button (R.id.yes) and, once setNoOnClickListener was called,
 * a cancel button (R.id.no). The buttons only call their listeners; the listeners dismiss.
 * The app's single- and two-button dialogs are all this dialog under their own names.
 */
public class ButtonDialog extends Dialog {

    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView yes;
    private final TextView no;
    private final View buttonDivider;
    private onYesOnClickListener yesOnClickListener;
    private onNoClickListener noOnClickListener;

    public ButtonDialog(Context context) {
        super(context, R.style.CustomDialog);
        // Sizes below are in dp and are multiplied by density to get pixels: at density 3 the 12dp
        // corner radius is 36px.
        float dp = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * dp);
        root.setBackground(bg);

        // Setting these R ids lets other code find the views with findViewById.
        tvTitle = newText(context, R.id.title, 17, 0xFF1A1A1A);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setPadding((int) (20 * dp), (int) (20 * dp), (int) (20 * dp), 0);
        // Stays hidden until setTitle gets non-empty text.
        tvTitle.setVisibility(View.GONE);
        root.addView(tvTitle);

        tvMessage = newText(context, R.id.tvContent, 15, 0xFF333333);
        tvMessage.setPadding((int) (20 * dp), (int) (16 * dp), (int) (20 * dp), (int) (20 * dp));
        root.addView(tvMessage);

        // Height 1 is one pixel, not 1dp.
        root.addView(newDivider(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        no = newText(context, R.id.no, 16, 0xFF999999);
        no.setText("取消");
        no.setVisibility(View.GONE);
        yes = newText(context, R.id.yes, 16, 0xFFFF5A3C);
        yes.setText("确定");
        buttonDivider = newDivider(context);
        buttonDivider.setVisibility(View.GONE);
        int buttonHeight = (int) (48 * dp);
        // Both buttons have width 0 and weight 1, so they share the row equally. While cancel and
        // the divider are GONE, confirm takes the whole width. Cancel is added first, so it sits
        // on the left.
        buttons.addView(no, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(yes, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(buttons);

        // With no listener set, the click does nothing and the dialog stays open.
        yes.setOnClickListener(v -> {
            if (yesOnClickListener != null) {
                yesOnClickListener.onYesClick();
            }
        });
        no.setOnClickListener(v -> {
            if (noOnClickListener != null) {
                noOnClickListener.onNoClick();
            }
        });

        // The width is fixed at 280dp and the height follows the content.
        setContentView(root, new ViewGroup.LayoutParams((int) (280 * dp), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Touching outside the dialog doesn't close it.
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
    }

    private static TextView newText(Context context, int id, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setId(id);
        textView.setTextSize(sp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private static View newDivider(Context context) {
        View divider = new View(context);
        divider.setBackgroundColor(0xFFEEEEEE);
        return divider;
    }

    /**
     * Shows the title above the message; an empty title hides it.
     */
    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
        // TextUtils.isEmpty treats null as empty, so a null title hides the view too.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public interface onYesOnClickListener {
        void onYesClick();
    }

    public interface onNoClickListener {
        void onNoClick();
    }

    /**
     * A null label keeps the current one ("确定").
     */
    public void setYesOnClickListener(String str, onYesOnClickListener yesOnClickListener) {
        if (str != null) {
            yes.setText(str);
        }
        this.yesOnClickListener = yesOnClickListener;
    }

    /**
     * Also shows the cancel button, which dialogs without this call don't have.
     */
    public void setNoOnClickListener(String str, onNoClickListener noOnClickListener) {
        if (str != null) {
            no.setText(str);
        }
        this.noOnClickListener = noOnClickListener;
        // This call is the only way to get the cancel button. It is needed even with a null
        // listener, and it shows the divider at the same time.
        no.setVisibility(View.VISIBLE);
        buttonDivider.setVisibility(View.VISIBLE);
    }
}
