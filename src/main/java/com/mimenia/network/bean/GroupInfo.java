/*
 * Serializable group summary whose name alone can be changed, through setGroupName; id and
 * memberNum have no setters and stay null unless filled elsewhere.
 */
package com.mimenia.network.bean;

import java.io.Serializable;

public class GroupInfo implements Serializable {
    private String groupName;
    private String id;
    private String memberNum;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getId() {
        return id;
    }

    public String getMemberNum() {
        return memberNum;
    }
}
