package com.mimenia.network.companyCenter.bean;

import java.io.Serializable;

/**
 * A company banner file: fileType "1" image, "2" video (coverUrl is its cover).
 */
public class CompanyBannerInfo implements Serializable {
    private String id;
    private String fileType;
    private String fileUrl;
    private String coverUrl;

    public String getId() {
        return id;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
