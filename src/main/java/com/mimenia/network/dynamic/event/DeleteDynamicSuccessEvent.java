package com.mimenia.network.dynamic.event;

/**
 * Posted after a dynamic was deleted; carries its id.
 */
public class DeleteDynamicSuccessEvent {

    private final String id;

    public DeleteDynamicSuccessEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
