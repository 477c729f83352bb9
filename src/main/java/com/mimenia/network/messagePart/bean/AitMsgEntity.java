/*
 * A read-only record of one message tied to a dynamic: the dynamic's id, image and file type, the
 * sender's id, name, type, avatar and official mark, and the send date. Every field is a string,
 * so any parsing or comparison of dates or marks is left to the caller.
 */
package com.mimenia.network.messagePart.bean;

public class AitMsgEntity {
    private String dynamicId;
    private String dynamicImg;
    private String fileType;
    private String fromId;
    private String fromName;
    private String fromType;
    private String headPortrait;
    private String official;
    private String sendDate;

    public String getDynamicId() {
        return dynamicId;
    }

    public String getDynamicImg() {
        return dynamicImg;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFromId() {
        return fromId;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromType() {
        return fromType;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getOfficial() {
        return official;
    }

    public String getSendDate() {
        return sendDate;
    }
}
