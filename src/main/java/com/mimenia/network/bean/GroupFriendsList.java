/*
 * Read-only entry for one user, holding header image, id, nickname, remark and user name as
 * strings; with no setters, unset properties stay null.
 */
package com.mimenia.network.bean;

public class GroupFriendsList {
    private String headerImg;
    private String id;
    private String nickName;
    private String remark;
    private String userName;

    public String getHeaderImg() {
        return headerImg;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserName() {
        return userName;
    }
}
