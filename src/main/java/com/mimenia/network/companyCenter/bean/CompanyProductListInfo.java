/*
 * Product list row whose only writable field is state. This lets a screen mark a row as on or off
 * the shelf without reloading the list; every other field stays as it was received.
 */
package com.mimenia.network.companyCenter.bean;

/**
 * A product row. state "3"/"4" are set locally after putting on/taking off the shelf.
 */
public class CompanyProductListInfo {
    private String id;
    private String title;
    private String coverImg;
    private String introduction;
    private String inquirySwitch;
    private String price;
    private String reason;
    private String state;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getInquirySwitch() {
        return inquirySwitch;
    }

    public String getPrice() {
        return price;
    }

    public String getReason() {
        return reason;
    }

    public String getState() {
        return state;
    }

    /**
     * Changes only this local copy; nothing here sends the new state to the server.
     */
    public void setState(String state) {
        this.state = state;
    }
}
