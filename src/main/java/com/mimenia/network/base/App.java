package com.mimenia.network.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.utils.AppUtils;
import com.mimenia.network.utils.SharedPreferencesUtils;
import com.mimenia.network.utils.ToastUtil;

import java.lang.reflect.Method;

/**
 * The application: restores the saved session (AppUtils.initBooleanData and the saved nick name and
 * header picture), makes toasts work and starts ARouter. The push, share, OpenInstall and chat
 * clients need no start-up call.
 */
public class App extends Application {

    public static App mInstance;
    /** Pushed to the chat server as the push nick name once the chat login succeeds. */
    public static String currentUserNick = "";

    /**
     * What the arouter-register plugin would hand to ARouter: arouter-api's own routes (its
     * interceptor and autowired services) and this app's root, which loads the "com" group.
     */
    private static final String[] ROUTE_CLASSES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
    };

    public static App instance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        ToastUtil.init(this);
        AppUtils.initBooleanData(this);
        if (!StaticMembers.IS_NEED_LOGIN) {
            StaticMembers.LOGIN_NICK_NAME = SharedPreferencesUtils.getFromSharedPreferences(this, "Login_File", "user_nick_name");
            StaticMembers.LOGIN_HEADER_IMAGE = SharedPreferencesUtils.getFromSharedPreferences(this, "Login_File", "headImageUrl");
            currentUserNick = StaticMembers.LOGIN_NICK_NAME;
        }
        initRouter();
    }

    /**
     * Without the arouter-register plugin ARouter.init finds the route classes only by scanning the
     * APK's dex files, which finds nothing where there is no dex (under Robolectric). So they are
     * handed first to LogisticsCenter.register, the (private) method the plugin's code calls; the
     * scan in init then adds nothing new.
     */
    private void initRouter() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String className : ROUTE_CLASSES) {
                register.invoke(null, className);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot register the ARouter routes", e);
        }
        // Out of debug mode ARouter compares the app's versionName with its cache, which fails for
        // a build without a versionName.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 || versionName() == null) {
            ARouter.openDebug();
        }
        ARouter.init(this);
    }

    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
