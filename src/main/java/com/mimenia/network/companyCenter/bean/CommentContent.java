/*
 * Read-only comment record holding the comment's id, its author's id, name and avatar image, the
 * creation time and the text, all as strings with getters only, so nothing in this class changes
 * them.
 */
package com.mimenia.network.companyCenter.bean;

/**
 * A comment on a company feed post.
 */
public class CommentContent {
    private String id;
    private String userId;
    private String userName;
    private String headerImg;
    private String createTime;
    private String comment;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getComment() {
        return comment;
    }
}
