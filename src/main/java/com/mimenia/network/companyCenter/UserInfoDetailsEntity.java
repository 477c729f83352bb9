/*
 * Holds one user's profile details as read-only strings: identity and contact data, location,
 * image links, ID card fields, and the realAuth and careerAuth values.
 */
package com.mimenia.network.companyCenter;

/**
 * There are no setters and no constructor arguments, so each field is either written directly from
 * outside or stays null. Callers should expect null from any getter whose value was absent.
 * Gender, birthday and both auth fields are strings, so any checks on them compare text, not
 * numbers.
 */
public class UserInfoDetailsEntity {
    private String address;
    private String birthday;
    private String cardBack;
    private String cardFront;
    private String careerAuth;
    private String city;
    private String email;
    private String gender;
    private String headerImg;
    private String id;
    private String idCard;
    private String nickName;
    private String personalImage;
    private String phone;
    private String province;
    private String realAuth;
    private String realName;

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCardBack() {
        return cardBack;
    }

    public String getCardFront() {
        return cardFront;
    }

    public String getCareerAuth() {
        return careerAuth;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPersonalImage() {
        return personalImage;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getRealAuth() {
        return realAuth;
    }

    public String getRealName() {
        return realName;
    }
}
