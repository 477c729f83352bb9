package com.mimenia.network.utils;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * Password format check: 6 to 16 visible characters without spaces, with at least two of the
 * kinds letters, digits and symbols.
 */
public class PasswordUtils {
    private static final Pattern FORMAT = Pattern.compile("[\\x21-\\x7E]{6,16}");

    public static boolean isPassword(Context context, String password) {
        if (password == null || !FORMAT.matcher(password).matches()) {
            return false;
        }
        boolean letter = false;
        boolean digit = false;
        boolean symbol = false;
        for (char c : password.toCharArray()) {
            if (Character.isLetter(c)) {
                letter = true;
            } else if (Character.isDigit(c)) {
                digit = true;
            } else {
                symbol = true;
            }
        }
        return (letter ? 1 : 0) + (digit ? 1 : 0) + (symbol ? 1 : 0) >= 2;
    }
}
