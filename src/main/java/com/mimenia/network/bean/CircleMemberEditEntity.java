/*
 * Mutable holder of five strings describing one circle member during editing: nickname, dues, dues
 * date, dues role and a no-charge value.
 */
package com.mimenia.network.bean;

public class CircleMemberEditEntity {
    /**
     * Every value stays as raw text and is null until set; no parsing or validation happens here.
     */
    private String nickName,duesDate,dues,duesRole,noCharge;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNoCharge() {
        return noCharge;
    }

    public void setNoCharge(String noCharge) {
        this.noCharge = noCharge;
    }

    public String getDuesRole() {
        return duesRole;
    }

    public void setDuesRole(String duesRole) {
        this.duesRole = duesRole;
    }

    public String getDues() {
        return dues;
    }

    public void setDues(String dues) {
        this.dues = dues;
    }

    public String getDuesDate() {
        return duesDate;
    }

    public void setDuesDate(String duesDate) {
        this.duesDate = duesDate;
    }
}
