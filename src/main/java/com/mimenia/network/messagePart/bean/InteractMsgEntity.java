/*
 * A read-only record of one interaction message. It holds the dynamic it concerns (id, image, file
 * type), the sender (id, name, avatar, official mark), an experience name and position, a related
 * item's name and type, the send date and a type. Every field is a string and has a getter only.
 */
package com.mimenia.network.messagePart.bean;

public class InteractMsgEntity {
    private String dynamicId;
    private String dynamicImg;
    private String experienceName;
    private String fileType;
    private String fromId;
    private String fromName;
    private String headPortrait;
    private String official;
    private String position;
    /**
     * relationName and relationType describe a related item that is separate from the dynamic
     * fields above.
     */
    private String relationName;
    private String relationType;
    private String sendDate;
    private String type;

    public String getDynamicId() {
        return dynamicId;
    }

    public String getDynamicImg() {
        return dynamicImg;
    }

    public String getExperienceName() {
        return experienceName;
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

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getOfficial() {
        return official;
    }

    public String getPosition() {
        return position;
    }

    public String getRelationName() {
        return relationName;
    }

    public String getRelationType() {
        return relationType;
    }

    public String getSendDate() {
        return sendDate;
    }

    public String getType() {
        return type;
    }
}
