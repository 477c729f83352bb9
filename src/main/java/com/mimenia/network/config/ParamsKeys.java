package com.mimenia.network.config;

public class ParamsKeys {
    /** Name of the home page tab whose list was refreshed last. */
    public static String REFRESH_HOMEPAGE_RECORD = "";
}
