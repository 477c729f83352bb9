/*
 * Holds one fee or payment record as plain strings behind setters and getters, with no parsing or
 * derived values. It has the fields of BillInfoEntity plus the circle id and member id, and it
 * names its role field duesRole and its remark field remarks. Being Serializable, it can be
 * written whole through Java serialization, and a null field means a value that was never set.
 */
package com.mimenia.network.KeepAccounts.bean;

import java.io.Serializable;

public class PaymentFeeEntity implements Serializable {

    private String deptName;
    private String overdueDuration;
    /**
     * Kept as text in whatever date form the setter received, since no format is checked here.
     */
    private String payTime;
    private String memberName;
    private String duesState;
    /**
     * The amount is text, so any caller that does arithmetic must parse it first.
     */
    private String dues;
    private String duesDate;
    private String billingType;
    private String sourceType;
    private String id;
    private String position;
    private String duesRole;
    private String remarks;
    /**
     * Together with memberId, this is what this holder carries beyond BillInfoEntity.
     */
    private String circleId;
    private String memberId;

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

    public void setCircleId(String circleId) {
        this.circleId = circleId;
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

    public void setDuesRole(String duesRole) {
        this.duesRole = duesRole;
    }

    /**
     * Unlike BillInfoEntity, here the field and its accessors share the name remarks.
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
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

    public String getCircleId() {
        return circleId;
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

    public String getDuesRole() {
        return duesRole;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getMemberId() {
        return memberId;
    }
}
