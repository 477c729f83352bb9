/*
 * The id, introduction, logo and name of a circle being edited. These fields have setters only, so
 * the shown code fills this object and never reads it back.
 */
package com.mimenia.network.bean;

public class CircleEditEntity {
    private String id;
    private String introduction;
    private String logo;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
