/*
 * Request body that a product editor fills through setters before it is serialized. Banner files
 * and detail files share the ProductBannerInfo type, and contact ids are plain strings.
 */
package com.mimenia.network.companyCenter.bean;

import java.util.List;

/**
 * Body for adding or re-editing a product (company or personal). mainFiles holds the banner
 * images/video, detailFiles the detail images; inquirySwitch "1" means a price is given.
 */
public class AddCompanyProductEntity {
    private String title;
    private List<ProductBannerInfo> mainFiles;
    /**
     * coverImg is a single link string, kept separate from the mainFiles list.
     */
    private String coverImg;
    /**
     * Kept as a string, so callers compare it with "1" as text.
     */
    private String inquirySwitch;
    /**
     * The price is kept as text rather than a number, so no rounding or format change happens
     * here.
     */
    private String price;
    private String introduction;
    private List<ProductBannerInfo> detailFiles;
    /**
     * Set by the editor to the chosen contacts' ids, and stays null if never set.
     */
    private List<String> contactIds;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ProductBannerInfo> getMainFiles() {
        return mainFiles;
    }

    public void setMainFiles(List<ProductBannerInfo> mainFiles) {
        this.mainFiles = mainFiles;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getInquirySwitch() {
        return inquirySwitch;
    }

    public void setInquirySwitch(String inquirySwitch) {
        this.inquirySwitch = inquirySwitch;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<ProductBannerInfo> getDetailFiles() {
        return detailFiles;
    }

    public void setDetailFiles(List<ProductBannerInfo> detailFiles) {
        this.detailFiles = detailFiles;
    }

    public void setContactIds(List<String> contactIds) {
        this.contactIds = contactIds;
    }
}
