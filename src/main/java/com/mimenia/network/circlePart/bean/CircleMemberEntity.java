/*
 * Holds one member or applicant as read-only values. Dates, codes and company data are passed
 * through as strings, and three booleans carry per-row flags.
 */
package com.mimenia.network.circlePart.bean;

/**
 * A circle member or applicant. memberRole: "1" owner, "2" admin, "3" member.
 */
public class CircleMemberEntity {
    private String id;
    private String userId;
    private String nickName;
    private String headerImg;
    private String memberRole;
    private String easemobCode;
    private String joinDate;
    private String expireDate;
    /**
     * The date values are strings as received and are not parsed here.
     */
    private String createTime;
    private String realAuth;
    private String componyName;
    private String position;
    private String duesRole;
    private String official;
    /**
     * oneself, setPermissions and del default to false when absent and use get-prefixed getters.
     */
    private boolean oneself;
    private boolean setPermissions;
    private boolean del;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public String getEasemobCode() {
        return easemobCode;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRealAuth() {
        return realAuth;
    }

    public String getComponyName() {
        return componyName;
    }

    public String getPosition() {
        return position;
    }

    public String getDuesRole() {
        return duesRole;
    }

    public String getOfficial() {
        return official;
    }

    public boolean getOneself() {
        return oneself;
    }

    public boolean getSetPermissions() {
        return setPermissions;
    }

    public boolean getDel() {
        return del;
    }
}
