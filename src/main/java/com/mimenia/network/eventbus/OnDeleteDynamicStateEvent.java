package com.mimenia.network.eventbus;

/**
 * Posted after a company dynamic is deleted; carries the list index the details screen was opened with.
 */
public class OnDeleteDynamicStateEvent {

    private final String dynamicIndex;

    public OnDeleteDynamicStateEvent(String dynamicIndex) {
        this.dynamicIndex = dynamicIndex;
    }

    public String getDynamicIndex() {
        return dynamicIndex;
    }
}
