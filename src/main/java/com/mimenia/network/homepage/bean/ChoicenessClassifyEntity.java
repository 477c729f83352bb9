package com.mimenia.network.homepage.bean;

import java.io.Serializable;

/**
 * Serializable holder of id, name and point strings, read only through getters; nothing here sets
 * them.
 */
public class ChoicenessClassifyEntity implements Serializable {
    private String id;
    private String name;
    private String point;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPoint() {
        return point;
    }
}
