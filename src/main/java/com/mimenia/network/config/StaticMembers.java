package com.mimenia.network.config;

/** State of the signed-in session, shared by all screens (filled at login and from user info). */
public class StaticMembers {
    public static String TOKEN;
    public static String USER_ID;
    public static String MOBILE;
    public static String LOGIN_NICK_NAME;
    public static String LOGIN_HEADER_IMAGE;
    public static String COMPANY_NAME;
    public static String COMPANY_PRODUCT_COVER;
    /** "0" or "1": the user's setting for showing fans and followed users. */
    public static String FANS_ATTENT_CONTROL;
    public static boolean IS_NEED_LOGIN = true;
    public static boolean IS_NEED_GUDIE = true;
    public static boolean IS_ALREADY_AGREE;
    public static boolean LOCATION_OPEN;
    /** A shared H5 link opened the app: its type and id wait to be shown after start. */
    public static boolean IS_H5_GO;
    public static String H5TYPE;
    public static String H5ID;
}
