package com.mimenia.network.imPart.vo;

import java.io.Serializable;

/**
 * One friend request of the new-friends list: who sent it (nickName, headerImg), their note
 * (postscript) and its state (0 waiting, 1 agreed, 2 refused, 3 expired).
 */
public class Verifyfriends implements Serializable {
    private String id;
    private String nickName;
    private String headerImg;
    private String postscript;
    private int state;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getPostscript() {
        return postscript;
    }

    public int getState() {
        return state;
    }
}
