/*
 * Three read-only employee counts, one per state, held as strings; callers must parse them before
 * doing arithmetic or comparing them.
 */
package com.mimenia.network.companyCenter.bean;

/**
 * Employee counts per state, as decimal strings.
 */
public class EmployeeClassify {
    private String unauthorized;
    private String working;
    private String leaveOffice;

    public String getUnauthorized() {
        return unauthorized;
    }

    public String getWorking() {
        return working;
    }

    public String getLeaveOffice() {
        return leaveOffice;
    }
}
