package com.mimenia.network.personalCenter.bean;

/**
 * One listed user with read-only profile fields and an attention flag. official and realAuth are
 * text, not booleans, so callers compare them as strings.
 */
public class FindFriendsEntity {
    private String headerImg;
    private String id;
    private String nickName;
    private String official;
    private String realAuth;
    private String type;
    /**
     * Writable, unlike the rest, so a row's state can change in place. It is false by default.
     */
    private boolean attention;

    public String getHeaderImg() {
        return headerImg;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOfficial() {
        return official;
    }

    public String getRealAuth() {
        return realAuth;
    }

    public String getType() {
        return type;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }
}
