/*
 * Subclasses JPush's PushReceiver without overriding any behaviour; it adds only a private log
 * tag.
 */
package com.mimenia.network.receiver;

import cn.jpush.android.service.PushReceiver;

public class HMSPushReceiver extends PushReceiver {
    private static final String TAG = "HMSPushReceiver";

}
