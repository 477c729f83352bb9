package com.mimenia.network.homepage.bean;

/**
 * Holds a comment text and a user name, exposed only through getters.
 */
public class CommentTextListEntity {
    private String comment;
    private String userName;

    public String getComment() {
        return comment;
    }

    public String getUserName() {
        return userName;
    }
}
