/*
 * The fields shared by every post bean: who published it and when, its content, place, circle
 * type, topic, join state, like and comment counts, and the circles it belongs to. Subclasses
 * inherit these private fields through the getters. Only joinState, likeCount, commentCount and
 * like have setters, so these are the values the app changes after parsing. All other fields stay
 * as read.
 */
package com.mimenia.network.bean;

import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;
import java.util.List;

/**
 * The fields every post bean shares (the dynamic lists, the home page feeds, the details
 * pages and the global search). Gson fills them in the subclasses too.
 */
public class DynamicBaseEntity {
    private String id;
    private String type;
    private String publisherId;
    private String publisherName;
    private String publisherLogo;
    private String publishTime;
    private String content;
    private String address;
    private String circleType;
    private String topicId;
    private String topicTitle;
    private String joinState;
    /**
     * Both counts are strings, so a caller that changes them after a like or comment has to parse
     * the number and format it back. For example, "12" becomes 13 and is stored as "13".
     */
    private String likeCount;
    private String commentCount;
    /**
     * A primitive boolean, so an answer without this field reads as false, not null.
     */
    private boolean like;
    private List<DynamicBelongCircle> dynamicAscriptions;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String getPublisherLogo() {
        return publisherLogo;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getCircleType() {
        return circleType;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getJoinState() {
        return joinState;
    }

    public void setJoinState(String joinState) {
        this.joinState = joinState;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Named getLike rather than isLike, so bean tools that look for an is-getter on a boolean will
     * not find this property.
     */
    public boolean getLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    /**
     * Gson leaves this list null when the answer has no dynamicAscriptions, so callers must check
     * for null before they iterate.
     */
    public List<DynamicBelongCircle> getDynamicAscriptions() {
        return dynamicAscriptions;
    }
}
