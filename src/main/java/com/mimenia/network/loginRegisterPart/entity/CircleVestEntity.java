/*
 * Holds one circle's id, category, logo, member count and name as read-only strings, plus a select
 * flag, the only field with a setter, so a list can mark a row as picked without changing the
 * rest.
 */
package com.mimenia.network.loginRegisterPart.entity;

public class CircleVestEntity {
    private String circleId;
    private String classify;
    private String logo;
    private String memberCount;
    private String name;
    private boolean select;

    public String getCircleId() {
        return circleId;
    }

    public String getClassify() {
        return classify;
    }

    public String getLogo() {
        return logo;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
