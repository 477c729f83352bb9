package com.mimenia.network.companyCenter.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the company banner editor. itemType 1 is a video, 2 an image, 3 the add-video cell
 * and 4 the add-image cell; url and id are empty for the add cells.
 */
public class CompanyBannerEntity implements MultiItemEntity {
    private int itemType;
    private String url;
    private String id;

    public CompanyBannerEntity(int itemType, String url, String id) {
        this.itemType = itemType;
        this.url = url;
        this.id = id;
    }

    public int getItemType() {
        return itemType;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }
}
