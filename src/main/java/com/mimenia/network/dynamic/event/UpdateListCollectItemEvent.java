/*
 * Immutable message naming one dynamic by id, with its new collect state and collect count; all
 * three values are fixed at construction, and the count stays a string.
 */
package com.mimenia.network.dynamic.event;

public class UpdateListCollectItemEvent {

    private final String dynamicId;
    private final boolean collect;
    private final String collectCount;

    public UpdateListCollectItemEvent(String dynamicId, boolean collect, String collectCount) {
        this.dynamicId = dynamicId;
        this.collect = collect;
        this.collectCount = collectCount;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public boolean isCollect() {
        return collect;
    }

    public String getCollectCount() {
        return collectCount;
    }
}
