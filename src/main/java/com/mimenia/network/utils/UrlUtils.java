/*
 * Returns the first query part containing name, with "name=" stripped, or "" when no part matches.
 */
package com.mimenia.network.utils;

public class UrlUtils {
    public static String getValueByName(String url, String name) {
        String query = url.substring(url.indexOf("?") + 1);
        String[] arr = query.split("&");
        for (String str : arr) {
            if (str.contains(name)) {
                return str.replace(name + "=", "");
            }
        }
        return "";
    }
}
