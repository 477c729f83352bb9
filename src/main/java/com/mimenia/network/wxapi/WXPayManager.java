package com.mimenia.network.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.mimenia.network.utils.IToast;

/**
 * WeChat Pay entry. The WeChat app and its SDK are outside this build: paying needs the WeChat
 * client on the device, so without it nothing is paid and the order stays unpaid.
 */
public class WXPayManager {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /** True when the WeChat client is installed and can take the order. */
    public static boolean chechWXCanPay(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            IToast.show("请先安装微信");
            return false;
        }
    }

    /** Hands the signed order to WeChat; with no WeChat SDK in this build the order stays unpaid. */
    public static void toPay(Activity activity, String appId, String partnerId, String prepayId, String nonceStr,
                             String timeStamp, String packageValue, String sign, String circleId) {
        IToast.show("微信支付不可用");
    }
}
