package com.mimenia.network.messagePart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TreatedMessageEntity implements MultiItemEntity {
    private String createTime;
    private String fromHeaderImg;
    private String fromId;
    private String fromName;
    private String official;
    private String reason;
    private String recipientId;
    private String recipientName;
    private String relationId;
    private String relationName;
    private String result;
    private String type;
    private transient int ty;

    // Row layout chosen by the list screen, not sent by the server.
    @Override
    public int getItemType() {
        return ty;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFromHeaderImg() {
        return fromHeaderImg;
    }

    public String getFromId() {
        return fromId;
    }

    public String getFromName() {
        return fromName;
    }

    public String getOfficial() {
        return official;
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

    public String getResult() {
        return result;
    }

    public String getType() {
        return type;
    }

    public void setTy(int ty) {
        this.ty = ty;
    }
}
