/*
 * Issues the search and discovery network requests through the inherited apiService and reports
 * each result by event key rather than by return value. Each method that makes a request builds
 * the call with the current StaticMembers.TOKEN, composes it with RxSchedulers.io_main(),
 * subscribes an RxSubscriber and hands the subscription to addDisposable. On success the
 * subscriber posts the response with postData under one static key and then calls postState("4").
 * On failure, some handlers post a new ReturnResult under the same key and others post nothing.
 * The keys are static and filled in by the constructor, so a repository must be constructed before
 * any key is read, and every instance shares them.
 */
package com.mimenia.network.searchFind;

import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.base.BaseRepository;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.AddressCityEntity;
import com.mimenia.network.bean.FindBannerEntity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.searchFind.bean.ProductCircleEntity;
import com.mimenia.network.searchFind.bean.SearchCompanyListEntity;
import com.mimenia.network.searchFind.bean.SearchDynamicStateEntity;
import com.mimenia.network.utils.StringUtil;

import java.util.List;

/**
 * Repository for the search and discovery screens. Each request method posts a successful response
 * under one of the static event keys below and then calls postState("4"). A failed paged list
 * request posts an empty, unsuccessful result under its key so the list ends its loading; other
 * failures post nothing.
 */
public class SearchFindRepository extends BaseRepository {

    /**
     * Keys under which results are posted. Each stays null until the first SearchFindRepository is
     * constructed, and once set it is never reassigned by this class, so an observer can read a
     * key from the static field at any later time and still match the posts.
     */
    public static String EVENT_KEY_ORGANIZATION_GET_SEARCH_DYNAMIC;
    public static String EVENT_KEY_SEARCHL_DYNAMIC_ADD_LIKE;
    public static String EVENT_KEY_SEARCHL_USER_GET_SELL_PRODUCT_LIST;
    public static String EVENT_KEY_ORGANIZATION_SEARCH_COMPANY_LIST;
    public static String EVENT_KEY_ORGANIZATION_SEARCH_RESULT_COMPANY_LIST;
    public static String EVENT_KEY_SEARCHL_SEARCH_SELL_PRODUCT_LIST;
    public static String EVENT_KEY_ORGANIZATION_GET_SEARCH_RESULT_DYNAMIC;
    public static String EVENT_KEY_SEARCHL_DYNAMIC_ADD_LIKE_2;
    public static String EVENT_KEY_ORGANIZATION_SEARCH_RESULT_COMPANY_ALL;
    public static String EVENT_KEY_SEARCHL_SEARCH_SELL_PRODUCT_ALL;
    public static String EVENT_KEY_ORGANIZATION_GET_SEARCH_RESULT_DYNAMIC_ALL;
    /**
     * The province and city keys come in pairs. getChinaProvinceData and getChinaProvinceData2
     * post under the plain and the _2 province key, and getProvinceCityData and
     * getProvinceCityData2 do the same for the city keys.
     */
    public static String EVENT_KEY_ORGANIZATION_GET_CHINA_PROIVNCE;
    public static String EVENT_KEY_ORGANIZATION_GET_CHINA_PROIVNCE_2;
    public static String EVENT_KEY_ORGANIZATION_GET_PROIVNCE_CITY;
    public static String EVENT_KEY_ORGANIZATION_GET_PROIVNCE_CITY_2;
    public static String EVENT_KEY_ORGANIZATION_GET_FIND_BANNNER_DATA;

