/*
 * A user's profile summary with attentionCount, attentionMeCount, friendsCount and likeCount, a
 * cheese balance, nested profile details in UserInfoBean, and a tag list. Only cheese is an int,
 * so it reads 0 when unset, while the other counts are text and read null. The outer class is
 * read-only. In UserInfoBean only cardId can be set, and each tag's name can be changed in place.
 */
package com.mimenia.network.personalCenter.bean;

import java.util.List;

public class UserBaseInfoEntity {
    private String attentionCount;
    private String attentionMeCount;
    /**
     * The one numeric field. It reads 0 when absent, so a zero does not tell an empty balance from
     * a missing one.
     */
    private int cheese;
    private String friendsCount;
    private String likeCount;
    private UserInfoBean userInfo;
    /**
     * Null unless filled, so callers check it before iterating.
     */
    private List<UserTagsBean> userTags;

    public String getAttentionCount() {
        return attentionCount;
    }

    public String getAttentionMeCount() {
        return attentionMeCount;
    }

    public int getCheese() {
        return cheese;
    }

    public String getFriendsCount() {
        return friendsCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public List<UserTagsBean> getUserTags() {
        return userTags;
    }

    /**
     * Nested profile details. The outer getUserInfo() returns null unless the field was filled, so
     * guard it before chaining getters.
     */
    public static class UserInfoBean {
        private String birthday;
        private String city;
        private String companyName;
        private String description;
        private String email;
        private String gender;
        private String headerImg;
        private String nickName;
        private String official;
        private String personalImage;
        private String phone;
        private String position;
        private String province;
        /**
         * The only field of this class with a setter, so it can be updated locally after the rest
         * has been filled.
         */
        private String cardId;
        private String createTime;
        private String easemobCode;
        private String fansAttentControl;
        private String id;
        private String realAuth;

        public String getBirthday() {
            return birthday;
        }

        public String getCity() {
            return city;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getDescription() {
            return description;
        }

        public String getEmail() {
            return email;
        }

        public String getGender() {
            return gender;
        }

        public String getHeaderImg() {
            return headerImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOfficial() {
            return official;
        }

        public String getPersonalImage() {
            return personalImage;
        }

        public String getPhone() {
            return phone;
        }

        public String getPosition() {
            return position;
        }

        public String getProvince() {
            return province;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEasemobCode() {
            return easemobCode;
        }

        public String getFansAttentControl() {
            return fansAttentControl;
        }

        public String getId() {
            return id;
        }

        public String getRealAuth() {
            return realAuth;
        }
    }

    /**
     * One tag by name. The setter lets a tag's text change in place.
     */
    public static class UserTagsBean {
        private String tagName;

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}
