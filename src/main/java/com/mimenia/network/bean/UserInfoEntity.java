/*
 * Serializable profile record holding friend-prefixed details alongside unprefixed user fields,
 * plus two non-string flags. Strings default to null when unset, while isFriend defaults to 0 and
 * black to false, so a missing value reads the same as an explicit 0 or false.
 */
package com.mimenia.network.bean;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {
    private String friendCompanyName;
    private String friendHeaderImg;
    private String friendId;
    private String friendName;
    private String friendOfficial;
    private String friendPositon;
    private String friendRemark;
    private int isFriend;
    private String official;
    private String phone;
    private String remark;
    private String userId;
    private String userName;
    private boolean black;

    public String getFriendCompanyName() {
        return friendCompanyName;
    }

    public String getFriendHeaderImg() {
        return friendHeaderImg;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getFriendName() {
        return friendName;
    }

    public String getFriendOfficial() {
        return friendOfficial;
    }

    public String getFriendPositon() {
        return friendPositon;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    /**
     * isFriend is an int, not a boolean, and this class gives no meaning to its values.
     */
    public int getIsFriend() {
        return isFriend;
    }

    public String getOfficial() {
        return official;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The boolean black is read through the is-prefixed getter.
     */
    public boolean isBlack() {
        return black;
    }
}
