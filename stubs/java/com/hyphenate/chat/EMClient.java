// Stand-in for io.hyphenate:hyphenate-chat (EMClient). The real SDK is native code that talks to its own
// server; here the client keeps everything in memory in this process: each account that logs in gets its
// own conversations, contacts, blacklist and groups, kept until the process ends (logout keeps them, as the
// SDK's local database does). Login accepts any non-empty user name and password (there is no chat server).
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class EMClient {
    private static final EMClient instance = new EMClient();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Set<String>> groupMembers = new ConcurrentHashMap<>();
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
     * The members (user names) of a group on the chat server, none at first. The app's server keeps them
     * in step with its group chats, as it does through the SDK's server API.
     */
    public Set<String> groupMembers(String groupId) {
        return groupMembers.computeIfAbsent(groupId, id -> ConcurrentHashMap.newKeySet());
    }

    /**
     * Hands a sent message to its addressees' accounts in this process (there is no chat server): the other
     * user of a one-to-one chat, or the group's other members. It is in their conversation, unread, when
     * they log in; an addressee who has the sender on their blacklist gets nothing.
     */
    void deliver(EMMessage message) {
        if (message.direct() != EMMessage.Direct.SEND || TextUtils.isEmpty(message.getTo())) {
            return;
        }
        Collection<String> to = message.getChatType() == EMMessage.ChatType.GroupChat ? groupMembers(message.getTo())
                : message.getChatType() == EMMessage.ChatType.Chat ? Collections.singleton(message.getTo()) : Collections.emptySet();
        for (String user : to) {
            Account account = user.equals(currentUser) ? null : account(user);
            if (account != null && !account.contactManager.getBlackListUsernames().contains(message.getFrom())) {
                account.chatManager.receive(message.receivedCopy());
            }
        }
    }

    private Account account() {
        return account(currentUser == null ? "" : currentUser);
    }

    private synchronized Account account(String key) {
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
