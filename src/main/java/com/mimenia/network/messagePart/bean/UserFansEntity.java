/*
 * One follower entry: sender id, name, avatar, official mark and send date, plus attentionType.
 */
package com.mimenia.network.messagePart.bean;

public class UserFansEntity {
    private String attentionType;
    private String fromId;
    private String fromName;
    private String headPortrait;
    private String official;
    private String sendDate;

    public String getAttentionType() {
        return attentionType;
    }

    /**
     * The only setter, so a row's follow state can change in place while the other fields keep
     * their loaded values.
     */
    public void setAttentionType(String attentionType) {
        this.attentionType = attentionType;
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

    public String getSendDate() {
        return sendDate;
    }
}
