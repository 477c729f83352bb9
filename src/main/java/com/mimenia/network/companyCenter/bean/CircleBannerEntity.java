package com.mimenia.network.companyCenter.bean;

import java.io.Serializable;

/**
 * One circle banner. fileType "1" is an image at filerUrl, "2" a video at filerUrl with its
 * cover at coverUrl. Serializable because banner lists are passed to the big-image viewer.
 */
public class CircleBannerEntity implements Serializable {
    private String id;
    private String fileType;
    private String filerUrl;
    private String coverUrl;

    public String getId() {
        return id;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFilerUrl() {
        return filerUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
