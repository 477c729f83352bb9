/*
 * Read-only details of one company post: owner is a real boolean, while the other flags and the
 * counters are strings. commentCount is the only field with a setter, so the shown comment total
 * can change locally without fetching the post again.
 */
package com.mimenia.network.companyCenter.bean;

import java.util.List;

/**
 * A company feed post with its counters. like is "1" when the viewer liked it, top "1" when
 * pinned; owner tells whether the viewer may manage it.
 */
public class DynamicStateDetailsEntity {
    private boolean owner;
    private String sourceId;
    private String orgName;
    private String orgLogo;
    private String createTime;
    private String content;
    private List<Resource> files;
    private String top;
    /**
     * likeCount and commentCount are decimal strings. Code that changes them must parse, adjust
     * and format them again, as the list fragment does for a post's like count.
     */
    private String likeCount;
    private String like;
    private String commentCount;

    public boolean isOwner() {
        return owner;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgLogo() {
        return orgLogo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public List<Resource> getFiles() {
        return files;
    }

    public String getTop() {
        return top;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getLike() {
        return like;
    }

    public String getCommentCount() {
        return commentCount;
    }

    /**
     * Stores the value as given with no check, so the caller must supply a decimal string, for
     * example "5" after the fifth comment.
     */
    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }
}
