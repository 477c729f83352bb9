/*
 * A handled request row: MessageBaseEntity's shared fields plus creation time, sender avatar,
 * result and type, all read-only strings.
 */
package com.mimenia.network.messagePart.bean;

public class TreatedMessageEntity extends MessageBaseEntity {
    private String createTime;
    private String fromHeaderImg;
    private String result;
    /**
     * Unrelated to the row layout, which comes from the base class through getItemType.
     */
    private String type;

    public String getCreateTime() {
        return createTime;
    }

    public String getFromHeaderImg() {
        return fromHeaderImg;
    }

    public String getResult() {
        return result;
    }

    public String getType() {
        return type;
    }
}
