/*
 * Holds one topic's images, description, circle id and type, title, a number string, a join flag
 * and vote data, all behind getters only. Every field except isJoin is a reference and reads as
 * null when unset, while isJoin defaults to false. The getter is named getIsJoin, not the usual
 * boolean isJoin() form.
 */
package com.mimenia.network.topic.bean;

import com.mimenia.network.bean.VoteData;

public class TopicInfoEntity {
    private String backgroundImg;
    private String circleId;
    private String circleType;
    private String description;
    private String id;
    private boolean isJoin;
    private String logo;
    private String nickName;
    private String number;
    private String title;
    private String type;
    private VoteData voting;

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getCircleType() {
        return circleType;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public boolean getIsJoin() {
        return isJoin;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public VoteData getVoting() {
        return voting;
    }
}
