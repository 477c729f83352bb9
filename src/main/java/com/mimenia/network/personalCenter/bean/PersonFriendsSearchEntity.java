/*
 * One friend search result that also serves as a multi-type list item, since getItemType returns
 * the locally set type. Several fields have setters, so a screen can build or edit entries itself.
 * companyName, official, position and userId stay read-only. select marks a row and defaults to
 * false.
 */
package com.mimenia.network.personalCenter.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PersonFriendsSearchEntity implements MultiItemEntity {
    private String companyName;
    private String friendId;
    private String headerImg;
    private String nickName;
    private String official;
    private String phone;
    private String position;
    private String shortpin;
    private String userId;
    private boolean select;
    /**
     * transient makes serializers that honour the modifier skip this field. It is 0 until setType
     * runs, so each entry needs setType before the list adapter asks for its type.
     */
    private transient int type;

    // Row layout chosen by the list screen, not sent by the server.
    @Override
    public int getItemType() {
        return type;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOfficial() {
        return official;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPosition() {
        return position;
    }

    public String getShortpin() {
        return shortpin;
    }

    public void setShortpin(String shortpin) {
        this.shortpin = shortpin;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * The value given here is exactly what getItemType reports to the adapter when it picks the
     * row layout.
     */
    public void setType(int type) {
        this.type = type;
    }
}
