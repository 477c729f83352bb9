/*
 * Carries the single sign string of an Alipay auth-sign answer, readable through getSign only.
 */
package com.mimenia.network.alipay;

public class AlipayAuthSignEntity {
    private String sign;

    public String getSign() {
        return sign;
    }
}
