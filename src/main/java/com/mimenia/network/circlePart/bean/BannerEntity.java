package com.mimenia.network.circlePart.bean;

import com.mimenia.network.companyCenter.bean.CompanyBannerEntity;

/**
 * Row of the circle banner editor, typed like the company banner rows
 * (1 video, 2 image, 3 add video, 4 add image).
 */
public class BannerEntity extends CompanyBannerEntity {
    public BannerEntity(int itemType, String url, String id) {
        super(itemType, url, id);
    }
}
