// Stand-in for io.hyphenate:hyphenate-chat (EMContactManager): the account's contacts and blacklist, in memory.
// A contact that is added counts as accepted at once (there is no server to send the request to).
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMContactManager {
    private final Set<String> contacts = new LinkedHashSet<>();
    private final Set<String> blackList = new LinkedHashSet<>();

    public synchronized void addContact(String username, String reason) throws HyphenateException {
        if (TextUtils.isEmpty(username)) {
            throw new HyphenateException("user name is empty");
        }
        if (username.equals(EMClient.getInstance().getCurrentUser())) {
            throw new HyphenateException("can't add yourself");
        }
        // The reason is ignored; the SDK sends it with the contact request.
        contacts.add(username);
    }

    public synchronized void deleteContact(String username) throws HyphenateException {
        contacts.remove(username);
    }

    /**
     * This returns the in-memory set at once, whereas the SDK blocks on a server request here.
     */
    public synchronized List<String> getAllContactsFromServer() throws HyphenateException {
        return new ArrayList<>(contacts);
    }

    public synchronized void addUserToBlackList(String username, boolean both) throws HyphenateException {
        if (TextUtils.isEmpty(username)) {
            throw new HyphenateException("user name is empty");
        }
        blackList.add(username);
    }

    public synchronized void removeUserFromBlackList(String username) throws HyphenateException {
        blackList.remove(username);
    }

    public synchronized List<String> getBlackListUsernames() {
        return new ArrayList<>(blackList);
    }
}
