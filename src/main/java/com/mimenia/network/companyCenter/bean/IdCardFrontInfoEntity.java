/*
 * Card-front OCR fields, all strings. name and number have setters and can be overwritten after
 * recognition; sex, address and birth have getters only.
 */
package com.mimenia.network.companyCenter.bean;

/**
 * OCR result of the front of an identity card.
 */
public class IdCardFrontInfoEntity {
    private String name;
    private String number;
    private String sex;
    private String address;
    private String birth;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSex() {
        return sex;
    }

    public String getAddress() {
        return address;
    }

    public String getBirth() {
        return birth;
    }
}
