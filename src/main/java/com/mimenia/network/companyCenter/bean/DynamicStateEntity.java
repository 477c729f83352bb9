package com.mimenia.network.companyCenter.bean;

import com.mimenia.network.bean.RemindUsers;
import com.mimenia.network.bean.VoteData;
import com.mimenia.network.homepage.bean.CommentTextListEntity;
import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;
import java.util.List;

/**
 * A post in the dynamic lists (circle, topic, personal, company and collected feeds).
 * The files are kept in dynamicFiles; getFile() and getFile2() read the same list.
 */
public class DynamicStateEntity {
    private String id;
    private String type;
    private String publisherId;
    private String publisherName;
    private String publisherLogo;
    private String publishTime;
    private String createTime;
    private String content;
    private String address;
    private List<Resource> dynamicFiles;
    private boolean like;
    private String likeCount;
    private String commentCount;
    private String collectCount;
    private boolean collect;
    private List<CommentTextListEntity> comments;
    private VoteData voting;
    private List<RemindUsers> remindUsers;
    private List<DynamicBelongCircle> dynamicAscriptions;
    private String circleType;
    private String circleClassify;
    private String official;
    private String top;
    private String topicId;
    private String topicTitle;
    private String memberCount;
    private String joinState;
    private String attentionState;
    private boolean delete;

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

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public List<Resource> getDynamicFiles() {
        return dynamicFiles;
    }

    public List<Resource> getFile() {
        return dynamicFiles;
    }

    public List<Resource> getFile2() {
        return dynamicFiles;
    }

    public boolean getLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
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

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public List<CommentTextListEntity> getComments() {
        return comments;
    }

    public void setComments(List<CommentTextListEntity> comments) {
        this.comments = comments;
    }

    public VoteData getVoting() {
        return voting;
    }

    public void setVoting(VoteData voting) {
        this.voting = voting;
    }

    public List<RemindUsers> getRemindUsers() {
        return remindUsers;
    }

    public List<DynamicBelongCircle> getDynamicAscriptions() {
        return dynamicAscriptions;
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

    public String getTop() {
        return top;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public String getJoinState() {
        return joinState;
    }

    public void setJoinState(String joinState) {
        this.joinState = joinState;
    }

    public String getAttentionState() {
        return attentionState;
    }

    public void setAttentionState(String attentionState) {
        this.attentionState = attentionState;
    }

    public boolean isDelete() {
        return delete;
    }
}
