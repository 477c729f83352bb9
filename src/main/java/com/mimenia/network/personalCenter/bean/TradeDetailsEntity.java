/*
 * One transaction row with time, price, title and type, all read-only text. price must be parsed
 * before any arithmetic.
 */
package com.mimenia.network.personalCenter.bean;

public class TradeDetailsEntity {
    private String createTime;
    private String price;
    private String title;
    private String type;

    public String getCreateTime() {
        return createTime;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
