package com.mimenia.network.eventbus;

import com.mimenia.network.bean.GroupInfo;

/**
 * Carries the friend group picked on the group chooser screen.
 */
public class SelectGroupEvent {

    private final GroupInfo groupInfo;

    public SelectGroupEvent(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }
}
