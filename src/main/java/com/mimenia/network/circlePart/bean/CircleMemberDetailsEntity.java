/*
 * Holds one member's details as read-only strings for the edit page. Dues, dates and codes are
 * passed through unparsed.
 */
package com.mimenia.network.circlePart.bean;

/**
 * One circle member as the edit page shows it. noCharge "2" means dues are charged;
 * duesState "2" means paid.
 */
public class CircleMemberDetailsEntity {
    private String nickName;
    private String phone;
    private String joinTime;
    private String memberRole;
    private String noCharge;
    private String duesRole;
    /**
     * dues, duesDate and duesRole are kept as strings, so amounts must be parsed before any
     * calculation.
     */
    private String dues;
    private String duesDate;
    private String duesState;

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public String getNoCharge() {
        return noCharge;
    }

    public String getDuesRole() {
        return duesRole;
    }

    public String getDues() {
        return dues;
    }

    public String getDuesDate() {
        return duesDate;
    }

    public String getDuesState() {
        return duesState;
    }
}
