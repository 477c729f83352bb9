package com.mimenia.network.circlePart.bean;

/**
 * User found by phone number for a circle invitation. invite: "0" not invited,
 * "1" invitation sent, "2" already a member.
 */
public class CircleInvitePhoneEntity {
    private String userId;
    private String nickName;
    private String headerImg;
    private String phone;
    private String invite;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getPhone() {
        return phone;
    }

    public String getInvite() {
        return invite;
    }
}
