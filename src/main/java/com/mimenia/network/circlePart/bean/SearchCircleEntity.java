/*
 * Exposes id, name and logo through getters only; nothing here sets them, so each stays null
 * unless filled directly.
 */
package com.mimenia.network.circlePart.bean;

/**
 * A circle found by name.
 */
public class SearchCircleEntity {
    private String circleId;
    private String circleName;
    private String logo;

    public String getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getLogo() {
        return logo;
    }
}
