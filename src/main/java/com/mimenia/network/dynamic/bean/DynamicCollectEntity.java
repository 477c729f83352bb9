/*
 * Holds a collect flag and a collect count, both kept as strings, with plain getters and setters
 * and no parsing or checks.
 */
package com.mimenia.network.dynamic.bean;

public class DynamicCollectEntity {

    private String collect;
    private String collectCount;

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }
}
