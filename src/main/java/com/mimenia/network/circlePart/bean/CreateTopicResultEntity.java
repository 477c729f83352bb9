package com.mimenia.network.circlePart.bean;

/**
 * Id of the created topic.
 */
public class CreateTopicResultEntity {
    private String topicId;

    public String getTopicId() {
        return topicId;
    }
}
