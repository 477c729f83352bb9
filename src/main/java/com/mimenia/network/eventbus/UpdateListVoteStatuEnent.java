package com.mimenia.network.eventbus;

/**
 * Posted after voting on a dynamic, so lists reload that dynamic's vote state.
 */
public class UpdateListVoteStatuEnent {

    private final String dynamicId;

    public UpdateListVoteStatuEnent(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getDynamicId() {
        return dynamicId;
    }
}
