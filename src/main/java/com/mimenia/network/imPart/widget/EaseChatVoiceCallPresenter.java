/*
 * Builds a bubble-style ChatRowNotice whose text is a call-type tag followed by the message body.
 * The same isVideo check picks both the tag and the activity a tap opens. It reads only
 * "is_video_call", so any message without that attribute set to true counts as a voice call.
 */
package com.mimenia.network.imPart.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.mimenia.network.imPart.VideoCallActivity;
import com.mimenia.network.imPart.VoiceCallActivity;

/**
 * Row of a voice or video call record (text message with "is_voice_call" / "is_video_call"); a tap
 * calls the other side again the same way.
 */
public class EaseChatVoiceCallPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowNotice(cxt, message, position, adapter, false) {
            @Override
            protected String text() {
                return (isVideo(this.message) ? "[视频通话] " : "[语音通话] ") + body();
            }
        };
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        Context context = getChatRow().getContext();
        // The other party is the recipient for an outgoing record and the sender for an incoming
        // one.
        String other = message.direct() == EMMessage.Direct.SEND ? message.getTo() : message.getFrom();
        // isComingCall false starts the activity as an outgoing call to that user.
        context.startActivity(new Intent(context, isVideo(message) ? VideoCallActivity.class : VoiceCallActivity.class)
                .putExtra("username", other)
                .putExtra("isComingCall", false));
    }

    private static boolean isVideo(EMMessage message) {
        return message.getBooleanAttribute("is_video_call", false);
    }
}
