/*
 * Turns a count string into a short label, such as "1.2k" for 1234.
 */
package com.mimenia.network.utils;

public class CountShowUtils {

    public static String countDeal(String zanNum) {
        int num = Integer.parseInt(zanNum);
        String finalZanStr = null;

        if (num < 1000) {
            finalZanStr = String.valueOf(num);
        } else if ((1000 <= num) && (num < 10000)) {
            // Truncates, not rounds, so "1999" gives "1.9k". Input that is not an integer throws
            // NumberFormatException.
            finalZanStr = num / 1000 + "." +
                    zanNum.substring(zanNum.length() - 3, zanNum.length() - 2) + "k";
        } else if (num >= 10000) {
            // For "56789", 56789/10000 is 5 and the digit at index 1 is "6", giving "5.6w".
            finalZanStr = num / 10000 + "." +
                    zanNum.substring(zanNum.length() - 4, zanNum.length() - 3) + "w";
        }

        return finalZanStr;
    }

}
