// Stand-in for the old chat UI com.hyphenate.easeui (widget.chatrow.EaseCustomChatRowProvider): lets the app
// show some messages with its own rows. Types are 1..getCustomChatRowTypeCount(); 0 (or a null presenter)
// means the default row.
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public interface EaseCustomChatRowProvider {
    int getCustomChatRowTypeCount();

    int getCustomChatRowType(EMMessage message);

    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
