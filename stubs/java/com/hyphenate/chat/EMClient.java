// Stand-in for io.hyphenate:hyphenate-chat (EMClient). The real SDK is native code that talks to its own
// server; here the client keeps everything in memory in this process: each account that logs in gets its
// own conversations, contacts, blacklist and groups, kept until the process ends (logout keeps them, as the
// SDK's local database does). Login accepts any non-empty user name and password (there is no chat server).
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMClient {
    private static final EMClient instance = new EMClient();
    private final Map<String, Account> accounts = new HashMap<>();
    private final EMPushManager pushManager = new EMPushManager();
    private String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            callback.onError(1, "user name or password is empty");
            return;
        }
        currentUser = username;
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return account().chatManager;
    }

    public EMContactManager contactManager() {
        return account().contactManager;
    }

    public EMGroupManager groupManager() {
        return account().groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    /**
     * Hands a sent one-to-one message to its addressee's account in this process (there is no chat
     * server): it is in their conversation with the sender, unread, when they log in.
     */
    void deliver(EMMessage message) {
        if (message.getChatType() != EMMessage.ChatType.Chat || message.direct() != EMMessage.Direct.SEND
                || TextUtils.isEmpty(message.getTo()) || message.getTo().equals(currentUser)) {
            return;
        }
        Account to;
        synchronized (this) {
            to = accounts.get(message.getTo());
            if (to == null) {
                to = new Account();
                accounts.put(message.getTo(), to);
            }
        }
        to.chatManager.receive(message.receivedCopy());
    }

    private synchronized Account account() {
        String key = currentUser == null ? "" : currentUser;
        Account account = accounts.get(key);
        if (account == null) {
            account = new Account();
            accounts.put(key, account);
        }
        return account;
    }

    private static class Account {
        final EMChatManager chatManager = new EMChatManager();
        final EMContactManager contactManager = new EMContactManager();
        final EMGroupManager groupManager = new EMGroupManager();
    }
}
