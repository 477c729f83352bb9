package com.mimenia.network.utils;

import com.parse.ParseException;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Chinese resident ID numbers (18 characters): 6-digit area code, birth date yyyyMMdd, 3-digit
 * sequence whose last digit is odd for men, and the ISO 7064 MOD 11-2 check character (0-9 or X).
 */
public class isID {
    private static final Pattern FORMAT = Pattern.compile("[1-9]\\d{16}[0-9Xx]");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * Whether the number is well formed, has a real past birth date and the right check character.
     * An impossible date gives false too; the ParseException that the caller catches is never thrown.
     */
    public static boolean IDCardValidate(String idCard) throws ParseException {
        if (idCard == null || !FORMAT.matcher(idCard).matches()) {
            return false;
        }
        String birth = idCard.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        Date birthDate = format.parse(birth, new ParsePosition(0));
        if (birthDate == null || birthDate.after(new Date())
                || Integer.parseInt(birth.substring(0, 4)) < 1900) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }

    /** "男" or "女" from the 17th character of an 18-character number, "" for anything else. */
    public static String judgeGender(String idCard) {
        if (idCard == null || idCard.length() != 18 || !Character.isDigit(idCard.charAt(16))) {
            return "";
        }
        return (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女";
    }

    /** The number with only its first and last characters visible; shorter than 3 characters, as it is. */
    public static String mask(String idCard) {
        if (idCard == null || idCard.length() < 3) {
            return idCard;
        }
        return idCard.charAt(0) + idCard.substring(1, idCard.length() - 1).replaceAll(".", "*")
                + idCard.charAt(idCard.length() - 1);
    }
}
