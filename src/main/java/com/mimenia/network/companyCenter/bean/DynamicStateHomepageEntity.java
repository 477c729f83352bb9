package com.mimenia.network.companyCenter.bean;

import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;
import java.util.List;

/**
 * A post in the attention and nearby feeds of the home page.
 */
public class DynamicStateHomepageEntity {
    private String id;
    private String type;
    private String publisherId;
    private String publisherName;
    private String publisherLogo;
    private String publishTime;
    private String content;
    private String address;
    private List<Resource> file;
    private boolean like;
    private boolean collect;
    private String likeCount;
    private String collectCount;
    private String commentCount;
    private String circleType;
    private String joinState;
    private String realAuth;
    private String topicId;
    private String topicTitle;
    private List<DynamicBelongCircle> dynamicAscriptions;
    private boolean del;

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

    public List<Resource> getFile() {
        return file;
    }

    public boolean getLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean getCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getCircleType() {
        return circleType;
    }

    public String getJoinState() {
        return joinState;
    }

    public String getRealAuth() {
        return realAuth;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public List<DynamicBelongCircle> getDynamicAscriptions() {
        return dynamicAscriptions;
    }

    public boolean isDel() {
        return del;
    }
}
