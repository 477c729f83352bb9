package com.mimenia.network.companyCenter.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A product media cell. fileType doubles as the row type: "1" image, "2" video (coverUrl is its
 * first frame), "3" add-video cell, "4" add-image cell. productCoverImage marks the cover pick
 * and is local state only.
 */
public class ProductBannerInfo implements MultiItemEntity {
    private String fileUrl;
    private String fileType;
    private String coverUrl;
    private transient boolean productCoverImage;

    @Override
    public int getItemType() {
        return Integer.parseInt(fileType);
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public boolean isProductCoverImage() {
        return productCoverImage;
    }

    public void setProductCoverImage(boolean productCoverImage) {
        this.productCoverImage = productCoverImage;
    }
}
