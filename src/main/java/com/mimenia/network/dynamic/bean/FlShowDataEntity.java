/*
 * Describes one chip as four mutable strings. Nothing ties type to the id fields: a place chip
 * ("3") keeps both ids null unless something sets them, and a topic chip could carry a circleId as
 * well.
 */
package com.mimenia.network.dynamic.bean;

/**
 * A chip under a post: type "1" topic (topicId), "2" circle (circleId), "3" place; text is shown.
 */
public class FlShowDataEntity {
    private String type;
    private String text;
    /**
     * Read only when type is "1"; set it together with the type, since neither setter checks the
     * other.
     */
    private String topicId;
    private String circleId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }
}
