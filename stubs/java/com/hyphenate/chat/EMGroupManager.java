// Stand-in for io.hyphenate:hyphenate-chat (EMGroupManager): the groups this account created, kept in memory,
// and the groups the chat server knows members of (EMClient.groupMembers), such as those the app's server makes.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();
    private long nextId = System.currentTimeMillis();

    /** Groups already live in memory, so there is nothing to load. */
    public void loadAllGroups() {
    }

    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<>(groups.values());
    }

    /**
     * A group this account created, else one with members on the chat server (its name is not kept there,
     * so it reads as its id), else null.
     */
    public synchronized EMGroup getGroup(String groupId) {
        EMGroup group = groups.get(groupId);
        if (group == null && groupId != null && !EMClient.getInstance().groupMembers(groupId).isEmpty()) {
            group = new EMGroup(groupId, groupId, null, null, new ArrayList<>(EMClient.getInstance().groupMembers(groupId)));
        }
        return group;
    }

    public synchronized EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason,
                                            EMGroupOptions option) throws HyphenateException {
        List<String> members = new ArrayList<>();
        String owner = EMClient.getInstance().getCurrentUser();
        if (owner != null) {
            members.add(owner);
        }
        members.addAll(Arrays.asList(allMembers));
        if (members.size() > option.maxUsers) {
            throw new HyphenateException("too many members");
        }
        EMGroup group = new EMGroup(String.valueOf(nextId++), groupName, desc, owner, members);
        groups.put(group.getGroupId(), group);
        EMClient.getInstance().groupMembers(group.getGroupId()).addAll(members);
        return group;
    }
}
