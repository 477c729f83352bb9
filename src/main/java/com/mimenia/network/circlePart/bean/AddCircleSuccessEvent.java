/*
 * An immutable event carrying the id of a joined circle, set once when it is constructed.
 */
package com.mimenia.network.circlePart.bean;

public class AddCircleSuccessEvent {
    private final String circleId;

    public AddCircleSuccessEvent(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleId() {
        return circleId;
    }
}
