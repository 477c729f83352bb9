/*
 * Keeps the login session held in StaticMembers and the "Login_File" preferences in step.
 * loginSuccess saves the user, sets the statics, logs into the chat SDK, opens the next screen,
 * reports the device and follows a pending shared link. exitLogin undoes this and returns to the
 * splash screen, while initBooleanData rebuilds the login, guide and agreement flags from
 * preferences. Small preference and package-info helpers complete the class.
 */
package com.mimenia.network.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.mvvm.http.HttpHelper;
import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.MainActivity;
import com.mimenia.network.base.ApiService;
import com.mimenia.network.base.App;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.DeviceInfo;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.DynamicStateDetailsV2Activity;
import com.mimenia.network.dynamic.DynamicStateVideoDetailsActivity;
import com.mimenia.network.eventbus.ExitLoginSuccessEvent;
import com.mimenia.network.eventbus.LoginSuccessEvent;
import com.mimenia.network.imPart.db.DemoDBManager;
import com.mimenia.network.imPart.ui.DemoHelper;
import com.mimenia.network.loginRegisterPart.FirstRegisterActivity;
import com.mimenia.network.loginRegisterPart.SplashActivity;
import com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.PersonalCenterVisitorActivity;

import org.greenrobot.eventbus.EventBus;

public class AppUtils {

    //登录成功后跳转
    public static void loginSuccess(Context context, LoginSuccessEntity data) {
        //保存用户信息
        SharedPreferencesUtils.save2SharedPreferences(context,
                "Login_File",
                "Login_Mobile",
                data.getPhone());
        // The user id is stored as a string; initBooleanData treats any non-empty value here as a
        // logged-in session.
        SharedPreferencesUtils.save2SharedPreferences(context,
                "Login_File",
                "Login_Userid",
                String.valueOf(data.getUserId()));
        SharedPreferencesUtils.save2SharedPreferences(context,
                "Login_File",
                "Login_Key_Token",
                data.getToken());

        SharedPreferencesUtils.save2SharedPreferences(context,
                "Login_File",
                "headImageUrl",
                data.getHeaderImg());

        SharedPreferencesUtils.save2SharedPreferences(context,
                "Login_File",
                "user_nick_name",
                data.getNickName());
        //初始化变量
        StaticMembers.IS_NEED_LOGIN = false;
        // The statics are set after the preferences so memory and the file describe the same user.
        StaticMembers.USER_ID = String.valueOf(data.getUserId());
        StaticMembers.MOBILE = data.getPhone();
        StaticMembers.TOKEN = data.getToken();
        StaticMembers.LOGIN_HEADER_IMAGE = data.getHeaderImg();
        StaticMembers.LOGIN_NICK_NAME = data.getNickName();

        //设置当前环信账号
        DemoDBManager.getInstance().closeDB();
        // reset current user name before login
        DemoHelper.getInstance().setCurrentUserName(data.getUserName());
        // 调用sdk登陆方法登陆聊天服务器
        final long start = System.currentTimeMillis();
        // The chat login uses the same value as both account and password and runs asynchronously,
        // so the navigation below happens without waiting for it.
        EMClient.getInstance().login(data.getEasemobCode(), data.getEasemobCode(), new EMCallBack() {

            @Override
            public void onSuccess() {

                // ** manually load all local groups and conversation
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                LogUtil.d("EM_login", "登录聊天服务器成功！");

                // The push nickname comes from App.currentUserNick, not from the login data, and a
                // failed update is only logged.
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                        App.currentUserNick.trim());
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }

                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
            }

            @Override
            public void onError(final int code, final String message) {


                // A failed chat login is only logged; the user still reaches the next screen.
                LogUtil.d("EM_login", "登录聊天服务器失败   ！"+message);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });

        //跳转完善信息页/主页
        if (data.isRegister()) {
            // A user flagged as newly registered goes to the profile-completion screen. Anyone
            // else goes to the main screen, and the three guide flags are set to "1".
            context.startActivity(new Intent(context, FirstRegisterActivity.class));
        } else {
            context.startActivity(new Intent(context, MainActivity.class));
            //更改首次进去期间点击状态
            SharedPreferencesUtils.save2SharedPreferences(context, "Guide_File2", "GuideViewMineState", "1");
            SharedPreferencesUtils.save2SharedPreferences(context, "Guide_File2", "GuideViewHomePageState", "1");
            SharedPreferencesUtils.save2SharedPreferences(context, "Guide_File2", "GuideViewState", "1");
        }

