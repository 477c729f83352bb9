/*
 * Message carrying a dynamic id and its share count as strings; the comment sheet posts it after a
 * share raises the count by one. Both fields stay settable.
 */
package com.mimenia.network.dynamic.event;

public class UpdateShareCountEvent {
    String dynamicId;
    String shareCount;


    public UpdateShareCountEvent(String dynamicId, String shareCount) {
        this.dynamicId = dynamicId;
        this.shareCount = shareCount;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }
}
