package com.mimenia.network.config;

public class ParamsValues {
    /** Whether the feed just published was the user's first one (the feed pages then show the publish dialog). */
    public static boolean isFirstRelease;
}
