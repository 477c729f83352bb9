/*
 * Read-only employee list row: ids, name and avatar, position and department, and the three coded
 * fields role, state and admin. Every value is a string with a getter only. Serializable, so a row
 * can be put into an Intent extra.
 */
package com.mimenia.network.companyCenter.bean;

import java.io.Serializable;

/**
 * An employee row of a company. state: "0" not certified, "1" working, "2" left;
 * role "2" marks a company contact; admin "2" an administrator.
 */
public class CompanyEmployeeInfo implements Serializable {
    private String id;
    private String memberId;
    private String memberName;
    private String headerImg;
    private String position;
    private String deptName;
    private String role;
    /**
     * Compare it with the coded strings through equals; a null state matches none of them.
     */
    private String state;
    private String admin;
    private String easemobCode;

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getPosition() {
        return position;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getRole() {
        return role;
    }

    public String getState() {
        return state;
    }

    public String getAdmin() {
        return admin;
    }

    public String getEasemobCode() {
        return easemobCode;
    }
}
