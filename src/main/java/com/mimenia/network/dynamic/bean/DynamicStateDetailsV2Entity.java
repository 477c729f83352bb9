package com.mimenia.network.dynamic.bean;

import com.mimenia.network.bean.RemindUsers;
import com.mimenia.network.bean.VoteData;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.homepage.bean.CommentTextListEntity;
import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;
import java.util.List;

/**
 * A post as the details pages show it. shares counts shares; likeImg holds the avatars
 * of recent likers; attention tells whether the viewer follows the publisher.
 */
public class DynamicStateDetailsV2Entity {
    private String id;
    private String type;
    private String publisherId;
    private String publisherName;
    private String publisherLogo;
    private String publishTime;
    private String content;
    private String address;
    private String circleType;
    private String circleClassify;
    private String official;
    private String topicId;
    private String topicTitle;
    private String visits;
    private String voteType;
    private String likeCount;
    private String commentCount;
    private String shares;
    private String joinState;
    private boolean like;
    private boolean attention;
    private boolean delete;
    private List<Resource> dynamicFiles;
    private List<String> likeImg;
    private List<CommentTextListEntity> comments;
    private VoteData voting;
    private List<RemindUsers> remindUsers;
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

    public String getCircleClassify() {
        return circleClassify;
    }

    public String getOfficial() {
        return official;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getVisits() {
        return visits;
    }

    public String getVoteType() {
        return voteType;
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

    public String getShares() {
        return shares;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public String getJoinState() {
        return joinState;
    }

    public void setJoinState(String joinState) {
        this.joinState = joinState;
    }

    public boolean getLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean getAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public boolean isDelete() {
        return delete;
    }

    public List<Resource> getDynamicFiles() {
        return dynamicFiles;
    }

    public List<String> getLikeImg() {
        return likeImg;
    }

    public List<CommentTextListEntity> getComments() {
        return comments;
    }

    public VoteData getVoting() {
        return voting;
    }

    public List<RemindUsers> getRemindUsers() {
        return remindUsers;
    }

    public List<DynamicBelongCircle> getDynamicAscriptions() {
        return dynamicAscriptions;
    }
}
