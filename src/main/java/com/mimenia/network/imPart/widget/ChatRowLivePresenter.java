/*
 * Builds a centred grey ChatRowNotice (notice true). Its line is the message's text, or a fixed
 * live-invitation line when the body is missing, not text, or empty.
 */
package com.mimenia.network.imPart.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/** Notice row of a live invitation ("em_conference_op" = "invite"). */
public class ChatRowLivePresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowNotice(cxt, message, position, adapter, true) {
            @Override
            protected String text() {
                return TextUtils.isEmpty(body()) ? "邀请你观看直播" : body();
            }
        };
    }
}
