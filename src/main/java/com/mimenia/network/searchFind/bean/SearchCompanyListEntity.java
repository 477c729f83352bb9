/*
 * Holds a searched company's id, name, logo, introduction and banner list behind getters only.
 * getBanners returns null when no list was set, so code showing the first banner must check for
 * null and empty before indexing.
 */
package com.mimenia.network.searchFind.bean;

import com.mimenia.network.companyCenter.bean.CompanyBannerInfo;
import java.util.List;

/**
 * A company found by search; the first banner is shown.
 */
public class SearchCompanyListEntity {
    private String id;
    private String name;
    private String logo;
    private String introduction;
    private List<CompanyBannerInfo> banners;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<CompanyBannerInfo> getBanners() {
        return banners;
    }
}
