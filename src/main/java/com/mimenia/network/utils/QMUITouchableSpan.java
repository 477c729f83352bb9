/*
 * Subclasses supply the tap action. Nothing here sets pressed, so a touch handler has to call
 * setPressed and get the text redrawn for the colours to switch.
 */
package com.mimenia.network.utils;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A tappable stretch of text with its own text and background colours, switched to the pressed
 * pair while setPressed(true) holds; a tap calls onSpanClick.
 */
public abstract class QMUITouchableSpan extends ClickableSpan {
    private final int normalTextColor;
    private final int pressedTextColor;
    private final int normalBgColor;
    private final int pressedBgColor;
    private boolean pressed;
    private boolean needUnderline;

    public QMUITouchableSpan(int normalTextColor, int pressedTextColor, int normalBgColor, int pressedBgColor) {
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
        this.normalBgColor = normalBgColor;
        this.pressedBgColor = pressedBgColor;
    }

    public abstract void onSpanClick(View widget);

    /**
     * Final, so every tap goes through onSpanClick.
     */
    @Override
    public final void onClick(@NonNull View widget) {
        onSpanClick(widget);
    }

    /**
     * Only stores the flag; the new colours appear the next time the text is drawn.
     */
    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public void setIsNeedUnderline(boolean needUnderline) {
        this.needUnderline = needUnderline;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(pressed ? pressedTextColor : normalTextColor);
        // bgColor on the paint fills the area behind this stretch of text.
        ds.bgColor = pressed ? pressedBgColor : normalBgColor;
        // Replaces ClickableSpan's default underline, which stays off unless
        // setIsNeedUnderline(true) was called.
        ds.setUnderlineText(needUnderline);
    }
}
