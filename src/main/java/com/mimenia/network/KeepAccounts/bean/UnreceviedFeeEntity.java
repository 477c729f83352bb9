/*
 * Holds one fee record as plain strings behind setters and getters, with no parsing or checks. It
 * has the same thirteen fields as BillInfoEntity, except that its role field is duesRole. Its
 * remark accessors are setRemark and getRemark, while the other holders that carry a remark use a
 * Remarks pair. It is Serializable, so an instance can be written whole through Java
 * serialization.
 */
package com.mimenia.network.KeepAccounts.bean;

import java.io.Serializable;

public class UnreceviedFeeEntity implements Serializable {

    private String deptName;
    private String overdueDuration;
    private String payTime;
    private String memberName;
    private String remark;
    /**
     * Held as text, and nothing here limits it to a set of values, so any comparison must match
     * the exact string.
     */
    private String duesState;
    private String dues;
    private String duesDate;
    private String billingType;
    private String sourceType;
    private String id;
    private String position;
    /**
     * This takes the place of memberRole in BillInfoEntity, so code that copies between the two
     * must map this name by hand.
     */
    private String duesRole;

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

    /**
     * Named Remark, unlike setRemarks on the other holders, so shared code cannot call one method
     * name for all of them.
     */
    public void setRemark(String remark) {
        this.remark = remark;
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

    public void setDuesRole(String duesRole) {
        this.duesRole = duesRole;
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

    public String getRemark() {
        return remark;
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

    public String getDuesRole() {
        return duesRole;
    }

}
