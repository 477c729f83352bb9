/*
 * Read-only contact entry of five strings: friendId, header image, nickname, remark and shortpin;
 * no setters exist, so unset properties stay null.
 */
package com.mimenia.network.bean;

public class UserContact {
    private String friendId;
    private String headerImg;
    private String nickName;
    private String remark;
    private String shortpin;

    public String getFriendId() {
        return friendId;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRemark() {
        return remark;
    }

    public String getShortpin() {
        return shortpin;
    }
}
