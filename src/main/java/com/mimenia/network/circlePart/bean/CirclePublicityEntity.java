/*
 * Holds one story as four private fields, and only file, storyTime and storyContent have setters.
 * An instance built in code therefore keeps publicityId null unless its fields are filled by
 * direct access.
 */
package com.mimenia.network.circlePart.bean;

import com.mimenia.network.companyCenter.bean.Resource;
import java.io.Serializable;
import java.util.List;

/**
 * A story of the circle publicity wall, also the body when adding or editing one.
 */
public class CirclePublicityEntity implements Serializable {
    private String publicityId;
    /**
     * Java serialization of this entity writes this list too, so the list and each Resource in it
     * must be serializable or writing fails.
     */
    private List<Resource> file;
    private String storyTime;
    private String storyContent;

    public String getPublicityId() {
        return publicityId;
    }

    public List<Resource> getFile() {
        return file;
    }

    public void setFile(List<Resource> file) {
        this.file = file;
    }

    public String getStoryTime() {
        return storyTime;
    }

    public void setStoryTime(String storyTime) {
        this.storyTime = storyTime;
    }

    public String getStoryContent() {
        return storyContent;
    }

    public void setStoryContent(String storyContent) {
        this.storyContent = storyContent;
    }
}
