/*
 * Carries one circle's basic info as the strings and flags received, with getters only, except
 * that releaseControl also has a setter, so it is the one value that can be changed after parsing.
 */
package com.mimenia.network.circlePart.bean;

/**
 * Basic circle info for the settings and invite pages. memberRole: "1" owner, "2" admin,
 * "3" member; type "1" free, "2" paid; validPeriod "1" monthly, "2" yearly.
 */
public class CircleBaseInfoEntity {
    private String name;
    private String logo;
    private String nickName;
    private String memberRole;
    private String type;
    /**
     * Counts and fees are kept as received strings, so callers must parse them before doing any
     * arithmetic.
     */
    private String memberCount;
    private String joiningFees;
    private String tagsCount;
    /**
     * Only releaseControl is settable, so a caller can update the held copy after changing it.
     */
    private String releaseControl;
    private String createTime;
    private String circleDate;
    private String validPeriod;
    private String introduction;
    private String dueDate;
    private String circleLeaderName;
    /**
     * Both flags read false when the value was never set.
     */
    private boolean expire;
    private boolean pay;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public String getType() {
        return type;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public String getJoiningFees() {
        return joiningFees;
    }

    public String getTagsCount() {
        return tagsCount;
    }

    public String getReleaseControl() {
        return releaseControl;
    }

    public void setReleaseControl(String releaseControl) {
        this.releaseControl = releaseControl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCircleDate() {
        return circleDate;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getCircleLeaderName() {
        return circleLeaderName;
    }

    public boolean isExpire() {
        return expire;
    }

    public boolean isPay() {
        return pay;
    }
}
