/*
 * Route path constants; each appends a page name to the shared COM prefix, giving e.g.
 * "/com/splash_activity".
 */
package com.mimenia.network.base;

public class ARouterConstants {

    public static final String COM = "/com/";
    public static final String COM_SPLASH_ACTIVITY = COM + "splash_activity";//开屏页

    public static final String COM_PERSONAL_HOME_ACTIVITY = COM + "personal_home_activity";//个人主页

}