    /**
     * Assigns each of the sixteen keys from StringUtil.getEventKey() only while it is still null.
     * The first construction therefore fixes all keys and later instances reuse them; without the
     * null checks every new instance would reassign every key while existing observers still hold
     * the earlier strings.
     */
    public SearchFindRepository() {

        if (EVENT_KEY_ORGANIZATION_GET_SEARCH_DYNAMIC == null) {
            EVENT_KEY_ORGANIZATION_GET_SEARCH_DYNAMIC = StringUtil.getEventKey();
        }
        if (EVENT_KEY_SEARCHL_DYNAMIC_ADD_LIKE == null) {
            EVENT_KEY_SEARCHL_DYNAMIC_ADD_LIKE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_SEARCHL_USER_GET_SELL_PRODUCT_LIST == null) {
            EVENT_KEY_SEARCHL_USER_GET_SELL_PRODUCT_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_ORGANIZATION_SEARCH_COMPANY_LIST == null) {
            EVENT_KEY_ORGANIZATION_SEARCH_COMPANY_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_ORGANIZATION_SEARCH_RESULT_COMPANY_LIST == null) {
            EVENT_KEY_ORGANIZATION_SEARCH_RESULT_COMPANY_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_SEARCHL_SEARCH_SELL_PRODUCT_LIST == null) {
            EVENT_KEY_SEARCHL_SEARCH_SELL_PRODUCT_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_ORGANIZATION_GET_SEARCH_RESULT_DYNAMIC == null) {
            EVENT_KEY_ORGANIZATION_GET_SEARCH_RESULT_DYNAMIC = StringUtil.getEventKey();
        }
        if (EVENT_KEY_SEARCHL_DYNAMIC_ADD_LIKE_2 == null) {
            EVENT_KEY_SEARCHL_DYNAMIC_ADD_LIKE_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_ORGANIZATION_SEARCH_RESULT_COMPANY_ALL == null) {
            EVENT_KEY_ORGANIZATION_SEARCH_RESULT_COMPANY_ALL = StringUtil.getEventKey();
        }
        if (EVENT_KEY_SEARCHL_SEARCH_SELL_PRODUCT_ALL == null) {
            EVENT_KEY_SEARCHL_SEARCH_SELL_PRODUCT_ALL = StringUtil.getEventKey();
        }
        if (EVENT_KEY_ORGANIZATION_GET_SEARCH_RESULT_DYNAMIC_ALL == null) {
            EVENT_KEY_ORGANIZATION_GET_SEARCH_RESULT_DYNAMIC_ALL = StringUtil.getEventKey();
        }
        if (EVENT_KEY_ORGANIZATION_GET_CHINA_PROIVNCE == null) {
            EVENT_KEY_ORGANIZATION_GET_CHINA_PROIVNCE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_ORGANIZATION_GET_CHINA_PROIVNCE_2 == null) {
            EVENT_KEY_ORGANIZATION_GET_CHINA_PROIVNCE_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_ORGANIZATION_GET_PROIVNCE_CITY == null) {
            EVENT_KEY_ORGANIZATION_GET_PROIVNCE_CITY = StringUtil.getEventKey();
        }
        if (EVENT_KEY_ORGANIZATION_GET_PROIVNCE_CITY_2 == null) {
            EVENT_KEY_ORGANIZATION_GET_PROIVNCE_CITY_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_ORGANIZATION_GET_FIND_BANNNER_DATA == null) {
            EVENT_KEY_ORGANIZATION_GET_FIND_BANNNER_DATA = StringUtil.getEventKey();
        }
    }


