package com.mimenia.network.imPart.conference;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.mimenia.network.imPart.VoiceCallActivity;

/**
 * Voice and video conference of a group chat: shows the group that is called and ends on "挂断"
 * (conferences are a service that is not available here).
 */
public class ConferenceActivity extends VoiceCallActivity {

    /** Starts a conference with the group whose chat id is groupId. */
    public static void startConferenceCall(Context context, String groupId) {
        context.startActivity(new Intent(context, ConferenceActivity.class)
                .putExtra("username", groupId)
                .putExtra("isComingCall", false));
    }

    @Override
    protected String callKind() {
        return "多人会议";
    }

    @Override
    protected String calleeName() {
        EMGroup group = EMClient.getInstance().groupManager().getGroup(username);
        return group != null ? group.getGroupName() : username;
    }
}
