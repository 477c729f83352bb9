package com.mimenia.network.circlePart.event;

/**
 * Asks the circle homepage with this id to reload its details.
 */
public class RefreshCircleDetailsEvent {

    private final String circleId;

    public RefreshCircleDetailsEvent(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleId() {
        return circleId;
    }
}
