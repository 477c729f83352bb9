/*
 * Write-only body for real-name certification. Setters take the person's name, card number,
 * gender, birthday, address and the two card image references. There are no getters, and unset
 * fields stay null. Several fields match IdCardFrontInfoEntity's name, number, sex, birth and
 * address by meaning.
 */
package com.mimenia.network.companyCenter.bean;

/**
 * Body for the real-name certification.
 */
public class SubmitRealNameAuthEntity {
    private String realName;
    private String idCard;
    private String gender;
    private String birthday;
    private String address;
    private String cardFront;
    private String cardBack;

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCardFront(String cardFront) {
        this.cardFront = cardFront;
    }

    public void setCardBack(String cardBack) {
        this.cardBack = cardBack;
    }
}
