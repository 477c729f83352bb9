/*
 * Message naming one dynamic by id, optionally with a comment count and a comment list. The three
 * constructors fill fewer fields in turn, and any field a constructor leaves out stays null, so
 * receivers must check getCommentNum and getComments before use.
 */
package com.mimenia.network.dynamic.event;

import com.mimenia.network.homepage.bean.CommentTextListEntity;

import java.util.List;

public class UpdateListLikeCommentEvent {

    private final String dynamicId;

    private String commentNum;
    private List<CommentTextListEntity> comments;

    public UpdateListLikeCommentEvent( String commentNum, String dynamicId, List<CommentTextListEntity> comments) {
        this.commentNum = commentNum;
        this.dynamicId = dynamicId;
        this.comments = comments;
    }
    /**
     * Count and id only, so getComments returns null.
     */
    public UpdateListLikeCommentEvent( String commentNum, String dynamicId) {
        this.commentNum = commentNum;
        this.dynamicId = dynamicId;
    }
    /**
     * Id only, so both getCommentNum and getComments return null.
     */
    public UpdateListLikeCommentEvent( String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public List<CommentTextListEntity> getComments() {
        return comments;
    }
}
