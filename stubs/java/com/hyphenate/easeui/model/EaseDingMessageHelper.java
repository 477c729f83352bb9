// Stand-in for the old chat UI com.hyphenate.easeui (model.EaseDingMessageHelper): keeps, per message id, the
// users that acknowledged a group "ding" (read-receipt) message; delete drops a message's record.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper instance = new EaseDingMessageHelper();
    private final Map<String, List<String>> ackUsers = new HashMap<>();

    public static EaseDingMessageHelper get() {
        return instance;
    }

    public synchronized void delete(EMMessage message) {
        ackUsers.remove(message.getMsgId());
    }
}
