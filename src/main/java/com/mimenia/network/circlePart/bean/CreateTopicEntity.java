package com.mimenia.network.circlePart.bean;

/**
 * Body for creating a topic in a circle; viewRights "1" public, "2" members only.
 */
public class CreateTopicEntity {
    private String title;
    private String description;
    private String circleId;
    private String viewRights;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setViewRights(String viewRights) {
        this.viewRights = viewRights;
    }
}
