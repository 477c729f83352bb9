package com.mimenia.network.messagePart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The fields the message lists' rows share (pending and handled requests, system notices):
 * who sent it, to whom, about what, and the row layout.
 */
public class MessageBaseEntity implements MultiItemEntity {
    private String fromId;
    private String fromName;
    private String official;
    private String reason;
    private String recipientId;
    private String recipientName;
    private String relationId;
    private String relationName;
    private transient int ty;

    // Row layout chosen by the list screen, not sent by the server.
    @Override
    public int getItemType() {
        return ty;
    }

    public void setTy(int ty) {
        this.ty = ty;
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
}
