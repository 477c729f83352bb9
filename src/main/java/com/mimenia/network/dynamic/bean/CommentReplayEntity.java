/*
 * Holds one reply as strings read only through getters; no field is set by the shown code. It must
 * stay Serializable because the Serializable DynamicCommentEntity keeps a list of these, and
 * serializing a comment fails on any element that is not Serializable.
 */
package com.mimenia.network.dynamic.bean;

import java.io.Serializable;

/**
 * A reply under a comment: replyingName answered replyingToName.
 */
public class CommentReplayEntity implements Serializable {
    private String replyingId;
    private String replyingName;
    private String replyingHeaderImg;
    private String replyingOfficial;
    private String replyingToName;
    private String replyingContent;
    /**
     * Kept as a raw string; unset fields read as null.
     */
    private String replyTime;

    public String getReplyingId() {
        return replyingId;
    }

    public String getReplyingName() {
        return replyingName;
    }

    public String getReplyingHeaderImg() {
        return replyingHeaderImg;
    }

    public String getReplyingOfficial() {
        return replyingOfficial;
    }

    public String getReplyingToName() {
        return replyingToName;
    }

    public String getReplyingContent() {
        return replyingContent;
    }

    public String getReplyTime() {
        return replyTime;
    }
}
