/*
 * A single read-only display value, null unless filled from outside.
 */
package com.mimenia.network.personalCenter.bean;

public class SelectTradeEntity {
    private String dataValue;

    public String getDataValue() {
        return dataValue;
    }
}
