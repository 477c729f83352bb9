package com.mimenia.network.dynamic.event;

/**
 * Posted after a comment or reply was sent; carries the dynamic or parent comment id.
 */
public class UpdateCommentDialogEvent {

    private final String id;

    public UpdateCommentDialogEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
