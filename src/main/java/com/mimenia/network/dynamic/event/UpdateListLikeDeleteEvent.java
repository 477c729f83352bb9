/*
 * Immutable message that carries only the id of one dynamic, fixed at construction.
 */
package com.mimenia.network.dynamic.event;

public class UpdateListLikeDeleteEvent {

    private final String dynamicId;
    public UpdateListLikeDeleteEvent( String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getDynamicId() {
        return dynamicId;
    }

}
