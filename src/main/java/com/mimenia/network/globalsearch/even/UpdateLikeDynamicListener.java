/*
 * Immutable event value carrying an id, a like flag and a like count; the count is kept as a
 * String exactly as passed, with no parsing or checks.
 */
package com.mimenia.network.globalsearch.even;

public class UpdateLikeDynamicListener {

    private final String dynamicId;
    private final boolean like;
    private final String likeCount;


    public UpdateLikeDynamicListener(String dynamicId, boolean like, String likeCount) {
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
