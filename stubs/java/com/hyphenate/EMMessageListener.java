// Stand-in for io.hyphenate:hyphenate-chat (EMMessageListener): told by EMChatManager about messages
// that enter a conversation. A message handed to sendMessage with direct RECEIVE arrives through
// onMessageReceived; a sent one through onMessageChanged with its new status.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
