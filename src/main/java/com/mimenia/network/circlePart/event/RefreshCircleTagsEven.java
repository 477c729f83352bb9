/*
 * Wraps a tag list in an event. The field is final but the list is not copied, so later changes to
 * the posted list are visible to every receiver.
 */
package com.mimenia.network.circlePart.event;

import com.mimenia.network.bean.TagEntity;

import java.util.List;

/**
 * Carries a circle's edited tag list.
 */
public class RefreshCircleTagsEven {

    private final List<TagEntity> tagEntities;

    public RefreshCircleTagsEven(List<TagEntity> tagEntities) {
        this.tagEntities = tagEntities;
    }

    public List<TagEntity> getTagEntities() {
        return tagEntities;
    }
}
