/*
 * Adds the search-only fields of a post to DynamicBaseEntity: circle classification, official
 * mark, collect count and state, attached files, preview comments, vote and mentioned users.
 * Collect count and state, comments and vote have setters, so a post already shown can be changed
 * in place after a collect, a comment or a vote.
 */
package com.mimenia.network.globalsearch.entity;

import com.mimenia.network.bean.DynamicBaseEntity;
import com.mimenia.network.bean.RemindUsers;
import com.mimenia.network.bean.VoteData;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.homepage.bean.CommentTextListEntity;
import java.util.List;

/**
 * A post found by the global search.
 */
public class DynamicSearchEntity extends DynamicBaseEntity {
    private String circleClassify;
    private String official;
    /**
     * Held as text; a collect toggle changes it through setCollectCount, separately from collect.
     */
    private String collectCount;
    /**
     * The getter is getCollect rather than isCollect; DynamicsBean adds isCollect on top.
     */
    private boolean collect;
    private List<Resource> file;
    private List<CommentTextListEntity> comments;
    private VoteData voting;
    private List<RemindUsers> remindUsers;

    public String getCircleClassify() {
        return circleClassify;
    }

    public String getOfficial() {
        return official;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public boolean getCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public List<Resource> getFile() {
        return file;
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
}
