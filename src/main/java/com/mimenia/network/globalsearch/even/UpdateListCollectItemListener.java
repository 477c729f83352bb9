/*
 * Immutable event value carrying an id, a collect flag and a collect count; the count stays a
 * String exactly as passed, so any parsing or formatting is left to whoever reads it.
 */
package com.mimenia.network.globalsearch.even;

public class UpdateListCollectItemListener {

    private final String dynamicId;
    private final boolean collect;
    private final String collectCount;


    public UpdateListCollectItemListener(String dynamicId, boolean collect, String collectCount) {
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
