/*
 * Read-only record of one experience entry with thirteen text fields covering organisation,
 * department, position, dates, industry, profession and work state. Nothing here writes the
 * fields, so each is null unless filled from outside. joinTime, leaveTime and workState are text,
 * so callers parse or compare them as strings.
 */
package com.mimenia.network.personalCenter.bean;

public class PersonalRecordIdEntity {
    private String certificate;
    private String deptName;
    private String description;
    private String experienceName;
    private String id;
    private String industryName;
    private String joinTime;
    private String leaveTime;
    private String orgName;
    private String position;
    private String professionId;
    private String professionName;
    private String workState;

    public String getCertificate() {
        return certificate;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDescription() {
        return description;
    }

    public String getExperienceName() {
        return experienceName;
    }

    public String getId() {
        return id;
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

    public String getOrgName() {
        return orgName;
    }

    public String getPosition() {
        return position;
    }

    public String getProfessionId() {
        return professionId;
    }

    public String getProfessionName() {
        return professionName;
    }

    public String getWorkState() {
        return workState;
    }
}
