/*
 * A named entry with an id and a parent id pid, shown by name in WheelTradeAdapter. id and name
 * can be set, so entries can be made in code, but pid is read-only.
 */
package com.mimenia.network.personalCenter.bean;

public class PositionEntity {
    private String id;
    private String name;
    private String pid;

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

    public String getPid() {
        return pid;
    }
}
