package com.mimenia.network.circlePart.bean;

/**
 * Refund application result; paymentMethod "2" means the money goes back by Alipay.
 */
public class ApplyRefundResultEntity {
    private String paymentMethod;

    public String getPaymentMethod() {
        return paymentMethod;
    }
}
