/*
 * Holds a circle purchase order as strings: the purchased item, the actual and total amounts, the
 * circle id and the payment method, where the field comment gives 0 for balance, 1 for Alipay and
 * 2 for WeChat. The class only stores these values through getters and setters; no amount is
 * parsed or checked here.
 */
package com.mimenia.network.circlePart.bean;

public class AlipayOrderInfo {

    /**
     * 商品
     */
    private String buyType;
    /*实际支付*/
    private String actualPayment;
    /*圈子id*/
    private String circleId;
    /*支付方式 0  余额支付 1 支付宝和 2 微信支付*/
    private String paymentMethod;
    /*    支付总额*/
    private String totalCost;

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getActualPayment() {
        return actualPayment;
    }

    public void setActualPayment(String actualPayment) {
        this.actualPayment = actualPayment;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }
}
