/*
 * Carries the values of one new or edited bill as strings. The expense form builds it and hands it
 * to the view model to create or update a record. Unlike the bill detail holders, it carries the
 * owning circle id and a member id instead of names and states.
 */
package com.mimenia.network.KeepAccounts.bean;

public class KeepAccountEntity {

    private String dues;
    private String billingType;
    private String sourceType;
    /**
     * The expense form fills this as year-MM-dd text, padding a month or day below ten with a
     * leading zero.
     */
    private String payTime;
    private String circleId;
    private String duesRole;
    private String remark;

    /**
     * The expense form does not set this; when it edits, it passes the bill id to the view model
     * beside this object.
     */
    private String id;
    private String memberId;//入账成员id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDues(String dues) {
        this.dues = dues;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setDuesRole(String duesRole) {
        this.duesRole = duesRole;
    }

    public void setRemarks(String remarks) {
        this.remark = remarks;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getDues() {
        return dues;
    }

    public String getBillingType() {
        return billingType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getDuesRole() {
        return duesRole;
    }

    public String getRemarks() {
        return remark;
    }

    public String getMemberId() {
        return memberId;
    }
}
