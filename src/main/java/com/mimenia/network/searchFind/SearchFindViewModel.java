package com.mimenia.network.searchFind;

import android.app.Application;

import com.mvvm.base.AbsViewModel;

/**
 * Thin pass-through to the repository. Every method forwards its arguments unchanged and returns
 * nothing, so results reach callers only through whatever the repository publishes.
 */
public class SearchFindViewModel extends AbsViewModel<SearchFindRepository> {

    public SearchFindViewModel(Application application) {
        super(application);
    }

    /**
     * page and pageSize are forwarded as given. No bounds or defaults are applied here.
     */
    public void getDynamicStateDate(String keyword, int page, int pageSize) {
        mRepository.getDynamicStateDate(keyword, page, pageSize);
    }

    public void gotoLikeDynamicState(String dynaMicId) {
        mRepository.gotoLikeDynamicState(dynaMicId);
    }

    public void getSellProductList(String cityName, String stage, int page, int pageSize) {
        mRepository.getSellProductList(cityName, stage, page, pageSize);
    }

    public void searchCompanyList(String name, String type, String userId, String userType, int page, int pageSize) {
        mRepository.searchCompanyList(name, type, userId, userType, page, pageSize);
    }

    public void searchResultCompanyList(String name, String type, String userId, String userType, int page, int pageSize) {
        mRepository.searchResultCompanyList(name, type, userId, userType, page, pageSize);
    }

    public void getSearchSellProductList(String cityName, String stage, int page, int pageSize) {
        mRepository.getSearchSellProductList(cityName, stage, page, pageSize);
    }

    public void getSearchResultDynamicStateDate(String userId, int page, int pageSize) {
        mRepository.getSearchResultDynamicStateDate(userId, page, pageSize);
    }

    public void gotoLikeDynamicState2(String dynaMicId) {
        mRepository.gotoLikeDynamicState2(dynaMicId);
    }

    public void getSearchResultCompany(String name, String type, String userId, String userType, int page, int pageSize) {
        mRepository.getSearchResultCompany(name, type, userId, userType, page, pageSize);
    }

    public void getSearchSellProduct(String cityName, String stage, int page, int pageSize) {
        mRepository.getSearchSellProduct(cityName, stage, page, pageSize);
    }

    public void getSearchResultAllDynamicStateDate(String userId, int page, int pageSize) {
        mRepository.getSearchResultAllDynamicStateDate(userId, page, pageSize);
    }

    /**
     * The userId is passed straight through. This layer does no null or empty check.
     */
    public void getChinaProvinceData(String userId) {
        mRepository.getChinaProvinceData(userId);
    }

    public void getProvinceCityData(String userId) {
        mRepository.getProvinceCityData(userId);
    }

    public void getChinaProvinceData2(String userId) {
        mRepository.getChinaProvinceData2(userId);
    }

    public void getProvinceCityData2(String userId) {
        mRepository.getProvinceCityData2(userId);
    }

    public void getFindFragmentBannerData() {
        mRepository.getFindFragmentBannerData();
    }
}