        // Posted after the next screen has been started, for any subscriber that reacts to login.
        EventBus.getDefault().post(new LoginSuccessEvent());


        Log.e("TAGlllll", "===================================="+ JPushInterface.getRegistrationID(context));

        //登录成功更新设备信息
        updateDeviceInfo(context);


        // Handles a pending shared link by starting a further screen on top of the one just
        // opened. For example, H5TYPE "1" opens the main screen with main_start "0" when H5ID is
        // the user's own id, and a visitor profile otherwise. "2" and "3" open image-text and
        // video dynamic details, and "4" and "5" both go to the circle jump. Any other type adds
        // nothing. H5TYPE must be non-null whenever IS_H5_GO is set.
        if (StaticMembers.IS_H5_GO){
            if (StaticMembers.H5TYPE.equals("1")){
                //分享的个人

                if (StaticMembers.USER_ID.equals(StaticMembers.H5ID)){

                    context.startActivity(new Intent(context, MainActivity.class).putExtra("main_start","0"));

                }else {
                    context.startActivity(new Intent(context,PersonalCenterVisitorActivity.class).putExtra("personal_id",StaticMembers.H5ID));
                }

            }  else  if (StaticMembers.H5TYPE.equals("2")){

            //分享的图文动态

                Intent intent =new Intent(context, DynamicStateDetailsV2Activity.class);
                intent.putExtra("dynamic_id",StaticMembers.H5ID);
                context.startActivity(intent);

            } else  if (StaticMembers.H5TYPE.equals("3")){

            //分享的视频动态

                Intent intent =new Intent(context, DynamicStateVideoDetailsActivity.class);
                intent.putExtra("dynamic_id",StaticMembers.H5ID);
                context.startActivity(intent);

            } else  if (StaticMembers.H5TYPE.equals("4")){

            //分享的公司圈子

                com.mimenia.network.utils.JoinCircleHomepageUtils.payCircleTypeJumb(context, StaticMembers.H5ID);

            } else if (StaticMembers.H5TYPE.equals("5")){


            //分享的行业圈子

                com.mimenia.network.utils.JoinCircleHomepageUtils.payCircleTypeJumb(context, StaticMembers.H5ID);

            }
        }

    }

    //更新设备信息
    private static void updateDeviceInfo(Context context) {
        // The IMEI is sent as the fixed text "UnKnown"; the other fields come from
        // DeviceInfoUtils.
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setImei("UnKnown");
        deviceInfo.setType("1");
        deviceInfo.setEdition(DeviceInfoUtils.getDeviceAndroidVersion());
        deviceInfo.setManufacturer(DeviceInfoUtils.getDeviceBrand());
        deviceInfo.setModelNum(DeviceInfoUtils.getDeviceModel());
        deviceInfo.setSdkEdition(String.valueOf(DeviceInfoUtils.getDeviceSDK()));
        // The token used is the one loginSuccess just set; both success and failure are ignored.
        HttpHelper.getInstance().create(ApiService.class)
                .updateDeviceInfo(StaticMembers.TOKEN, deviceInfo)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onFailure(String msg, int code) {
                    }
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                    }
                });
    }

    //退出登录成功后所有数据处理  跳转登陆
    public static void exitLogin(Context context) {
        // Order matters here. The statics are reset and Login_File is wiped, then only the mobile
        // is saved back, and initBooleanData reloads the flags. With Login_Userid now empty,
        // IS_NEED_LOGIN stays true. TOKEN is not cleared by any of this, so the logout request
        // below still sends the old token.
        StaticMembers.IS_NEED_LOGIN = true;
        StaticMembers.USER_ID = null;
        StaticMembers.IS_H5_GO =false;

        //清楚SharePreferences数据
        AppUtils.deleteSharedPreferences(context, "Login_File");
        //将mobile手机号单独保存
        AppUtils.save2SharedPreferences(context,
                "Login_File",
                "Login_Mobile",
                StaticMembers.MOBILE);
        //重新加载数据
        AppUtils.initBooleanData(context);

        // 退出聊天服务器登录
        DemoHelper.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(final int code, final String message) {
                // Logout Fail

            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });

        //请求后台退出登录接口TOKEN失效
        HttpHelper.getInstance().create(ApiService.class)
                .loginOut(StaticMembers.TOKEN)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    // A failed logout request is silent; success shows a toast.
                    @Override
                    public void onFailure(String msg, int code) {
                    }
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        IToast.show("退出登录成功");
                    }
                });


        // Posted right away, without waiting for the chat logout or the server request to finish.
        EventBus.getDefault().post(new ExitLoginSuccessEvent());

        //跳转启动页
        Intent intent_splashActivity = new Intent(context, SplashActivity.class);
        // NEW_TASK is required when starting an activity from a context that is not an Activity,
        // such as the application context.
        intent_splashActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent_splashActivity);
    }

    //重新加载boolean Static变量值
    public static void initBooleanData(Context context) {
        //判断是否登陆  判断是否引导
        String UserID = AppUtils.getFromSharedPreferences(context, "Login_File", "Login_Userid");

        // getFromSharedPreferences returns "" for a missing key, so an empty or absent user id
        // means not logged in and the other statics are left as they were.
        if (UserID.length() > 0) {
            String mobile = AppUtils.getFromSharedPreferences(context, "Login_File", "Login_Mobile");
            String token = AppUtils.getFromSharedPreferences(context, "Login_File", "Login_Key_Token");
            //初始化变量
            StaticMembers.IS_NEED_LOGIN = false;
            StaticMembers.USER_ID = UserID;
            StaticMembers.MOBILE = mobile;
            StaticMembers.TOKEN = token;
        } else {
            StaticMembers.IS_NEED_LOGIN = true;
        }

        String guilde = AppUtils.getFromSharedPreferences(context, "Guide_File2", "Guide_Key2");
        // Only the exact value "GuideShare" skips the guide; any other value, including a missing
        // key, shows it.
        if (guilde.equals("GuideShare")) {
            StaticMembers.IS_NEED_GUDIE = false;
        } else {
            StaticMembers.IS_NEED_GUDIE = true;
        }
        String agree = SharedPreferencesUtils.getFromSharedPreferences(context,
                "login_file_agree",
                "agree_user_agreement");
        // The agreement counts as accepted only when the stored value is exactly "1".
        if (agree.equals("1")) {
            StaticMembers.IS_ALREADY_AGREE = true;
        } else {
            StaticMembers.IS_ALREADY_AGREE = false;
        }
    }

    // 清楚SharePreferences数据
    public static void deleteSharedPreferences(Context context, String FILE_NAME) {
        // apply() writes to disk asynchronously, but reads through the
        // same preferences see the change at once.
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    // 保存到SharePreferences
    public static void save2SharedPreferences(Context context, String FILE_NAME, String KEY_NAME, String content) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Passing null as content removes the key instead of storing a value; in exitLogin, for
        // example, a null MOBILE removes the saved mobile.
        editor.putString(KEY_NAME, content);
        editor.apply();
    }

    // 获取数据
    public static String getFromSharedPreferences(Context context, String FILE_NAME, String KEY_NAME) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Missing keys read as "", which lets callers call equals and length without null checks.
        return sharedPreferences.getString(KEY_NAME, "");
    }

    //获取App信息  包名、版本号
    //包名
    public static String getAppPackageName() {
        String packageName = null;
        try {
            // Returns null if the package lookup throws, so callers must allow for null.
            packageName = App.instance().getPackageManager().getPackageInfo(
                    App.instance().getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    //版本号
    public static String getAppVersionName() {
        String versionName = null;
        try {
            // Like getAppPackageName, this returns null when the lookup throws.
            versionName = App.instance().getPackageManager().getPackageInfo(
                    App.instance().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static void reLoginRemind(final Context context) {
    }
}
