/*
 * Holds one liker as read-only strings; any field not supplied stays null.
 */
package com.mimenia.network.dynamic.bean;

/**
 * A user who liked a post.
 */
public class LikeListEntity {
    private String userId;
    private String nickName;
    private String headerImg;
    private String official;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getOfficial() {
        return official;
    }
}
