/*
 * Gives the search and discovery screens one entry point for their data requests. Each public
 * method passes its arguments unchanged to the same-named method of the repository held by the
 * base class, and returns nothing. The calls cover feed posts and likes, product lists, company
 * searches, province and city lookups and the banner request. No state is kept here, so callers
 * get results by some route other than a return value.
 */
package com.mimenia.network.searchFind;

import android.app.Application;

import com.mvvm.base.AbsViewModel;

public class SearchFindViewModel extends AbsViewModel<SearchFindRepository> {

    public SearchFindViewModel(Application application) {
        super(application);
    }

    /**
     * page and pageSize go through as given; this layer sets no default and does no range check.
     */
    public void getDynamicStateDate(String keyword, int page, int pageSize) {
        mRepository.getDynamicStateDate(keyword, page, pageSize);
    }

    public void gotoLikeDynamicState(String dynaMicId) {
        mRepository.gotoLikeDynamicState(dynaMicId);
    }

    public void getSellProductList(String keyword, String stage, int page, int pageSize) {
        mRepository.getSellProductList(keyword, stage, page, pageSize);
    }

    public void searchCompanyList(String name, String scope, String location, String orgType, int page, int pageSize) {
        mRepository.searchCompanyList(name, scope, location, orgType, page, pageSize);
    }

    public void searchResultCompanyList(String name, String scope, String location, String orgType, int page, int pageSize) {
        mRepository.searchResultCompanyList(name, scope, location, orgType, page, pageSize);
    }

    public void getSearchSellProductList(String keyword, String stage, int page, int pageSize) {
        mRepository.getSearchSellProductList(keyword, stage, page, pageSize);
    }

    public void getSearchResultDynamicStateDate(String keyword, int page, int pageSize) {
        mRepository.getSearchResultDynamicStateDate(keyword, page, pageSize);
    }

    /**
     * Takes the same argument as gotoLikeDynamicState but goes to a separate repository method, so
     * the two are not interchangeable.
     */
    public void gotoLikeDynamicState2(String dynaMicId) {
        mRepository.gotoLikeDynamicState2(dynaMicId);
    }

    public void getSearchResultCompany(String name, String scope, String location, String orgType, int page, int pageSize) {
        mRepository.getSearchResultCompany(name, scope, location, orgType, page, pageSize);
    }

    public void getSearchSellProduct(String keyword, String stage, int page, int pageSize) {
        mRepository.getSearchSellProduct(keyword, stage, page, pageSize);
    }

    public void getSearchResultAllDynamicStateDate(String keyword, int page, int pageSize) {
        mRepository.getSearchResultAllDynamicStateDate(keyword, page, pageSize);
    }

    /**
     * The id is passed straight through. This layer does no null or empty check.
     */
    public void getChinaProvinceData(String id) {
        mRepository.getChinaProvinceData(id);
    }

    public void getProvinceCityData(String id) {
        mRepository.getProvinceCityData(id);
    }

    /**
     * This has the same id-only signature as getChinaProvinceData but goes to its own repository
     * method, so this second province and city pair stays apart from the first.
     */
    public void getChinaProvinceData2(String id) {
        mRepository.getChinaProvinceData2(id);
    }

    public void getProvinceCityData2(String id) {
        mRepository.getProvinceCityData2(id);
    }

    public void getFindFragmentBannerData() {
        mRepository.getFindFragmentBannerData();
    }
}
