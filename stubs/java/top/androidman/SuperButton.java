// Stand-in for the SuperButton library (top.androidman): a centred-text button with a rounded coloured
// background (setColorNormal). setButtonClickable(false) makes it ignore clicks until enabled again.
package top.androidman;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SuperButton extends TextView {
    private boolean buttonClickable = true;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public void setColorNormal(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(background);
    }

    public void setButtonClickable(boolean clickable) {
        buttonClickable = clickable;
        setClickable(clickable);
    }

    @Override
    public boolean performClick() {
        return buttonClickable && super.performClick();
    }
}
