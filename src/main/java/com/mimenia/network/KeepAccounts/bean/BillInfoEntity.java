/*
 * Holds one bill's details as plain strings, with setters to fill them and getters to read them
 * back, and nothing here parses, checks or derives any field. The expense form reads the amount,
 * date, remark and id from it to prefill an edit and to name the bill it updates or deletes. It is
 * Serializable, so an instance can be written whole through Java serialization.
 */
package com.mimenia.network.KeepAccounts.bean;

import java.io.Serializable;

public class BillInfoEntity implements Serializable {

    private String deptName;
    private String overdueDuration;
    /**
     * The expense form splits this on its first and last hyphen into year, month and day, so it is
     * read as year-month-day text with two hyphens.
     */
    private String payTime;
    private String memberName;
    private String duesState;
    /**
     * The amount is kept as text, and the expense form puts it into the amount field unchanged.
     */
    private String dues;
    private String duesDate;
    private String billingType;
    private String sourceType;
    /**
     * The expense form passes this as the bill key when it updates or deletes the bill.
     */
    private String id;
    private String position;
    private String memberRole;
    private String remark;

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setOverdueDuration(String overdueDuration) {
        this.overdueDuration = overdueDuration;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setDuesState(String duesState) {
        this.duesState = duesState;
    }

    public void setDues(String dues) {
        this.dues = dues;
    }

    public void setDuesDate(String duesDate) {
        this.duesDate = duesDate;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setMemberRole(String memberRole) {
        this.memberRole = memberRole;
    }

    /**
     * The accessor pair is named Remarks while the field is remark, so mapping by field name and
     * mapping by accessor see different names.
     */
    public void setRemarks(String remarks) {
        this.remark = remarks;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getOverdueDuration() {
        return overdueDuration;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getDuesState() {
        return duesState;
    }

    public String getDues() {
        return dues;
    }

    public String getDuesDate() {
        return duesDate;
    }

    public String getBillingType() {
        return billingType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getId() {
        return id;
    }

    public String getPosition() {
        return position;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public String getRemarks() {
        return remark;
    }
}