    /**
     * 获取动态数据
     *
     * @param keyword
     * @param currentPage
     * @param pageSize
     */
    public void getDynamicStateDate(String keyword, int currentPage, int pageSize) {
        // Paging values are sent as strings, so currentPage 2 with pageSize 10 goes out as "2" and
        // "10". The keyword is passed unchanged, and TOKEN is read when this method runs, so a
        // token set later only affects later calls.
        addDisposable(apiService.getDynamicStateDate(StaticMembers.TOKEN, keyword, String.valueOf(currentPage), String.valueOf(pageSize))
                .compose(RxSchedulers.<ReturnResult<List<SearchDynamicStateEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<SearchDynamicStateEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<SearchDynamicStateEntity>> response) {
                        postData(EVENT_KEY_ORGANIZATION_GET_SEARCH_DYNAMIC, response);
                        postState("4");
                    }

                    // Nothing is posted here on failure, unlike getSearchResultDynamicStateDate,
                    // which makes the same request. An observer of
                    // EVENT_KEY_ORGANIZATION_GET_SEARCH_DYNAMIC therefore receives no value for a
                    // failed page.
                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    public void gotoLikeDynamicState(String dynamicStateId) {
    }

    /**
     * 查找供销产品
     *
     * @param prodecutName
     * @param prodecutType
     * @param currentPage
     * @param pageSize
     */
    public void getSellProductList(String prodecutName, String prodecutType, int currentPage, int pageSize) {
        // prodecutName and prodecutType are forwarded as given, and the page values are converted
        // as in getDynamicStateDate, so page 1 of size 20 is sent as "1" and "20".
        addDisposable(apiService.getSellProductList(StaticMembers.TOKEN, prodecutName, prodecutType, String.valueOf(currentPage), String.valueOf(pageSize))
                .compose(RxSchedulers.<ReturnResult<List<ProductCircleEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<ProductCircleEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<ProductCircleEntity>> response) {
                        postData(EVENT_KEY_SEARCHL_USER_GET_SELL_PRODUCT_LIST, response);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // On failure a freshly constructed ReturnResult is posted instead of msg
                        // or code. An observer of this key receives a value whether the request
                        // reached onSuccess or onFailure, and has to tell the two apart from the
                        // posted result itself.
                        postData(EVENT_KEY_SEARCHL_USER_GET_SELL_PRODUCT_LIST, new ReturnResult<>());
                    }
                }));
    }

