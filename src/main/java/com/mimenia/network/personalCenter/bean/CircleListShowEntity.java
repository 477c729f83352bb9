/*
 * One circle in a list, with read-only fields plus a select flag the screen can toggle.
 * notReviewCount is text, so callers parse it before using it as a number.
 */
package com.mimenia.network.personalCenter.bean;

public class CircleListShowEntity {
    private String classify;
    private String id;
    private String logo;
    private String memberRole;
    private String name;
    private String notReviewCount;
    private String type;
    /**
     * The only field with a setter. It is false by default and is not among the other read-only
     * values.
     */
    private boolean select;

    public String getClassify() {
        return classify;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public String getName() {
        return name;
    }

    public String getNotReviewCount() {
        return notReviewCount;
    }

    public String getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
