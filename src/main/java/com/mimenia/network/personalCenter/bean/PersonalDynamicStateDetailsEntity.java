package com.mimenia.network.personalCenter.bean;

import com.mimenia.network.companyCenter.bean.DynamicStateDetailsEntity;

// A personal feed's details: the company feed's details with the author's avatar and nickname.
public class PersonalDynamicStateDetailsEntity extends DynamicStateDetailsEntity {
    private String headerImg;
    private String nickName;

    public String getHeaderImg() {
        return headerImg;
    }

    public String getNickName() {
        return nickName;
    }
}
