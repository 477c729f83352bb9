/*
 * Rebuilds the displayed text whenever the text, line limit, state or width changes, always
 * starting from currentText, which keeps the full text. Measuring uses a StaticLayout with the
 * view's own paint and spacing, so the cut matches what is drawn. The body text and the 展开/收起
 * label are separate ClickableSpans, and each forwards its taps to the listener.
 */
package com.mimenia.network.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

/**
 * Text that is cut to setMaxLine lines with "...展开" when longer, or shown whole with "收起" when
 * expanded. Tapping 展开/收起 calls onSpecialTextClick with the current state (the caller then
 * calls setExpand); tapping the text calls onContentTextClick.
 */
public class ExpandTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";
    private static final String EXPAND_TEXT = "展开";
    private static final String COLLAPSE_TEXT = "收起";

    /**
     * Defaults to no limit, so until setMaxLine is called the text is never cut.
     */
    private int maxLine = Integer.MAX_VALUE;
    private CharSequence currentText = "";
    private boolean expand;
    private ClickListener clickListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinkMovementMethod routes taps to the ClickableSpans, and the transparent highlight
        // stops a tapped span from being tinted.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public interface ClickListener {
        void onContentTextClick();

        void onSpecialTextClick(boolean currentExpand);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        updateText();
    }

    public void setCurrentText(String text) {
        currentText = text == null ? "" : text;
        updateText();
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
        updateText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cut depends on the width, so it is redone once the width is known or changes.
        if (w != oldw) {
            // Posted, so the rebuild runs after this size callback returns rather than inside it.
            post(this::updateText);
        }
    }

    private void updateText() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the first layout the width is unknown, so plain text is shown without spans and
        // onSizeChanged rebuilds it later.
        if (width <= 0) {
            setText(currentText);
            return;
        }
        // Text that fits needs no label in either state, so expanding short text shows the text
        // alone.
        if (newLayout(currentText, width).getLineCount() <= maxLine) {
            setText(content(currentText));
            return;
        }
        SpannableStringBuilder text;
        if (expand) {
            text = content(currentText).append(" ").append(special(COLLAPSE_TEXT));
        } else {
            int end = newLayout(currentText, width).getLineEnd(maxLine - 1);
            while (end > 0 && newLayout(currentText.subSequence(0, end) + ELLIPSIS + EXPAND_TEXT, width)
                    .getLineCount() > maxLine) {
                // Each step measures a new StaticLayout, so the cost grows with the number of
                // characters removed. If end reaches 0, only the suffix is shown.
                end--;
            }
            text = content(currentText.subSequence(0, end)).append(ELLIPSIS).append(special(EXPAND_TEXT));
        }
        setText(text);
    }

    private Layout newLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private SpannableStringBuilder content(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (clickListener != null) {
                    clickListener.onContentTextClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the link underline so the body reads as ordinary text.
                ds.setUnderlineText(false);
            }
        }, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private SpannableStringBuilder special(String label) {
        SpannableStringBuilder builder = new SpannableStringBuilder(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (clickListener != null) {
                    // Passes the state being shown, so the caller can answer with
                    // setExpand(!currentExpand).
                    clickListener.onSpecialTextClick(expand);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Sets the label colour for both 展开 and 收起, while the body keeps the view's text
                // colour.
                ds.setColor(0xFF4A7DB8);
                ds.setUnderlineText(false);
            }
        }, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
