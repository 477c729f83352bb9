/*
 * Read-only topic record with six string properties and a headPortrait list of strings, all
 * exposed through getters only; number is text, not a numeric type.
 */
package com.mimenia.network.bean;

import java.util.List;

public class TopicHotEntityBean {
    private String backgroundImg;
    private String description;
    private List<String> headPortrait;
    private String id;
    private String logo;
    private String number;
    private String title;

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the stored list reference, not a copy, so it is null when never set.
     */
    public List<String> getHeadPortrait() {
        return headPortrait;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }
}
