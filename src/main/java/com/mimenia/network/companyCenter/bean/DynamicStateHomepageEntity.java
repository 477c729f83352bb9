/*
 * Home feed post that adds files, collect state and count, a real-name flag and a deleted flag to
 * DynamicBaseEntity. Unlike DynamicStateEntity, its files sit in the field file, and collect is
 * read through getCollect instead of an is-getter.
 */
package com.mimenia.network.companyCenter.bean;

import com.mimenia.network.bean.DynamicBaseEntity;
import java.util.List;

/**
 * A post in the attention and nearby feeds of the home page.
 */
public class DynamicStateHomepageEntity extends DynamicBaseEntity {
    private List<Resource> file;
    private boolean collect;
    private String collectCount;
    private String realAuth;
    private boolean del;

    public List<Resource> getFile() {
        return file;
    }

    public boolean getCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public String getRealAuth() {
        return realAuth;
    }

    public boolean isDel() {
        return del;
    }
}