    /**
     * 查找的企业名录
     *
     * @param currentPage
     * @param pageSize
     * @param orgName
     * @param scope
     * @param orgLocation
     * @param orgMainBusiness
     */
    public void searchCompanyList(String orgName, String scope, String orgLocation, String orgMainBusiness, int currentPage, int pageSize) {
        // searchCompanyList, searchResultCompanyList and getSearchResultCompany send the identical
        // request with identical arguments and differ only in the key they post under. Observers
        // of one key therefore never receive the pages fetched for another.
        addDisposable(apiService.searchCompanyList(StaticMembers.TOKEN, orgName, scope, orgLocation, orgMainBusiness, String.valueOf(currentPage), String.valueOf(pageSize))
                .compose(RxSchedulers.<ReturnResult<List<SearchCompanyListEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<SearchCompanyListEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<SearchCompanyListEntity>> response) {
                        postData(EVENT_KEY_ORGANIZATION_SEARCH_COMPANY_LIST, response);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(EVENT_KEY_ORGANIZATION_SEARCH_COMPANY_LIST, new ReturnResult<>());
                    }
                }));
    }

    /**
     * 查找的结果企业名录
     *
     * @param currentPage
     * @param pageSize
     * @param orgName
     * @param scope
     * @param orgLocation
     * @param orgMainBusiness
     */
    public void searchResultCompanyList(String orgName, String scope, String orgLocation, String orgMainBusiness, int currentPage, int pageSize) {
        // Same company request as searchCompanyList; both the response and the empty result on
        // failure go to EVENT_KEY_ORGANIZATION_SEARCH_RESULT_COMPANY_LIST instead.
        addDisposable(apiService.searchCompanyList(StaticMembers.TOKEN, orgName, scope, orgLocation, orgMainBusiness, String.valueOf(currentPage), String.valueOf(pageSize))
                .compose(RxSchedulers.<ReturnResult<List<SearchCompanyListEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<SearchCompanyListEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<SearchCompanyListEntity>> response) {
                        postData(EVENT_KEY_ORGANIZATION_SEARCH_RESULT_COMPANY_LIST, response);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(EVENT_KEY_ORGANIZATION_SEARCH_RESULT_COMPANY_LIST, new ReturnResult<>());
                    }
                }));
    }

    /**
     * 查找供销产品
     *
     * @param prodecutName
     * @param prodecutType
     * @param currentPage
     * @param pageSize
     */
    public void getSearchSellProductList(String prodecutName, String prodecutType, int currentPage, int pageSize) {
        // Same product request as getSellProductList and getSearchSellProduct. This one posts to
        // EVENT_KEY_SEARCHL_SEARCH_SELL_PRODUCT_LIST, and it also posts the empty ReturnResult
        // there on failure.
        addDisposable(apiService.getSellProductList(StaticMembers.TOKEN, prodecutName, prodecutType, String.valueOf(currentPage), String.valueOf(pageSize))
                .compose(RxSchedulers.<ReturnResult<List<ProductCircleEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<ProductCircleEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<ProductCircleEntity>> response) {
                     // The response is posted before postState("4") is called, matching the order
                     // used by every other handler in this class.
                     postData(EVENT_KEY_SEARCHL_SEARCH_SELL_PRODUCT_LIST, response);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(EVENT_KEY_SEARCHL_SEARCH_SELL_PRODUCT_LIST, new ReturnResult<>());
                    }
                }));
    }

    /**
     * 获取动态数据
     *
     * @param keyword
     * @param currentPage
     * @param pageSize
     */
    public void getSearchResultDynamicStateDate(String keyword, int currentPage, int pageSize) {
        // Same request as getDynamicStateDate, but it posts under
        // EVENT_KEY_ORGANIZATION_GET_SEARCH_RESULT_DYNAMIC, and on failure it also posts an empty
        // ReturnResult under that key.
        addDisposable(apiService.getDynamicStateDate(StaticMembers.TOKEN, keyword, String.valueOf(currentPage), String.valueOf(pageSize))
                .compose(RxSchedulers.<ReturnResult<List<SearchDynamicStateEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<SearchDynamicStateEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<SearchDynamicStateEntity>> response) {
                        postData(EVENT_KEY_ORGANIZATION_GET_SEARCH_RESULT_DYNAMIC, response);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(EVENT_KEY_ORGANIZATION_GET_SEARCH_RESULT_DYNAMIC, new ReturnResult<>());
                    }
                }));
    }

    public void gotoLikeDynamicState2(String dynamicStateId) {

    }

    /**
     * Third caller of the company search, posting to
     * EVENT_KEY_ORGANIZATION_SEARCH_RESULT_COMPANY_ALL. Observers of that key receive both
     * successful pages and the empty result after a failure.
     */
    public void getSearchResultCompany(String orgName, String scope, String orgLocation, String orgMainBusiness, int currentPage, int pageSize) {
        addDisposable(apiService.searchCompanyList(StaticMembers.TOKEN, orgName, scope, orgLocation, orgMainBusiness, String.valueOf(currentPage), String.valueOf(pageSize))
                .compose(RxSchedulers.<ReturnResult<List<SearchCompanyListEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<SearchCompanyListEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<SearchCompanyListEntity>> response) {
                        postData(EVENT_KEY_ORGANIZATION_SEARCH_RESULT_COMPANY_ALL, response);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(EVENT_KEY_ORGANIZATION_SEARCH_RESULT_COMPANY_ALL, new ReturnResult<>());
                    }
                }));
    }

    /**
     * 查找供销产品
     *
     * @param prodecutName
     * @param prodecutType
     * @param currentPage
     * @param pageSize
     */
    public void getSearchSellProduct(String prodecutName, String prodecutType, int currentPage, int pageSize) {
        // Same product request as getSellProductList, posting to
        // EVENT_KEY_SEARCHL_SEARCH_SELL_PRODUCT_ALL.
        addDisposable(apiService.getSellProductList(StaticMembers.TOKEN, prodecutName, prodecutType, String.valueOf(currentPage), String.valueOf(pageSize))
                .compose(RxSchedulers.<ReturnResult<List<ProductCircleEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<ProductCircleEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<ProductCircleEntity>> response) {
                        postData(EVENT_KEY_SEARCHL_SEARCH_SELL_PRODUCT_ALL, response);
                        postState("4");
                    }

                    // This failure handler posts nothing, so a failed request leaves
                    // EVENT_KEY_SEARCHL_SEARCH_SELL_PRODUCT_ALL without a new value, unlike the
                    // two other product methods.
                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * 获取动态数据
     *
     * @param keyword
     * @param currentPage
     * @param pageSize
     */
    public void getSearchResultAllDynamicStateDate(String keyword, int currentPage, int pageSize) {
        // Dynamic-state request posting to EVENT_KEY_ORGANIZATION_GET_SEARCH_RESULT_DYNAMIC_ALL.
        // Like getSearchResultDynamicStateDate, it posts an empty ReturnResult there on failure.
        addDisposable(apiService.getDynamicStateDate(StaticMembers.TOKEN, keyword, String.valueOf(currentPage), String.valueOf(pageSize))
                .compose(RxSchedulers.<ReturnResult<List<SearchDynamicStateEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<SearchDynamicStateEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<SearchDynamicStateEntity>> response) {
                        postData(EVENT_KEY_ORGANIZATION_GET_SEARCH_RESULT_DYNAMIC_ALL, response);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(EVENT_KEY_ORGANIZATION_GET_SEARCH_RESULT_DYNAMIC_ALL, new ReturnResult<>());
                    }
                }));
    }

    /**
     * 获取省的数据
     *
     * @param id
     */
    public void getChinaProvinceData(String id) {
        // The id goes straight to getChinaProvinceCity, the same call that getProvinceCityData
        // uses. Apart from the token, the id is the only input to the request; the method itself
        // only chooses the key the result is posted under.
        addDisposable(apiService.getChinaProvinceCity(StaticMembers.TOKEN, id)
                .compose(RxSchedulers.<ReturnResult<List<AddressCityEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<AddressCityEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<AddressCityEntity>> response) {
                        postData(EVENT_KEY_ORGANIZATION_GET_CHINA_PROIVNCE, response);
                        postState("4");
                    }

                    // Failure posts nothing under the province key, so an observer keeps whatever
                    // value it last received.
                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * 获取省的数据-2
     *
     * @param id
     */
    public void getChinaProvinceData2(String id) {
        // Same call as getChinaProvinceData, posting under the _2 key so that observers of the two
        // keys receive separate results for separate requests.
        addDisposable(apiService.getChinaProvinceCity(StaticMembers.TOKEN, id)
                .compose(RxSchedulers.<ReturnResult<List<AddressCityEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<AddressCityEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<AddressCityEntity>> response) {
                        postData(EVENT_KEY_ORGANIZATION_GET_CHINA_PROIVNCE_2, response);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * 获取市的数据
     *
     * @param id
     */
    public void getProvinceCityData(String id) {
        // Same getChinaProvinceCity call as the province methods, posting under
        // EVENT_KEY_ORGANIZATION_GET_PROIVNCE_CITY.
        addDisposable(apiService.getChinaProvinceCity(StaticMembers.TOKEN, id)
                .compose(RxSchedulers.<ReturnResult<List<AddressCityEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<AddressCityEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<AddressCityEntity>> response) {
                        postData(EVENT_KEY_ORGANIZATION_GET_PROIVNCE_CITY, response);
                        postState("4");
                    }

                    // Failure posts nothing under the city key.
                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * 获取市的数据-2
     *
     * @param id
     */
    public void getProvinceCityData2(String id) {
        // Same call as getProvinceCityData, posting under the _2 city key, so its results stay
        // separate from those of getProvinceCityData.
        addDisposable(apiService.getChinaProvinceCity(StaticMembers.TOKEN, id)
                .compose(RxSchedulers.<ReturnResult<List<AddressCityEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<AddressCityEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<AddressCityEntity>> response) {
                        postData(EVENT_KEY_ORGANIZATION_GET_PROIVNCE_CITY_2, response);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * 获取发现页面轮播图数据
     */
    public void getFindFragmentBannerData() {
        // Takes no input beyond the token. A successful response is posted under the banner key,
        // and the empty onFailure below posts nothing.
        addDisposable(apiService.getFindFragmentBannerData(StaticMembers.TOKEN)
                .compose(RxSchedulers.<ReturnResult<List<FindBannerEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<FindBannerEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<FindBannerEntity>> response) {
                        postData(EVENT_KEY_ORGANIZATION_GET_FIND_BANNNER_DATA, response);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }
}
