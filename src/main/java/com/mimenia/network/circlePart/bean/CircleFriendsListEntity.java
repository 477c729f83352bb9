package com.mimenia.network.circlePart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Friends grouped under one initial, as listed when inviting friends into a circle.
 */
public class CircleFriendsListEntity {
    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    /**
     * A friend. isChoose is "true" when the friend can be picked (not yet in or invited to the circle).
     * select and type are local: type 0 rows start a new initial, type 1 rows do not.
     */
    public static class UsersBean implements MultiItemEntity {
        private String friendId;
        private String headerImg;
        private String phone;
        private String isChoose;
        private String shortpin;
        private String nickName;
        private transient boolean select;
        private transient int type;

        public String getFriendId() {
            return friendId;
        }

        public String getHeaderImg() {
            return headerImg;
        }

        public String getPhone() {
            return phone;
        }

        public String getIsChoose() {
            return isChoose;
        }

        public String getShortpin() {
            return shortpin;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getItemType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
