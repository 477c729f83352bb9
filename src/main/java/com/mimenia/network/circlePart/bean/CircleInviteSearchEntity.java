/*
 * Holds one search hit for the invite screen. Every field has a setter because the object is
 * filled in locally rather than parsed.
 */
package com.mimenia.network.circlePart.bean;

/**
 * A friend matching the search on the invite page (built locally).
 */
public class CircleInviteSearchEntity {
    private String searchId;
    private String searchName;
    private String searchIv;
    private String searchPhone;
    /**
     * Kept as the string flag it was copied from, not a boolean.
     */
    private String isChoose;
    /**
     * Local selection state; it stays false until setSelect is called.
     */
    private boolean select;

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getSearchIv() {
        return searchIv;
    }

    public void setSearchIv(String searchIv) {
        this.searchIv = searchIv;
    }

    public String getSearchPhone() {
        return searchPhone;
    }

    public void setSearchPhone(String searchPhone) {
        this.searchPhone = searchPhone;
    }

    public String getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(String isChoose) {
        this.isChoose = isChoose;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
