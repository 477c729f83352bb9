/*
 * Read-side record of one experience entry with its organisation, profession, dates, logo, website
 * and an authorisation state and reason. Serializable, so a whole entry can be put into an Intent
 * or a Bundle. Only id and leaveTime have setters; every other field is null unless filled from
 * outside.
 */
package com.mimenia.network.personalCenter.bean;

import java.io.Serializable;

public class UserExperienceInfoEntity implements Serializable {
    private String authReason;
    /**
     * authState and authReason are text, so compare them as strings.
     */
    private String authState;
    private String certificate;
    private String deptName;
    /**
     * Named describe, unlike description in the other experience classes here, so code moving
     * values between them must copy this field across by hand.
     */
    private String describe;
    private String experienceName;
    private String id;
    private String industryName;
    private String joinTime;
    private String leaveTime;
    private String logo;
    private String orgId;
    private String orgName;
    private String position;
    private String professionName;
    private String type;
    private String website;
    private String workState;

    public String getAuthReason() {
        return authReason;
    }

    public String getAuthState() {
        return authState;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDescribe() {
        return describe;
    }

    public String getExperienceName() {
        return experienceName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    /**
     * One of two setters, so callers can change the leave time of an entry that is already filled.
     */
    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getLogo() {
        return logo;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPosition() {
        return position;
    }

    public String getProfessionName() {
        return professionName;
    }

    public String getType() {
        return type;
    }

    public String getWebsite() {
        return website;
    }

    public String getWorkState() {
        return workState;
    }
}
