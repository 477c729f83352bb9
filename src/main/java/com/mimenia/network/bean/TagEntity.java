/*
 * Serializable tag record holding both an id/name pair and a tagId/tagName pair plus a type; the
 * pairs are separate fields, so setting one never updates the other.
 */
package com.mimenia.network.bean;

import java.io.Serializable;

public class TagEntity implements Serializable {
    private String id;
    private String name;
    private String tagId;
    private String tagName;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * type is the only property without a setter, so it keeps whatever value it was given when the
     * object was filled.
     */
    public String getType() {
        return type;
    }
}
