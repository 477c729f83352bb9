/*
 * A contact's header picture, nick name and phone, all strings readable through getters only.
 */
package com.mimenia.network.bean;

public class Contacts {
    private String headerImg;
    private String nickName;
    private String phone;

    public String getHeaderImg() {
        return headerImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }
}
