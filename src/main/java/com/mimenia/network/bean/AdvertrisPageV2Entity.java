/*
 * One banner of the advertising page: its name, picture address, link, and the id and type of what
 * it relates to. Being Serializable lets it travel in an Intent or Bundle.
 */
package com.mimenia.network.bean;

import java.io.Serializable;

public class AdvertrisPageV2Entity implements Serializable {
    private String bannerName;
    private String bannerUrl;
    private String linkUrl;
    private String relationId;
    private String relationType;

    public String getBannerName() {
        return bannerName;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getRelationType() {
        return relationType;
    }
}
