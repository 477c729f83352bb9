// Stand-in for com.alipay.sdk.app.AuthTask (Alipay sign-in). The served SDK signs in through
// Alipay's servers, which can't be reached here, so every sign-in answers not signed in:
// resultStatus "6001" (the user left) with an empty result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return PayTask.cancelled();
    }
}
