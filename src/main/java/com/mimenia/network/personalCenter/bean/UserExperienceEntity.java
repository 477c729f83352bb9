/*
 * Nine fields that callers set for an experience entry, with no getters: name, industry,
 * profession by id and by name, join and leave times, type, work state and a description. All are
 * text, and any field not set stays null. professionId and professionName are set separately, so
 * callers must keep the two in step.
 */
package com.mimenia.network.personalCenter.bean;

public class UserExperienceEntity {
    private String description;
    private String experienceName;
    private String industryName;
    private String joinTime;
    private String leaveTime;
    private String professionId;
    private String professionName;
    private String type;
    private String workState;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExperienceName(String experienceName) {
        this.experienceName = experienceName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWorkState(String workState) {
        this.workState = workState;
    }
}
