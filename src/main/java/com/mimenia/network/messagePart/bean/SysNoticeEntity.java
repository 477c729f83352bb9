package com.mimenia.network.messagePart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SysNoticeEntity implements MultiItemEntity {
    private String content;
    private String days;
    private String fromId;
    private String fromName;
    private String fromType;
    private String headPortrait;
    private String id;
    private String noticeType;
    private String official;
    private String readState;
    private String reason;
    private String recipientId;
    private String recipientName;
    private String relationId;
    private String relationName;
    private String relationType;
    private String sendDate;
    private String title;
    private transient int type;

    // Row layout chosen by the list screen, not sent by the server.
    @Override
    public int getItemType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getDays() {
        return days;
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

    public String getId() {
        return id;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getOfficial() {
        return official;
    }

    public String getReadState() {
        return readState;
    }

    public String getReason() {
        return reason;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRelationId() {
        return relationId;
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

    public String getTitle() {
        return title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
