/*
 * Six fields set by callers, with no getters: the organisation by orgName and orgId, plus
 * deptName, position, joinTime and website. Unset fields stay null.
 */
package com.mimenia.network.personalCenter.bean;

public class UserAddEnterpriseEntity {
    private String deptName;
    private String joinTime;
    private String orgName;
    private String position;
    private String website;
    private String orgId;

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
