package com.mimenia.network.utils;

import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Colours keywords inside a text, optionally making them tappable (the TextView then needs a
 * LinkMovementMethod). Empty or missing keywords are skipped.
 */
public class HighlightShowUtils {

    public interface OnHighlightClick {
        void onClickOne();
    }

    public interface OnHighlightTwoClick {
        void onClickOne();

        void onClickTwo();
    }

    /** Every occurrence of keyword, ignoring case, in color. */
    public static SpannableString matcherSearchText(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (!TextUtils.isEmpty(keyword)) {
            Matcher m = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(s);
            while (m.find()) {
                s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }

    /** The first occurrences of the two keywords (e.g. replier and replied-to names) in color. */
    public static SpannableString matcherReplayText(int color, String text, String keyword1, String keyword2) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        int[] one = find(s.toString(), keyword1, null);
        if (one != null) {
            s.setSpan(new ForegroundColorSpan(color), one[0], one[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int[] two = find(s.toString(), keyword2, one);
        if (two != null) {
            s.setSpan(new ForegroundColorSpan(color), two[0], two[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /** The first occurrence of keyword in color; tapping it calls onClickOne. */
    public static SpannableString matcherHighlightOnclickText(int color, String text, String keyword,
                                                              OnHighlightClick click) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        int[] one = find(s.toString(), keyword, null);
        if (one != null) {
            s.setSpan(new HighlightSpan(color, click::onClickOne), one[0], one[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /** The first occurrences of the two keywords in color; tapping them calls onClickOne / onClickTwo. */
    public static SpannableString matcherReplayOnclickText(int color, String text, String keyword1, String keyword2,
                                                           OnHighlightTwoClick click) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        int[] one = find(s.toString(), keyword1, null);
        if (one != null) {
            s.setSpan(new HighlightSpan(color, click::onClickOne), one[0], one[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int[] two = find(s.toString(), keyword2, one);
        if (two != null) {
            s.setSpan(new HighlightSpan(color, click::onClickTwo), two[0], two[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /** Start and end of the first occurrence of keyword that does not overlap taken, or null. */
    private static int[] find(String text, String keyword, int[] taken) {
        if (TextUtils.isEmpty(keyword)) {
            return null;
        }
        int from = 0;
        int index;
        while ((index = text.indexOf(keyword, from)) >= 0) {
            int end = index + keyword.length();
            if (taken == null || end <= taken[0] || index >= taken[1]) {
                return new int[]{index, end};
            }
            from = index + 1;
        }
        return null;
    }

    private static class HighlightSpan extends ClickableSpan {
        private final int color;
        private final Runnable action;

        HighlightSpan(int color, Runnable action) {
            this.color = color;
            this.action = action;
        }

        @Override
        public void onClick(@NonNull View widget) {
            action.run();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }
}
