/*
 * Holds four wallet amounts, each kept as a String rather than a number, so any arithmetic or
 * comparison needs a parse first. The accessors only store and return the values, without checking
 * them.
 */
package com.mimenia.network.personalCenter.bean;

public class UserWalletInfo {

    /**
     * None of the amounts is validated or given a default, so a field that was never set stays
     * null.
     */
    private String availableCashAmount;
    private String cashWithdrawal;
    private String amountToBeSettled;
    private String totalCost;

    public String getAvailableCashAmount() {
        return availableCashAmount;
    }

    public void setAvailableCashAmount(String availableCashAmount) {
        this.availableCashAmount = availableCashAmount;
    }

    public String getCashWithdrawal() {
        return cashWithdrawal;
    }

    public void setCashWithdrawal(String cashWithdrawal) {
        this.cashWithdrawal = cashWithdrawal;
    }

    public String getAmountToBeSettled() {
        return amountToBeSettled;
    }

    public void setAmountToBeSettled(String amountToBeSettled) {
        this.amountToBeSettled = amountToBeSettled;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }
}
