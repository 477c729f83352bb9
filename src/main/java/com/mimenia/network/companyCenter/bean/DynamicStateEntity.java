/*
 * Post record shared by several feeds. It adds files, collect state and count, comments, a vote,
 * reminded users, circle data, pin state and a deleted flag to DynamicBaseEntity. getDynamicFiles,
 * getFile and getFile2 all return the same list object, so a change made through one getter shows
 * through the other two.
 */
package com.mimenia.network.companyCenter.bean;

import com.mimenia.network.bean.DynamicBaseEntity;
import com.mimenia.network.bean.RemindUsers;
import com.mimenia.network.bean.VoteData;
import com.mimenia.network.homepage.bean.CommentTextListEntity;
import java.util.List;

/**
 * A post in the dynamic lists (circle, topic, personal, company and collected feeds).
 * The files are kept in dynamicFiles; getFile() and getFile2() read the same list.
 */
public class DynamicStateEntity extends DynamicBaseEntity {
    private String createTime;
    private List<Resource> dynamicFiles;
    private String collectCount;
    /**
     * Written by setCollect, but no method in this class reads it back.
     */
    private boolean collect;
    private List<CommentTextListEntity> comments;
    private VoteData voting;
    private List<RemindUsers> remindUsers;
    private String circleClassify;
    private String official;
    private String top;
    private String memberCount;
    private String attentionState;
    /**
     * Read through isDelete only, with no setter, so it keeps the value it was given when the
     * object was filled.
     */
    private boolean delete;

    public String getCreateTime() {
        return createTime;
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

    public String getCollectCount() {
        return collectCount;
    }

    /**
     * Stored as given; a collect toggle must parse the string, add or subtract one and write back
     * a decimal string.
     */
    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public List<CommentTextListEntity> getComments() {
        return comments;
    }

    /**
     * Replaces the list reference itself, so later changes to the caller's list also show here.
     */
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

    public String getCircleClassify() {
        return circleClassify;
    }

    public String getOfficial() {
        return official;
    }

    public String getTop() {
        return top;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public String getAttentionState() {
        return attentionState;
    }

    /**
     * Lets a follow change show without a reload; the value is stored unchecked.
     */
    public void setAttentionState(String attentionState) {
        this.attentionState = attentionState;
    }

    public boolean isDelete() {
        return delete;
    }
}
