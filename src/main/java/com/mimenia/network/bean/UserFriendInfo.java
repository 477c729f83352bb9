/*
 * Read-only link of a friend id to a group id and group name, plus a remark, all strings with
 * getters only.
 */
package com.mimenia.network.bean;

public class UserFriendInfo {
    private String friendId;
    private String groupId;
    private String groupName;
    private String remark;

    public String getFriendId() {
        return friendId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getRemark() {
        return remark;
    }
}
