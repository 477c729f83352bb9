/*
 * Nine profile fields that callers set before the holder is passed on; there are no getters. Every
 * value, birthday and gender included, is text, so callers do any formatting. Fields that are not
 * set stay null.
 */
package com.mimenia.network.personalCenter.bean;

public class EditUserInfoEntity {
    private String birthday;
    private String cardId;
    private String city;
    private String description;
    private String email;
    private String gender;
    private String headerImg;
    private String nickName;
    private String province;

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
