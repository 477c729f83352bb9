/*
 * Immutable message pairing a dynamic id with an attention flag; both fields are final and set
 * only by the constructor.
 */
package com.mimenia.network.dynamic.event;

public class UpdateListLikeAttentionEvent {

    private final String dynamicId;
    private final boolean attention;

    public UpdateListLikeAttentionEvent(String dynamicId, boolean attention) {
        this.dynamicId = dynamicId;
        this.attention = attention;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public boolean isAttention() {
        return attention;
    }
}
