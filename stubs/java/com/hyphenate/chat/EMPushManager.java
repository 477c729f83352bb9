// Stand-in for io.hyphenate:hyphenate-chat (EMPushManager): keeps the nickname shown in push notices.
package com.hyphenate.chat;

import android.text.TextUtils;

public class EMPushManager {
    private String pushNickname;

    public boolean updatePushNickname(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            return false;
        }
        pushNickname = nickname;
        return true;
    }

    public String getPushNickname() {
        return pushNickname;
    }
}
