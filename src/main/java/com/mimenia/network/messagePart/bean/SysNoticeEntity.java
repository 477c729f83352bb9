/*
 * A system notice row. It adds title, content, sender type and avatar, notice type, read state,
 * relation type, send date, days and id to the shared MessageBaseEntity fields, all as strings.
 * setType only stores the row layout through setTy, so getItemType returns it.
 */
package com.mimenia.network.messagePart.bean;

public class SysNoticeEntity extends MessageBaseEntity {
    private String content;
    private String days;
    private String fromType;
    private String headPortrait;
    private String id;
    private String noticeType;
    /**
     * A string rather than a boolean, so callers compare its text.
     */
    private String readState;
    private String relationType;
    private String sendDate;
    private String title;

    public String getContent() {
        return content;
    }

    public String getDays() {
        return days;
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

    public String getReadState() {
        return readState;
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

    // The row layout, as the notice list names it.
    public void setType(int type) {
        setTy(type);
    }
}
