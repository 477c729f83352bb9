/*
 * Data holder for four unread-message counts, one per message category. Each count is kept as a
 * String, so a caller must parse it before doing arithmetic, and every field stays null until its
 * setter is called.
 */
package com.mimenia.network.messagePart.bean;

public class MessageCollectEntity {

    private String systemCount;//系统通知
    private String fansCount;//新增粉丝
    private String atMeCount;//@我的
    private String interactCount;//未读互动消息


    public String getSystemCount() {
        return systemCount;
    }

    public void setSystemCount(String systemCount) {
        this.systemCount = systemCount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getAtMeCount() {
        return atMeCount;
    }

    public void setAtMeCount(String atMeCount) {
        this.atMeCount = atMeCount;
    }

    public String getInteractCount() {
        return interactCount;
    }

    public void setInteractCount(String interactCount) {
        this.interactCount = interactCount;
    }
}
