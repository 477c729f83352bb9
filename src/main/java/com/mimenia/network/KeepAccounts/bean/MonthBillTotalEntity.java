/*
 * Holds a month's revenue and expenditure totals as strings, and nothing here adds them up or
 * checks that they are numbers.
 */
package com.mimenia.network.KeepAccounts.bean;

public class MonthBillTotalEntity {
    private String monthRevenue;
    private String monthExpenditure;

    public void setMonthRevenue(String monthRevenue) {
        this.monthRevenue = monthRevenue;
    }

    public void setMonthExpenditure(String monthExpenditure) {
        this.monthExpenditure = monthExpenditure;
    }

    public String getMonthRevenue() {
        return monthRevenue;
    }

    public String getMonthExpenditure() {
        return monthExpenditure;
    }
}
