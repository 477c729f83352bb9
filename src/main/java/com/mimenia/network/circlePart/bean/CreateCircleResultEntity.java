/*
 * The result of creating a circle, holding only the new circle's id as a string.
 */
package com.mimenia.network.circlePart.bean;

public class CreateCircleResultEntity {
    private String circleId;

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }
}
