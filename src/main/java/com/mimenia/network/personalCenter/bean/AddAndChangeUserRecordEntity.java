/*
 * Holds nine text fields that callers set one by one, among them the organisation by orgName and
 * orgId, the joinTime and leaveTime, and a type. There are no getters, so the values are only read
 * by code that reads fields directly. Fields left unset stay null.
 */
package com.mimenia.network.personalCenter.bean;

public class AddAndChangeUserRecordEntity {
    private String certificate;
    private String deptName;
    private String description;
    private String joinTime;
    private String leaveTime;
    private String orgName;
    private String position;
    private String type;
    private String orgId;

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
