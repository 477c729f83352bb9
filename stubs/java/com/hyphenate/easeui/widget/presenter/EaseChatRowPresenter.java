// Stand-in for the old chat UI com.hyphenate.easeui (widget.presenter.EaseChatRowPresenter): makes the row for
// one kind of message (onCreateChatRow) and handles its bubble clicks that the chat screen left alone
// (onBubbleClick, nothing by default). EaseChatMessageList keeps one presenter per row view.
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public abstract class EaseChatRowPresenter {
    private EaseChatRow chatRow;

    protected abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter);

    public EaseChatRow createChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        chatRow = onCreateChatRow(cxt, message, position, adapter);
        return chatRow;
    }

    public void setup(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener listener) {
        chatRow.setUpView(message, position, listener, this);
    }

    public void onBubbleClick(EMMessage message) {
    }

    public EaseChatRow getChatRow() {
        return chatRow;
    }
}
