package com.mimenia.network.circlePart.bean;

/**
 * A member who has not renewed the circle fee.
 */
public class NoRenwalEntity {
    private String userId;
    private String nickName;
    private String headerImg;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeaderImg() {
        return headerImg;
    }
}
