/*
 * Holds a TagEntity list that can be set but has no getter in this class.
 */
package com.mimenia.network.bean;

import java.util.List;

public class UserTagsListEntity {
    private List<TagEntity> tags;

    public void setTags(List<TagEntity> tags) {
        this.tags = tags;
    }
}
