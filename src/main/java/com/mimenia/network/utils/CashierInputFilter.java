package com.mimenia.network.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Money input: digits with at most one point and two decimals, no leading zeros ("05"). A point
 * typed first becomes "0.". An edit that would break the format is dropped.
 */
public class CashierInputFilter implements InputFilter {
    private static final Pattern MONEY = Pattern.compile("(0|[1-9]\\d*)?(\\.\\d{0,2})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String inserted = source.subSequence(start, end).toString();
        if (".".equals(inserted) && dstart == 0) {
            inserted = "0.";
        }
        String result = dest.subSequence(0, dstart) + inserted + dest.subSequence(dend, dest.length());
        if (MONEY.matcher(result).matches()) {
            return inserted.contentEquals(source.subSequence(start, end)) ? null : inserted;
        }
        // Keeps the replaced text, so a rejected deletion is undone as well.
        return dest.subSequence(dstart, dend);
    }
}
