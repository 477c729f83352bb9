/*
 * Extends the employee list row with the phone number, entry and leave dates, the dues settings
 * and the organisation and department ids, all read-only strings. As a subclass it inherits
 * Serializable and every row getter, so a details object can be used wherever a row is expected.
 */
package com.mimenia.network.companyCenter.bean;

/**
 * Full record of one employee, the list row plus contact, dates and fee settings.
 * noCharge "2" means dues are charged.
 */
public class CompanyEmployeeDetails extends CompanyEmployeeInfo {
    private String phone;
    private String entryTime;
    private String leaveTime;
    /**
     * Only "2" is given a meaning here; EditSaveEmployeeInfo also uses "1", for no dues.
     */
    private String noCharge;
    /**
     * memberRole, dues and paymentTime go with noCharge "2", as the EditSaveEmployeeInfo body
     * describes.
     */
    private String memberRole;
    private String dues;
    private String paymentTime;
    private String paymentStatus;
    private String orgId;
    private String deptId;

    public String getPhone() {
        return phone;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public String getNoCharge() {
        return noCharge;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public String getDues() {
        return dues;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getDeptId() {
        return deptId;
    }
}
