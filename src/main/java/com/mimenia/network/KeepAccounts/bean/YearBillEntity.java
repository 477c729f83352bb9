/*
 * Holds a year's account summary: annual totals and a member count as strings, plus a list of
 * month rows. Each row is a MonthsStatisticsEntity with that month's revenue, expenditure, balance
 * and unpaid dues. Nothing here computes a value, so the annual figures, the month rows and the
 * balances agree only if whatever fills them makes them agree.
 */
package com.mimenia.network.KeepAccounts.bean;

import java.util.List;

public class YearBillEntity {

    private String annualTotalRevenue;
    private String annualBalance;
    /**
     * Null until set. getMonths returns this same list, so changes made through the returned list
     * show up here.
     */
    private List<MonthsStatisticsEntity> months;
    private String annualPaidDues;
    /**
     * A count held as text, not as a number.
     */
    private String memberCount;
    private String annualUnpaidDues;
    private String annualExpenditure;

    public void setAnnualTotalRevenue(String annualTotalRevenue) {
        this.annualTotalRevenue = annualTotalRevenue;
    }

    public void setAnnualBalance(String annualBalance) {
        this.annualBalance = annualBalance;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list are seen
     * here.
     */
    public void setMonths(List<MonthsStatisticsEntity> months) {
        this.months = months;
    }

    public void setAnnualPaidDues(String annualPaidDues) {
        this.annualPaidDues = annualPaidDues;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public void setAnnualUnpaidDues(String annualUnpaidDues) {
        this.annualUnpaidDues = annualUnpaidDues;
    }

    public void setAnnualExpenditure(String annualExpenditure) {
        this.annualExpenditure = annualExpenditure;
    }

    public String getAnnualTotalRevenue() {
        return annualTotalRevenue;
    }

    public String getAnnualBalance() {
        return annualBalance;
    }

    public List<MonthsStatisticsEntity> getMonths() {
        return months;
    }

    public String getAnnualPaidDues() {
        return annualPaidDues;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public String getAnnualUnpaidDues() {
        return annualUnpaidDues;
    }

    public String getAnnualExpenditure() {
        return annualExpenditure;
    }



    /**
     * This is an inner class, not a static nested one, so a row can only be created through an
     * existing year entity, as year.new MonthsStatisticsEntity().
     */
    public class MonthsStatisticsEntity {

        /**
         * The month label is text. Nothing here fixes its form or keeps the list in month order.
         */
        private String month;
        private String monthRevenue;
        private String monthExpenditure;
        private String monthBalance;
        private String monthUnpaidDues;

        public void setMonthUnpaidDues(String monthUnpaidDues) {
            this.monthUnpaidDues = monthUnpaidDues;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setMonthRevenue(String monthRevenue) {
            this.monthRevenue = monthRevenue;
        }

        public void setMonthExpenditure(String monthExpenditure) {
            this.monthExpenditure = monthExpenditure;
        }

        public void setMonthBalance(String monthBalance) {
            this.monthBalance = monthBalance;
        }

        public String getMonthUnpaidDues() {
            return monthUnpaidDues;
        }

        public String getMonth() {
            return month;
        }

        public String getMonthRevenue() {
            return monthRevenue;
        }

        public String getMonthExpenditure() {
            return monthExpenditure;
        }

        public String getMonthBalance() {
            return monthBalance;
        }
    }
}
