/*
 * A code and its display value, both read-only text.
 */
package com.mimenia.network.personalCenter.bean;

public class EducationBgInfo {
    private String code;
    private String dataValue;

    public String getCode() {
        return code;
    }

    public String getDataValue() {
        return dataValue;
    }
}
