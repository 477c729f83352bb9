/*
 * Read-only group chat record with ten string properties and getters only; it carries every
 * GroupChatInfo property plus member, notice, role and update fields, but does not extend that
 * class, so the two types are not interchangeable.
 */
package com.mimenia.network.bean;

public class GroupChatInfoAddGroup {
    private String easemobGid;
    private String headerImg;
    private String icon;
    private String id;
    private String memberNick;
    private String memberNum;
    private String name;
    private String notice;
    private String role;
    private String updateTime;

    public String getEasemobGid() {
        return easemobGid;
    }

    public String getHeaderImg() {
        return headerImg;
    }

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

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public String getRole() {
        return role;
    }

    /**
     * updateTime is kept as text; any parsing is left to the caller.
     */
    public String getUpdateTime() {
        return updateTime;
    }
}
