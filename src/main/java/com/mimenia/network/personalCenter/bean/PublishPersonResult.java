/*
 * Holds the two values returned after a successful publish: a first-release flag and the new
 * item's id.
 */
package com.mimenia.network.personalCenter.bean;

/**
 * 功能描述：发布动态成功返回的params数据
 */
public class PublishPersonResult {

    boolean firstRelease;//是否是第一次发布
    /**
     * The id is kept as a String, and both fields are package-private, so same-package code can
     * set them directly.
     */
    String dynamicId;

    public boolean isFirstRelease() {
        return firstRelease;
    }

    public void setFirstRelease(boolean firstRelease) {
        this.firstRelease = firstRelease;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }
}
