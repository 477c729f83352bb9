/*
 * Request body for one employee. The constructor takes the name, position and entry time, and
 * setters add the other fields. There are no getters, so only a serializer reads the values. Any
 * field that is never set stays null.
 */
package com.mimenia.network.companyCenter.bean;

/**
 * Body for adding, inviting or editing an employee. noCharge "1" means no dues,
 * "2" that memberRole, dues and paymentTime apply.
 */
public class EditSaveEmployeeInfo {
    private String memberName;
    private String position;
    private String entryTime;
    private String memberId;
    private String deptId;
    private String role;
    private String noCharge;
    private String memberRole;
    private String dues;
    private String paymentTime;
    private String notice;

    public EditSaveEmployeeInfo(String memberName, String position, String entryTime) {
        this.memberName = memberName;
        this.position = position;
        this.entryTime = entryTime;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * With "1" the dues fields do not apply, so setMemberRole, setDues and setPaymentTime may be
     * skipped. With "2" all three should be set.
     */
    public void setNoCharge(String noCharge) {
        this.noCharge = noCharge;
    }

    public void setMemberRole(String memberRole) {
        this.memberRole = memberRole;
    }

    public void setDues(String dues) {
        this.dues = dues;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
