package com.mimenia.network.utils;

import java.util.UUID;

/**
 * Random names for uploaded files.
 */
public class UUIDUtil {

    /** A random UUID as 32 hex digits, without dashes. */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
