/*
 * Read-only record of one blocked entry: blockedId, avatar, nickname and phone. Nothing in the
 * class writes these fields, so they stay null unless filled from outside.
 */
package com.mimenia.network.personalCenter.bean;

public class BlackListEntity {
    private String blockedId;
    private String headerImg;
    private String nickName;
    private String phone;

    public String getBlockedId() {
        return blockedId;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }
}
