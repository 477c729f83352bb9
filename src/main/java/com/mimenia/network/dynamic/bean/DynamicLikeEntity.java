/*
 * Holds a like flag and a like count as strings; the comment sheet treats like "1" as liked and
 * "2" as not liked.
 */
package com.mimenia.network.dynamic.bean;

public class DynamicLikeEntity {


    /**
     * like : 1
     * likeCount : 1
     */

    private String like;
    private String likeCount;

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }
}
