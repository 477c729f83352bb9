package com.mimenia.network.circlePart.event;

/**
 * Posted when a circle's publicity list changed.
 */
public class CirclePublicityChangEvent {

    private final String circleId;

    public CirclePublicityChangEvent(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleId() {
        return circleId;
    }
}
