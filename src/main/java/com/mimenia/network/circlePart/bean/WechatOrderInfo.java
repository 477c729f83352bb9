package com.mimenia.network.circlePart.bean;

/**
 * WeChat pay order: the Alipay order fields plus tradeType ("APP").
 */
public class WechatOrderInfo extends AlipayOrderInfo {
    private String tradeType;

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
