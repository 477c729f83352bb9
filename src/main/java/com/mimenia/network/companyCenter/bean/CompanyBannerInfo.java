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

    /** A video entry holding just its file (a circle banner's), for the company banner's pages. */
    public static CompanyBannerInfo video(String fileUrl) {
        CompanyBannerInfo info = new CompanyBannerInfo();
        info.fileType = "2";
        info.fileUrl = fileUrl;
        return info;
    }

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
