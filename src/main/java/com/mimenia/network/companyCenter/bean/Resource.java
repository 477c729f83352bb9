/*
 * One media file of a post, built from its URL and type, with everything else filled through
 * setters. Width, height and duration are strings, so any layout or timing code must parse them,
 * and they stay null until set.
 */
package com.mimenia.network.companyCenter.bean;

import java.io.Serializable;

/**
 * One file of a post: fileType "1" image, "2" video. Width, height and duration are strings
 * as the server sends them; coverUrl is a video's first frame.
 */
public class Resource implements Serializable {
    private String fileUrl;
    private String fileType;
    private String fileWidth;
    private String fileHeight;
    private String coverUrl;
    private String duration;

    /**
     * Leaves width, height, cover and duration null. fileType has no setter, so the type given
     * here stays fixed for the life of the object.
     */
    public Resource(String fileUrl, String fileType) {
        this.fileUrl = fileUrl;
        this.fileType = fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    /**
     * fileUrl is the only field given to the constructor that can change later.
     */
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileWidth() {
        return fileWidth;
    }

    public void setFileWidth(String fileWidth) {
        this.fileWidth = fileWidth;
    }

    public String getFileHeight() {
        return fileHeight;
    }

    public void setFileHeight(String fileHeight) {
        this.fileHeight = fileHeight;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
