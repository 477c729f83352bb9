/*
 * A write-only body: setters fill the invited users, and there are no getters, so the values are
 * read only by whatever serializes the object.
 */
package com.mimenia.network.circlePart.bean;

import java.util.List;

/**
 * Body listing the users invited into a circle.
 */
public class CircleMemberInviteEntity {
    private List<UserInfoBean> userInfo;

    public void setUserInfo(List<UserInfoBean> userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * One invited user, built through the setters alone.
     */
    public static class UserInfoBean {
        private String userId;
        private String nickName;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
