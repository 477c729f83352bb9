/*
 * Immutable message naming a dynamic by id with its new like state and like count; the comment
 * sheet posts it after the server answers a like toggle.
 */
package com.mimenia.network.dynamic.event;

public class UpdateListLikeItemEvent {

    private final String dynamicId;
    private final boolean like;
    private final String likeCount;

    public UpdateListLikeItemEvent(String dynamicId, boolean like, String likeCount) {
        this.dynamicId = dynamicId;
        this.like = like;
        this.likeCount = likeCount;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public boolean isLike() {
        return like;
    }

    public String getLikeCount() {
        return likeCount;
    }
}
