package com.mimenia.network.companyCenter.bean;

/**
 * A company credential image. type "3" marks the local add-button placeholder.
 */
public class CompanyCredentialsInfo {
    private String id;
    private String fileUrl;
    private String type;

    public String getId() {
        return id;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
