/*
 * Builds a bubble-style ChatRowNotice (notice false), placed on the sender's side. Its text falls
 * back to a fixed invitation line when the message has no text body or an empty one. A tap on the
 * bubble starts a conference call.
 */
package com.mimenia.network.imPart.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.mimenia.network.imPart.conference.ConferenceActivity;

/** Row of an invitation to a conference (text message with "conferenceId"); a tap joins it. */
public class ChatRowConferenceInvitePresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowNotice(cxt, message, position, adapter, false) {
            @Override
            protected String text() {
                return TextUtils.isEmpty(body()) ? "邀请你加入多人会议" : body();
            }
        };
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        // Uses the row's own context and passes the message's conversation id to
        // startConferenceCall.
        ConferenceActivity.startConferenceCall(getChatRow().getContext(), message.conversationId());
    }
}
