/*
 * Holds one comment, its author and the first replies. Every field is exposed only through a
 * getter. It is Serializable, so a comment with its reply list can travel as a single serialized
 * object as long as the reply class stays Serializable.
 */
package com.mimenia.network.dynamic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on a post with its first replies; replyTotal counts all replies.
 */
public class DynamicCommentEntity implements Serializable {
    private String id;
    private String dynamicId;
    private String userId;
    private String userName;
    private String headerImg;
    private String official;
    private String comment;
    private String commentTime;
    /**
     * A primitive int, so when no value is supplied it reads as 0, while every String field reads
     * as null.
     */
    private int replyTotal;
    /**
     * Null when no reply list was supplied; code that loops over it needs to check for that first.
     */
    private List<CommentReplayEntity> commentReplys;

    public String getId() {
        return id;
    }

    public String getDynamicId() {
        return dynamicId;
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

    public String getOfficial() {
        return official;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public int getReplyTotal() {
        return replyTotal;
    }

    public List<CommentReplayEntity> getCommentReplys() {
        return commentReplys;
    }
}
