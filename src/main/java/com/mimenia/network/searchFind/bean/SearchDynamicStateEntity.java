/*
 * Carries one searched post: publisher name and avatar, text, time, attached files and like state.
 * All of these are strings apart from the file list. Only like and likeCount have setters, so
 * those two are the only fields code can change after the object is filled.
 */
package com.mimenia.network.searchFind.bean;

import com.mimenia.network.companyCenter.bean.Resource;
import java.util.List;

/**
 * A business post found by search. sourceType "1" personal, "2" company (sourceId is the
 * publisher); like "1" when the viewer liked it.
 */
public class SearchDynamicStateEntity {
    private String id;
    private String name;
    private String avatar;
    private String content;
    private String createTime;
    private String sourceId;
    private String sourceType;
    private List<Resource> dynamicFiles;
    private String like;
    private String likeCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public List<Resource> getDynamicFiles() {
        return dynamicFiles;
    }

    public String getLike() {
        return like;
    }

    /**
     * Stores whatever string is passed; the "1" convention from the class comment is not enforced
     * here.
     */
    public void setLike(String like) {
        this.like = like;
    }

    public String getLikeCount() {
        return likeCount;
    }

    /**
     * likeCount is a string, so callers must parse it to add or subtract and then write it back as
     * text.
     */
    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }
}
