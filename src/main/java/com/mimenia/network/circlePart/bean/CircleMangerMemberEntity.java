/*
 * Holds one owner or admin row as read-only values, except for name and role, which have setters
 * so a caller can change them in place.
 */
package com.mimenia.network.circlePart.bean;

/**
 * Owner or admin shown on the circle manage page.
 */
public class CircleMangerMemberEntity {
    private String headerImg;
    private String nickName;
    private String memberRole;

    public String getHeaderImg() {
        return headerImg;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * The setters let a caller update the displayed name and role without building a new object.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public void setMemberRole(String memberRole) {
        this.memberRole = memberRole;
    }
}
