/*
 * Six string fields with getters only. With no constructor or setters, values must be written
 * straight into the private fields, and any field that was never written reads as null.
 */
package com.mimenia.network.searchFind.bean;

/**
 * A product in the selling circle, with its publisher.
 */
public class ProductCircleEntity {
    private String id;
    private String title;
    private String coverImg;
    private String introduction;
    private String userName;
    private String headerImg;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeaderImg() {
        return headerImg;
    }
}
