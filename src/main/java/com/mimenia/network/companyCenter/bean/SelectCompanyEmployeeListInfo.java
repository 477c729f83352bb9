package com.mimenia.network.companyCenter.bean;

import java.io.Serializable;

/**
 * A friend offered when adding employees; remark is the name the user gave the friend.
 */
public class SelectCompanyEmployeeListInfo implements Serializable {
    private String friendId;
    private String remark;
    private String nickName;
    private String userName;
    private String phone;

    public String getFriendId() {
        return friendId;
    }

    public String getRemark() {
        return remark;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }
}
