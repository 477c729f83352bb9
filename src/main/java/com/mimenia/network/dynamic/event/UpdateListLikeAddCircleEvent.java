/*
 * Immutable message pairing a dynamic id with an add-circle flag; both fields are final and set
 * only by the constructor.
 */
package com.mimenia.network.dynamic.event;

public class UpdateListLikeAddCircleEvent {

    private final String dynamicId;
    private final boolean addCircle;

    public UpdateListLikeAddCircleEvent(String dynamicId, boolean addCircle) {
        this.dynamicId = dynamicId;
        this.addCircle = addCircle;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public boolean isAddCircle() {
        return addCircle;
    }
}
