/*
 * Read-only holder for a group chat's details: seven string properties plus a list of MembersBean
 * entries, each exposed through a getter with no setters, so any property never filled stays null.
 */
package com.mimenia.network.bean;

import java.util.List;

public class GroupChatDetailsInfo {
    private String icon;
    private String id;
    private String memberNick;
    private String memberNum;
    private List<MembersBean> members;
    private String name;
    private String notice;
    private String role;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getMemberNick() {
        return memberNick;
    }

    public String getMemberNum() {
        return memberNum;
    }

    /**
     * Returns the stored list reference itself, not a copy, so it is null when never set.
     */
    public List<MembersBean> getMembers() {
        return members;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public String getRole() {
        return role;
    }

    // A member of the group: the fields of GroupChatMumberInfo.
    public static class MembersBean extends GroupChatMumberInfo {
    }
}
