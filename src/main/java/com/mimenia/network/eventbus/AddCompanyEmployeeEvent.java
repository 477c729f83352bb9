/*
 * Event object that carries one employee list entry, given at construction and readable or
 * replaceable through a getter and setter.
 */
package com.mimenia.network.eventbus;

import com.mimenia.network.companyCenter.bean.SelectCompanyEmployeeListInfo;

/**
 * 添加雇员成功
 * */
public class AddCompanyEmployeeEvent {

    /**
     * Stored exactly as given, with no null check.
     */
    private SelectCompanyEmployeeListInfo employeeListInfo;

    public AddCompanyEmployeeEvent(SelectCompanyEmployeeListInfo employeeListInfo) {
        this.employeeListInfo = employeeListInfo;
    }

    public SelectCompanyEmployeeListInfo getEmployeeListInfo() {
        return employeeListInfo;
    }

    public void setEmployeeListInfo(SelectCompanyEmployeeListInfo employeeListInfo) {
        this.employeeListInfo = employeeListInfo;
    }
}
