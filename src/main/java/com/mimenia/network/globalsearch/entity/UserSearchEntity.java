/*
 * One user row in search results. Only attentionState can be changed, so the row can show a follow
 * or unfollow without a new search.
 */
package com.mimenia.network.globalsearch.entity;

/**
 * A user found by the global search. attentionState: "0" follows the viewer, "1" followed,
 * "2" mutual, "3" none.
 */
public class UserSearchEntity {
    private String id;
    private String nickName;
    private String headerImg;
    private String official;
    /**
     * Held as text codes, so it is compared as a string.
     */
    private String attentionState;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getOfficial() {
        return official;
    }

    public String getAttentionState() {
        return attentionState;
    }

    public void setAttentionState(String attentionState) {
        this.attentionState = attentionState;
    }
}
