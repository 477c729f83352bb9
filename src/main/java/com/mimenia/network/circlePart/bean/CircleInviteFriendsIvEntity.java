/*
 * A serializable holder for one friend picked to be invited while creating a circle, with display
 * name, image and id as plain strings. Being Serializable lets it travel as an Intent or Bundle
 * extra.
 */
package com.mimenia.network.circlePart.bean;

import java.io.Serializable;

/**
 * 创建圈子邀请好友
 */
public class CircleInviteFriendsIvEntity  implements Serializable{
    String select_name;
    String select_iv;
    String select_id;

    public String getSelect_name() {
        return select_name;
    }

    public void setSelect_name(String select_name) {
        this.select_name = select_name;
    }

    public String getSelect_iv() {
        return select_iv;
    }

    public void setSelect_iv(String select_iv) {
        this.select_iv = select_iv;
    }

    public String getSelect_id() {
        return select_id;
    }

    public void setSelect_id(String select_id) {
        this.select_id = select_id;
    }
}
