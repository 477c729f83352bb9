// Stand-in for com.umeng.socialize.UMShareAPI (third-party sign-in). No QQ/WeChat app exists here:
// getPlatformInfo answers, on the main looper, with the account named by the system properties
// "stub.oauth.uid" (-> "uid" and "openid"), "stub.oauth.token" (-> "accessToken", defaults to the
// uid), "stub.oauth.name" (-> "name") and "stub.oauth.icon" (-> "iconurl"); with no
// "stub.oauth.uid" set the user cancels (onCancel).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String uid = System.getProperty("stub.oauth.uid");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(uid)) {
                listener.onCancel(platform, 0);
                return;
            }
            Map<String, String> data = new HashMap<>();
            data.put("uid", uid);
            data.put("openid", uid);
            data.put("accessToken", System.getProperty("stub.oauth.token", uid));
            data.put("name", System.getProperty("stub.oauth.name", ""));
            data.put("iconurl", System.getProperty("stub.oauth.icon", ""));
            listener.onComplete(platform, 0, data);
        });
    }

    /** The answers above come without a platform app, so there is no activity result to finish. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
