/*
 * Read-only group chat summary with five string properties, including easemobGid alongside id;
 * there are no setters, and any property never filled stays null.
 */
package com.mimenia.network.bean;

public class GroupChatInfo {
    private String easemobGid;
    private String icon;
    private String id;
    private String memberNum;
    private String name;

    public String getEasemobGid() {
        return easemobGid;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public String getName() {
        return name;
    }
}
