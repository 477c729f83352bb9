/*
 * Carries a comment count as a string, which the setter can replace after construction.
 */
package com.mimenia.network.dynamic.event;

public class UpdateCommentEvent {

    private String commentNum;

    public UpdateCommentEvent(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }
}
