/*
 * Serializable holder that pairs a shortpin string with a list of SelectCompanyEmployeeListInfo
 * users. The accessors store and return the list reference as given, with no copying or null
 * checks.
 */
package com.mimenia.network.companyCenter.bean;

import java.io.Serializable;
import java.util.List;

public class SelectCompanyEmployee implements Serializable {

    private String shortpin;
    private List<SelectCompanyEmployeeListInfo> users;

    public String getShortpin() {
        return shortpin;
    }

    public void setShortpin(String shortpin) {
        this.shortpin = shortpin;
    }

    public List<SelectCompanyEmployeeListInfo> getUsers() {
        return users;
    }

    public void setUsers(List<SelectCompanyEmployeeListInfo> users) {
        this.users = users;
    }

}
