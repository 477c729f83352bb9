/*
 * A pending request row: MessageBaseEntity's shared fields plus id, creation time, sender avatar
 * and type, all read-only strings.
 */
package com.mimenia.network.messagePart.bean;

public class UserUntreatedEntity extends MessageBaseEntity {
    private String createTime;
    private String fromHeaderImg;
    private String id;
    /**
     * Separate from the row layout, which the base class returns from getItemType.
     */
    private String type;

    public String getCreateTime() {
        return createTime;
    }

    public String getFromHeaderImg() {
        return fromHeaderImg;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
