/*
 * Wraps the company-center HTTP calls in one repository. Each public method builds a request from
 * its arguments plus the shared StaticMembers.TOKEN (and sometimes StaticMembers.USER_ID), runs it
 * through apiService with the RxSchedulers transformer, and registers the subscription through
 * addDisposable. On success, the whole ReturnResult or ReturnResult2 goes to postData under that
 * method's own static event key, followed by postState("4"). The key is therefore the only thing
 * that tells one method's result from another's. The constructor gives each null key a value from
 * StringUtil.getEventKey(), and the static fields keep those values for every later instance.
 * Failures post nothing; only the front ID-card OCR call logs its error.
 */
package com.mimenia.network.companyCenter;

import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.base.BaseRepository;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.CompanyDepartmentInfo;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.bean.UserInfoEntity;
import com.mimenia.network.companyCenter.bean.AddCompanyProductEntity;
import com.mimenia.network.companyCenter.bean.CommentContent;
import com.mimenia.network.companyCenter.bean.CompanyBannerInfo;
import com.mimenia.network.companyCenter.bean.CompanyBaseInfo;
import com.mimenia.network.companyCenter.bean.CompanyCredentialsInfo;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeDetails;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeInfo;
import com.mimenia.network.companyCenter.bean.CompanyId;
import com.mimenia.network.companyCenter.bean.CompanyProductDetailsEntity;
import com.mimenia.network.companyCenter.bean.CompanyProductListInfo;
import com.mimenia.network.companyCenter.bean.CreateCompanyHomepageInfoEntity;
import com.mimenia.network.companyCenter.bean.DynamicStateDetailsEntity;
import com.mimenia.network.companyCenter.bean.DynamicStateEntity;
import com.mimenia.network.companyCenter.bean.EditSaveEmployeeInfo;
import com.mimenia.network.companyCenter.bean.EmployeeClassify;
import com.mimenia.network.companyCenter.bean.Feed;
import com.mimenia.network.companyCenter.bean.IdCardFrontInfoEntity;
import com.mimenia.network.companyCenter.bean.IdCardReverseInfoEntity;
import com.mimenia.network.companyCenter.bean.LicenseInfoEntity;
import com.mimenia.network.companyCenter.bean.ProductBaseInfo;
import com.mimenia.network.companyCenter.bean.SelectCompanyEmployee;
import com.mimenia.network.companyCenter.bean.StateEntity;
import com.mimenia.network.companyCenter.bean.SubmitRealNameAuthEntity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.searchFind.bean.IsCompanyAdminEntity;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.StringUtil;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Extends BaseRepository, which supplies apiService, addDisposable, postData and postState; none
 * of them is defined in this class. Every EVENT_KEY field is a public static String that starts as
 * null and is filled in by the constructor. Code that reads a key before any instance has been
 * built therefore gets null, and a listener registered with that null would not match the key
 * later posted under.
 */
public class CompanyCenterRepository extends BaseRepository {

    //0 .获取OSS上传凭证
    public static String EVENT_KEY_USER_GET_OSS_TOKEN;
    /**
     * Requests an OSS upload token for the given key. getOSSuploadToken2 and getOSSuploadToken5
     * call the same apiService method with the same arguments and differ only in the event key
     * they post under. Results for different callers thus arrive under different keys even when
     * the requests are identical.
     */
    public void getOSSuploadToken(String key) {
        addDisposable(apiService.getOSSuploadToken(StaticMembers.TOKEN, key)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<OssToken>>() {
                    @Override
                    public void onSuccess(ReturnResult<OssToken> t) {
                        // Posts the whole ReturnResult wrapper rather than the OssToken inside it,
                        // so the receiver has to unwrap it. Every success handler in this class
                        // follows the same order: data first, then state "4".
                        postData(EVENT_KEY_USER_GET_OSS_TOKEN,t);
                        postState("4");
                    }
                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));

    }

    //00 .获取OSS上传凭证
    public static String EVENT_KEY_USER_GET_OSS_TOKEN_2;
    /**
     * Same request as getOSSuploadToken; the result goes to EVENT_KEY_USER_GET_OSS_TOKEN_2
     * instead, which the constructor assigns near its start.
     */
    public void getOSSuploadToken2(String key) {
        addDisposable(apiService.getOSSuploadToken(StaticMembers.TOKEN, key)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<OssToken>>() {
                    @Override
                    public void onSuccess(ReturnResult<OssToken> t) {
                        // A listener that waits on the first OSS key never sees this result,
                        // because the key strings differ once the constructor has assigned them.
                        postData(EVENT_KEY_USER_GET_OSS_TOKEN_2,t);
                        postState("4");
                    }
                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));

    }

    //000 .获取OSS上传凭证
    public static String EVENT_KEY_USER_GET_OSS_TOKEN_5;
    /**
     * Third copy of the OSS token request, posting under EVENT_KEY_USER_GET_OSS_TOKEN_5. That key
     * is assigned late in the constructor, but still before any instance method can run.
     */
    public void getOSSuploadToken5(String key) {
        addDisposable(apiService.getOSSuploadToken(StaticMembers.TOKEN, key)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<OssToken>>() {
                    @Override
                    public void onSuccess(ReturnResult<OssToken> t) {
                        postData(EVENT_KEY_USER_GET_OSS_TOKEN_5,t);
                        postState("4");
                    }
                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));

    }

    //1.获取用户信息
    public static String EVENT_KEY_USER_GET_PERSONAL_INFO;
    /**
     * Loads user details using both StaticMembers.TOKEN and StaticMembers.USER_ID, read when the
     * method runs, so both must already be set. UserInfoDetailsEntity is not imported, so by
     * Java's rules it resolves from this same package.
     */
    public void getUserInfoDetails(){
        addDisposable(apiService.getUserInfoDetails(StaticMembers.TOKEN, StaticMembers.USER_ID)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<UserInfoDetailsEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<UserInfoDetailsEntity> t) {
                            // The posted value is ReturnResult<UserInfoDetailsEntity>; listeners
                            // on EVENT_KEY_USER_GET_PERSONAL_INFO must cast to that type.
                            postData(EVENT_KEY_USER_GET_PERSONAL_INFO,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //2.修改用户信息
    public static String EVENT_KEY_USER_INFO_CHANGE;
    /**
     * Sends jsonContent exactly as given as the request body; the string is not parsed or checked
     * in this method. The user being changed is always StaticMembers.USER_ID, never a parameter.
     */
    public void changUserInfoDetials(String jsonContent){
        // Logs the full JSON payload under the tag change_user_info before the request is built.
        LogUtil.d("change_user_info",jsonContent);
        // OkHttp's RequestBody.create(MediaType, String) encodes the string with the charset named
        // in the media type, UTF-8 here. Because the media type text is a fixed valid value,
        // MediaType.parse returns a non-null type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonContent);
        addDisposable(apiService.changUserInfoDetails(StaticMembers.TOKEN, StaticMembers.USER_ID,body)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            // The response type is ReturnResult2, which carries no typed payload
                            // parameter, unlike the read calls that use ReturnResult<T>.
                            postData(EVENT_KEY_USER_INFO_CHANGE,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }


    //3.创建公司
    public static String EVENT_KEY_ORGANIZATION_CREAT_COMPANG;
    /**
     * Creates a company from a JSON string the caller has already built. It is wrapped in the same
     * UTF-8 JSON RequestBody as changUserInfoDetials but without logging, and the request carries
     * only the token, not USER_ID.
     */
    public void createCompany(String companyCreateInfo){
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), companyCreateInfo);
        addDisposable(apiService.createCompany(StaticMembers.TOKEN,body)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<CompanyId>>() {
                    @Override
                    public void onSuccess(ReturnResult<CompanyId> t) {
                            // On success the posted ReturnResult<CompanyId> carries the id the
                            // server returned for the new company; listeners read it from there.
                            postData(EVENT_KEY_ORGANIZATION_CREAT_COMPANG,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //3.1获取公司基本信息
    public static String EVENT_KEY_ORGANIZATION_GET_BASE_INFO;
    /**
     * Fetches base info for one company id. getOrganizationBaseInfo2 hits the same endpoint but
     * posts under EVENT_KEY_ORGANIZATION_GET_BASE_INFO_2, so two callers can load the same data
     * and each receive only the result on its own key.
     */
    public void getOrganizationBaseInfo(String id){
        addDisposable(apiService.getOrganizationBaseInfo(StaticMembers.TOKEN,id)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<CompanyBaseInfo>>() {
                    @Override
                    public void onSuccess(ReturnResult<CompanyBaseInfo> t) {
                            postData(EVENT_KEY_ORGANIZATION_GET_BASE_INFO,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //3.2获取公司基本信息
    public static String EVENT_KEY_ORGANIZATION_GET_BASE_INFO_2;
    /**
     * Identical to getOrganizationBaseInfo apart from the event key used in onSuccess.
     */
    public void getOrganizationBaseInfo2(String id){
        addDisposable(apiService.getOrganizationBaseInfo(StaticMembers.TOKEN,id)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<CompanyBaseInfo>>() {
                    @Override
                    public void onSuccess(ReturnResult<CompanyBaseInfo> t) {
                            postData(EVENT_KEY_ORGANIZATION_GET_BASE_INFO_2,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }


    //3.3修改公司基本信息
    public static String EVENT_KEY_ORGANIZATION_CHANG_BASE_INFO;
    /**
     * Sends logo and info as separate arguments after the company id, in that order. Nothing is
     * wrapped as JSON here, unlike createCompany, and neither value is checked for null or empty.
     */
    public void changCompanyBaseInfo(String compamyId,String logo,String info){
        addDisposable(apiService.changCompanyBaseInfo(StaticMembers.TOKEN,compamyId,logo,info)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_CHANG_BASE_INFO,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }


    //3.4添加轮播图
    public static String EVENT_KEY_ORGANIZATION_ADD_BANNER;
    /**
     * Forwards all four arguments in the order they arrive. bannerType is a free string passed
     * through unchanged, and the same string form is what getCompanyBanner filters on.
     */
    public void addCompanyBanner(String companyId,String bannerUrl,String coverUrl,String bannerType){
        addDisposable(apiService.addCompanyBanner(StaticMembers.TOKEN,companyId,bannerUrl,coverUrl,bannerType)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_ADD_BANNER,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //3.5获取轮播图
    public static String EVENT_KEY_ORGANIZATION_GET_BANNER;
    /**
     * Lists one company's banners of one type. getCompanyBannerImage makes exactly this call with
     * the same two arguments; only the key its result is posted under differs.
     */
    public void getCompanyBanner(String companyId,String bannerType){
        addDisposable(apiService.getCompanyBanner(StaticMembers.TOKEN,companyId,bannerType)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<CompanyBannerInfo>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CompanyBannerInfo>> t) {
                            // Posts ReturnResult<List<CompanyBannerInfo>> as a whole, list wrapper
                            // included.
                            postData(EVENT_KEY_ORGANIZATION_GET_BANNER,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //3.6删除轮播图
    public static String EVENT_KEY_ORGANIZATION_DETELE_BANNER;
    /**
     * Deletes a banner by its id alone; no company id or banner type is sent with the request.
     */
    public void deleteCompanyBanner(String bannerId){
        addDisposable(apiService.deleteCompanyBanner(StaticMembers.TOKEN,bannerId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_DETELE_BANNER,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }


    //3.7获取轮播图 顶部
    public static String EVENT_KEY_ORGANIZATION_GET_BANNER_IMAGE;
    /**
     * Same request as getCompanyBanner. Its separate key lets two banner lists of different types
     * be requested at the same time, each result reaching only the listener on its own key.
     */
    public void getCompanyBannerImage(String companyId,String bannerType){
        addDisposable(apiService.getCompanyBanner(StaticMembers.TOKEN,companyId,bannerType)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<CompanyBannerInfo>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CompanyBannerInfo>> t) {
                            postData(EVENT_KEY_ORGANIZATION_GET_BANNER_IMAGE,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //3.7.1获取整个获取轮播图
    public static String EVENT_KEY_ORGANIZATION_GET_BANNER_WHOLE;
    /**
     * Uses a separate apiService endpoint that takes only the company id and no banner type
     * argument. It posts the same List<CompanyBannerInfo> shape as the type-filtered calls.
     */
    public void getCompanyBannerWhole(String companyId){
        addDisposable(apiService.getCompanyBannerWhole(StaticMembers.TOKEN,companyId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<CompanyBannerInfo>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CompanyBannerInfo>> t) {
                            postData(EVENT_KEY_ORGANIZATION_GET_BANNER_WHOLE,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //3.8获取公司员工列表
    public static String EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST;
    /**
     * Passes an empty string as the state argument. getCompanyEmployeeList2 and the
     * getCompanyEmployeeListAC variants call the same endpoint with a state chosen by the caller.
     */
    public void getCompanyEmployeeList(String companyId){
        addDisposable(apiService.getCompanyEmployeeList(StaticMembers.TOKEN,companyId,"")
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<CompanyEmployeeInfo>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CompanyEmployeeInfo>> t) {
                            postData(EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //3.8.1按状态获取公司员工列表
    public static String EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST_2;
    /**
     * Same endpoint as getCompanyEmployeeList, but the caller supplies state. For example, passing
     * "" here reproduces that method's request exactly, with the result posted under the _2 key
     * instead.
     */
    public void getCompanyEmployeeList2(String companyId,String state){
        addDisposable(apiService.getCompanyEmployeeList(StaticMembers.TOKEN,companyId,state)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<CompanyEmployeeInfo>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CompanyEmployeeInfo>> t) {
                            postData(EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST_2,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //3.89.添加企业联系人
    public static String EVENT_KEY_ORGANIZATION_ADD_COMPANY_CONTACTS;
    /**
     * The apiService request carries the token and the conmpanyIds string. conmpanyIds is
     * forwarded unchanged, so whatever list format the caller builds is what gets sent.
     */
    public void addCompanyContacts(String companyId,String conmpanyIds){
        addDisposable(apiService.addCompanyContacts(StaticMembers.TOKEN,conmpanyIds)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_ADD_COMPANY_CONTACTS,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //3.9获取企业联系人
    public static String EVENT_KEY_ORGANIZATION_GET_COMPANY_CONTACTS_LIST;
    /**
     * Loads a company's contacts as CompanyEmployeeInfo items, the same element type the employee
     * lists use. initGetCompanyContactsEdit makes the identical call under its own key.
     */
    public void initGetCompanyContacts(String companyId){
        addDisposable(apiService.getetCompanyContacts(StaticMembers.TOKEN,companyId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<CompanyEmployeeInfo>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CompanyEmployeeInfo>> t) {
                            // Listeners for contacts and for employee lists receive the same
                            // generic type, so they are told apart only by key.
                            postData(EVENT_KEY_ORGANIZATION_GET_COMPANY_CONTACTS_LIST,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }


    //3.10添加公司证书 荣誉
    public static String EVENT_KEY_ORGANIZATION_ADD_COMPANY_CREDENTIALS;
    /**
     * Argument order differs from this method's signature: apiService.addCompanyCredential
     * receives certifType before cerfitUrl. Callers of this method pass the URL second and the
     * type third, and the method swaps them when forwarding.
     */
    public void addCompanyCredential(String companyId,String cerfitUrl,String certifType){
        addDisposable(apiService.addCompanyCredential(StaticMembers.TOKEN,companyId,certifType,cerfitUrl)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_ADD_COMPANY_CREDENTIALS,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //3.11 获取公司证书资质
    public static String EVENT_KEY_ORGANIZATION_GET_COMPANY_CREDENTIALS_APTITUDE;
        /**
         * Fetches credentials with the fixed type string "1". getCompanyHonor calls the same
         * endpoint with "2", so that type string is the only difference between the two requests.
         */
        public void getCompanyAptitude(String companyId){
            addDisposable(apiService.getCompanyCredential(StaticMembers.TOKEN,companyId,"1")
                    .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<CompanyCredentialsInfo>>>() {
                        @Override
                        public void onSuccess(ReturnResult<List<CompanyCredentialsInfo>> t) {
                                // Posted under the aptitude key, separate from the honor key, so a
                                // page can request both lists and keep them apart.
                                postData(EVENT_KEY_ORGANIZATION_GET_COMPANY_CREDENTIALS_APTITUDE,t);
                                postState("4");
                        }
                        @Override
                        public void onFailure(String msg, int code) {
                        }
                    }));
        }

    //3.12 获取公司证书荣誉
    public static String EVENT_KEY_ORGANIZATION_GET_COMPANY_CREDENTIALS_HONOR;
        /**
         * Same call as getCompanyAptitude with type "2"; the result goes to the honor key.
         */
        public void getCompanyHonor(String companyId){
            addDisposable(apiService.getCompanyCredential(StaticMembers.TOKEN,companyId,"2")
                    .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<CompanyCredentialsInfo>>>() {
                        @Override
                        public void onSuccess(ReturnResult<List<CompanyCredentialsInfo>> t) {
                                postData(EVENT_KEY_ORGANIZATION_GET_COMPANY_CREDENTIALS_HONOR,t);
                                postState("4");
                        }

                        @Override
                        public void onFailure(String msg, int code) {

                        }
                    }));
        }

    //3.13 删除公司证书
    public static String EVENT_KEY_ORGANIZATION_DETELE_COMPANY_CREDENTIALS;
    /**
     * Deletes one credential by its id. No type is sent, so the same call serves entries from both
     * the "1" and the "2" lists, since both arrive as CompanyCredentialsInfo.
     */
    public void deleteCompanyCerdentials(String certifId){
        addDisposable(apiService.deleteCompanyCerdentials(StaticMembers.TOKEN,certifId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_DETELE_COMPANY_CREDENTIALS,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }



    //4.获取企业联系人
    public static String EVENT_KEY_ORGANIZATION_GET_COMPANY_CONTACTS_LIST_EDIT;
    /**
     * Repeats initGetCompanyContacts' request to getetCompanyContacts with the same company id;
     * only the posting key differs.
     */
    public void initGetCompanyContactsEdit(String companyId){
        addDisposable(apiService.getetCompanyContacts(StaticMembers.TOKEN,companyId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<CompanyEmployeeInfo>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CompanyEmployeeInfo>> t) {
                            postData(EVENT_KEY_ORGANIZATION_GET_COMPANY_CONTACTS_LIST_EDIT,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //5.删除企业联系人
    public static String EVENT_KEY_ORGANIZATION_DELETE_COMPANY_CONTACT;
    /**
     * Removes a contact by the single id given; the request carries no company id.
     */
    public void deleteCompanyContacts(String id){
        addDisposable(apiService.deleteCompanyContacts(StaticMembers.TOKEN,id)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_DELETE_COMPANY_CONTACT,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }


    //6.发布企业动态
    public static String EVENT_KEY_ORGANIZATION_PUBLISH_COMPANY_DYNAMIC;
    /**
     * Passes the Feed object itself to apiService instead of a prebuilt RequestBody, so turning it
     * into request content is left to apiService. The company id goes alongside it as a separate
     * argument.
     */
    public void publishCompanyFeed(String companyId, Feed feed){
        addDisposable(apiService.publishCompanyFeed(StaticMembers.TOKEN,companyId,feed)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_PUBLISH_COMPANY_DYNAMIC,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //7.获取企业动态
    public static String EVENT_KEY_ORGANIZATION_GET_COMPANY_DYNAMIC;
    /**
     * page and pageSize are converted to strings before sending: page 2 with pageSize 20 becomes
     * "2" and "20". keyword is forwarded unchanged, and neither page value is range-checked in
     * this method.
     */
    public void getCompanyDynamicStateDate(String companyId,String keyword,int page,int pageSize){
        addDisposable(apiService.getCompanyDynamicStateDate(StaticMembers.TOKEN,companyId,keyword,String.valueOf(page),String.valueOf(pageSize))
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<DynamicStateEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<DynamicStateEntity>> t) {
                            // Each page arrives as its own ReturnResult<List<DynamicStateEntity>>
                            // under the same key. A listener that loads several pages has to
                            // combine them itself.
                            postData(EVENT_KEY_ORGANIZATION_GET_COMPANY_DYNAMIC,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }


    //8.获取企业动态详情
    public static String EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_DETAILS;
    /**
     * Loads one dynamic state by its id; the result type DynamicStateDetailsEntity is distinct
     * from the list item type DynamicStateEntity.
     */
    public void getCompanyDynamicStateDetails(String dynamicStateId){
        addDisposable(apiService.getCompanyDynamicStateDetails(StaticMembers.TOKEN,dynamicStateId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicStateDetailsEntity> t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_DETAILS,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //9.删除企业动态
    public static String EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_DELETE;
    /**
     * Deletes a dynamic state by id; the request carries no company id.
     */
    public void deleteCompanyDynamicState(String dynamicStateId){
        addDisposable(apiService.deleteCompanyDynamicState(StaticMembers.TOKEN,dynamicStateId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_DELETE,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //10.添加企业动态评价
    public static String EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_ADD_COMMENT;
    /**
     * The comment text is sent as a plain string argument next to the dynamic state id, not as a
     * JSON body.
     */
    public void addDynamicStateComment(String dynamicStateId,String comment){
        addDisposable(apiService.addDynamicStateComment(StaticMembers.TOKEN,dynamicStateId,comment)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_ADD_COMMENT,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //10.1.获取企业动态评论数据
    public static String EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_GET_COMMENT;
    /**
     * Returns every comment for one dynamic state id as a List<CommentContent>; this method takes
     * no page or page-size arguments.
     */
    public void getCompanyDynamicStateComment(String dynamicStateId){
        addDisposable(apiService.getCompanyDynamicStateComment(StaticMembers.TOKEN,dynamicStateId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<CommentContent>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CommentContent>> t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_GET_COMMENT,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }



    //10.1.1删除评论
    public static String EVENT_KEY_ORGANIZATION_DYNAMIC_COMMENT_DELETE;
    /**
     * Deletes by a single id; the dynamic state the comment belongs to is not sent.
     */
    public void deleteDynamicStateComment(String id){
        addDisposable(apiService.deleteDynamicStateComment(StaticMembers.TOKEN,id)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_DYNAMIC_COMMENT_DELETE,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //10.4.企业动态置顶
    public static String EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_ADD_STICK;
    /**
     * Unlike the delete and comment calls beside it, which return ReturnResult2, this one returns
     * ReturnResult<StateEntity>, so the success handler receives a StateEntity payload.
     */
    public void gotoStickDynamicState(String dynamicStateId){
        addDisposable(apiService.gotoStickDynamicState(StaticMembers.TOKEN,dynamicStateId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<StateEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<StateEntity> t) {
                            // Posts the StateEntity wrapper under the stick key, not under any of
                            // the dynamic-state list keys.
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_ADD_STICK,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }



    //11.营业执照ocr识别
    public static String EVENT_KEY_ORGANIZATION_COMPANY_GET_LICENSE_INFO;
    /**
     * Passes an image URL rather than image bytes, so the image must already be reachable at that
     * URL before this call. The recognised fields come back as a LicenseInfoEntity.
     */
    public void ocrDetectionBusinessLicense(String url){
        addDisposable(apiService.ocrDetectionBusinessLicense(StaticMembers.TOKEN,url)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<LicenseInfoEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<LicenseInfoEntity> t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_GET_LICENSE_INFO,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //12.获取ocr识别法人身份证正面
    public static String EVENT_KEY_ORGANIZATION_COMPANY_OCR_ID_CARD_FRONT;
    /**
     * Runs OCR on the front side of an ID card given by URL; the result is an
     * IdCardFrontInfoEntity.
     */
    public void ocrIdentityFront(String frontUrl){
        addDisposable(apiService.ocrIdentityFront(StaticMembers.TOKEN,frontUrl)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<IdCardFrontInfoEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<IdCardFrontInfoEntity> t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_OCR_ID_CARD_FRONT,t);
                            postState("4");
                    }

                    // This is the only onFailure in the class that does anything: it writes msg to
                    // the log under the createCompamy tag. Every other failure handler is empty.
                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtil.d("createCompamy",msg+"--code");
                    }
                }));
    }

    //13.获取ocr识别法人身份证反面
    public static String EVENT_KEY_ORGANIZATION_COMPANY_OCR_ID_CARD_REVERSE;
    /**
     * Back-side counterpart of ocrIdentityFront, returning IdCardReverseInfoEntity; its failure
     * handler is empty.
     */
    public void ocrIdentityReverse(String reverseUrl){
        addDisposable(apiService.ocrIdentityReverse(StaticMembers.TOKEN,reverseUrl)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<IdCardReverseInfoEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<IdCardReverseInfoEntity> t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_OCR_ID_CARD_REVERSE,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }


    //14.发送验证码
    public static String EVENT_KEY_ORGANIZATION_COMPANY_OCR_SMS;
    /**
     * Unlike every other call in this class, it sends no StaticMembers.TOKEN, only the phone
     * number and verification id, to apiService.sendMessageVerification.
     */
    public void sendSmsVerification(String phoneNo,String verificationId){
        addDisposable(apiService.sendMessageVerification(phoneNo,verificationId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_OCR_SMS,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //15.创建公司首页
    public static String EVENT_KEY_ORGANIZATION_COMPANY_CREATE_HOMPAGE;
    /**
     * Passes the CreateCompanyHomepageInfoEntity object directly. The success payload is a
     * CompanyId, the same type createCompany returns.
     */
    public void createCompanyHomepage(CreateCompanyHomepageInfoEntity createCompanyHomepageInfo){
        addDisposable(apiService.createCompanyHomepage(StaticMembers.TOKEN,createCompanyHomepageInfo)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<CompanyId>>() {
                    @Override
                    public void onSuccess(ReturnResult<CompanyId> t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_CREATE_HOMPAGE,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //16.实名认证
    public static String EVENT_KEY_USER_SUBMIT_REAL_NAME_AUTH;
    /**
     * Submits the real-name data for whichever user id StaticMembers.USER_ID holds when the method
     * runs; the user is not a parameter.
     */
    public void submitRealNameAuth(SubmitRealNameAuthEntity submitRealNameAuth){
        addDisposable(apiService.submitRealNameAuth(StaticMembers.TOKEN,StaticMembers.USER_ID,submitRealNameAuth)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_USER_SUBMIT_REAL_NAME_AUTH,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //17.修改公司首页
    public static String EVENT_KEY_ORGANIZATION_COMPANY_CHANG_HOMPAGE;
    /**
     * Reuses CreateCompanyHomepageInfoEntity as the update payload, with the company id passed
     * separately as the target.
     */
    public void changCompanyHomepage(String companyId,CreateCompanyHomepageInfoEntity updateCompanyHomepageInfo){
        addDisposable(apiService.changCompanyHomepage(StaticMembers.TOKEN,companyId,updateCompanyHomepageInfo)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<CompanyId>>() {
                    @Override
                    public void onSuccess(ReturnResult<CompanyId> t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_CREATE_HOMPAGE,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //18.获取公司部门
    public static String EVENT_KEY_ORGANIZATION_COMPANY_GET_DEPARTMENT_LIST;
    /**
     * Lists a company's departments as CompanyDepartmentInfo, a bean from com.mimenia.network.bean
     * rather than this package's bean subpackage.
     */
    public void getCompanyDepartmentList(String companyId){
        addDisposable(apiService.getCompanyDepartmentList(StaticMembers.TOKEN,companyId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<CompanyDepartmentInfo>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CompanyDepartmentInfo>> t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_GET_DEPARTMENT_LIST,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }


    //19.添加公司部门
    public static String EVENT_KEY_ORGANIZATION_COMPANY_ADD_DEPARTMENT;
    /**
     * Sends the department name as a plain string; nothing in this method checks for an empty name
     * or a name that already exists.
     */
    public void addCompanyDepartment(String companyId,String departmentName){
        addDisposable(apiService.addCompanyDepartment(StaticMembers.TOKEN,companyId,departmentName)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_ADD_DEPARTMENT,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //20.删除公司部门
    public static String EVENT_KEY_ORGANIZATION_COMPANY_DELETE_DEPARTMENT;
    /**
     * Deletes a department by its id only.
     */
    public void deleteCompanyDepartment(String departmentId){
        addDisposable(apiService.deleteCompanyDepartment(StaticMembers.TOKEN,departmentId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_DELETE_DEPARTMENT,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //21.修改员工部门名字信息
    public static String EVENT_KEY_ORGANIZATION_COMPANY_CHANGE_EMPLOYEE_INFO;
    /**
     * EditSaveEmployeeInfo is also the payload of addCompanyEmployee and
     * sendInviteEmployeeAddCompany. Here it is paired with an employee id, while those two pair it
     * with a company id.
     */
    public void changeCompanyEmployeeInfo(String EmployeeId, EditSaveEmployeeInfo changeInfo){
        addDisposable(apiService.changeCompanyEmployeeInfo(StaticMembers.TOKEN,EmployeeId,changeInfo)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_CHANGE_EMPLOYEE_INFO,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //22.获取添加员工列表
    public static String EVENT_KEY_ORGANIZATION_COMPANY_SELECT_EMPLOYEE_LIST;
    /**
     * Sends StaticMembers.USER_ID, the phoneBook string and the company id together. phoneBook is
     * passed through unchanged in whatever format the caller built.
     */
    public void getCompanyEmployeeSelectList(String phoneBook,String companyId){
        addDisposable(apiService.getCompanyEmployeeSelectList(StaticMembers.TOKEN,StaticMembers.USER_ID,phoneBook,companyId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<SelectCompanyEmployee>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<SelectCompanyEmployee>> t) {
                            // Posts the selectable people as List<SelectCompanyEmployee>, a
                            // different element type from the CompanyEmployeeInfo lists.
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_SELECT_EMPLOYEE_LIST,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //23.添加员工
    public static String EVENT_KEY_ORGANIZATION_COMPANY_ADD_EMPLOYEE;
    /**
     * Adds an employee to the company named by companyId using the EditSaveEmployeeInfo payload.
     */
    public void addCompanyEmployee(String companyId, EditSaveEmployeeInfo companyEmployeeInfo){
        addDisposable(apiService.addCompanyEmployee(StaticMembers.TOKEN,companyId,companyEmployeeInfo)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_ADD_EMPLOYEE,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //24.任职申请
    public static String EVENT_KEY_ORGANIZATION_COMPANY_INCUMBENCY_AUTH;
    /**
     * Sends only the employee id with the token; the company is not named in the request.
     */
    public void incumbencyCertificationCompanyEmployee(String EmployeeId){
        addDisposable(apiService.incumbencyCertificationCompanyEmployee(StaticMembers.TOKEN,EmployeeId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_INCUMBENCY_AUTH,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }


    //25.获取好友信息
    public static String EVENT_KEY_ORGANIZATION_GET_FRIENDS_INFO_BY_PHONE;
    /**
     * Looks up one user by phone number alongside StaticMembers.USER_ID. The result is a single
     * UserInfoEntity, not a list.
     */
    public void getFriendsInfoByPhone(String phoneNum){
        addDisposable(apiService.getFriendsInfoByPhone(StaticMembers.TOKEN,StaticMembers.USER_ID,phoneNum)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<UserInfoEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<UserInfoEntity> t) {
                            postData(EVENT_KEY_ORGANIZATION_GET_FRIENDS_INFO_BY_PHONE,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //27.离职申请
    public static String EVENT_KEY_ORGANIZATION_COMPANY_DIMISSION_AUTH;
    /**
     * dimissionTime is a string forwarded as is; no date parsing or format check happens before
     * sending.
     */
    public void dimissionEmployeeCompany(String EmployeeId,String dimissionTime){
        addDisposable(apiService.dimissionEmployeeCompany(StaticMembers.TOKEN,EmployeeId,dimissionTime)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_DIMISSION_AUTH,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //28.发送邀请信息
    public static String EVENT_KEY_ORGANIZATION_COMPANY_INVITE_EMPLOYEE_JOIN;
    /**
     * Sends an invitation for the given company with the same EditSaveEmployeeInfo shape used when
     * adding an employee directly.
     */
    public void sendInviteEmployeeAddCompany(String companyId, EditSaveEmployeeInfo employeeInfo){
        addDisposable(apiService.sendInviteEmployeeAddCompany(StaticMembers.TOKEN,companyId,employeeInfo)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_INVITE_EMPLOYEE_JOIN,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //26.添加企业产品
    public static String EVENT_KEY_ORGANIZATION_COMPANY_ADD_PRODUCT;
    /**
     * Returns ProductBaseInfo on success. saveEditCompanyProduct sends exactly the same
     * apiService.addCompanyProduct request, so the server receives identical calls; only the local
     * event key tells them apart.
     */
    public void addCompanyProduct(String companyId, AddCompanyProductEntity addInfoEntity){
        addDisposable(apiService.addCompanyProduct(StaticMembers.TOKEN,companyId,addInfoEntity)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<ProductBaseInfo>>() {
                    @Override
                    public void onSuccess(ReturnResult<ProductBaseInfo> t) {
                            // The ProductBaseInfo inside the posted result is what identifies the
                            // created product to the listener.
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_ADD_PRODUCT,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }


    //26.1保存修改企业产品
    public static String EVENT_KEY_ORGANIZATION_COMPANY_SAVE_EDIT_PRODUCT;
    /**
     * Same request as addCompanyProduct, including the endpoint; the result goes to
     * EVENT_KEY_ORGANIZATION_COMPANY_SAVE_EDIT_PRODUCT.
     */
    public void saveEditCompanyProduct(String companyId, AddCompanyProductEntity addInfoEntity){
        addDisposable(apiService.addCompanyProduct(StaticMembers.TOKEN,companyId,addInfoEntity)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<ProductBaseInfo>>() {
                    @Override
                    public void onSuccess(ReturnResult<ProductBaseInfo> t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_SAVE_EDIT_PRODUCT,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //27.获取列表数据
    public static String EVENT_KEY_ORGANIZATION_COMPANY_PRODUCT_LIST_DATA;
    /**
     * classify is forwarded unchanged, and the page values become strings: page 1 with pageSize 10
     * is sent as "1" and "10".
     */
    public void getCompanyProductListData(String companyId,String classify,int page,int pageSize){
        addDisposable(apiService.getCompanyProductListData(StaticMembers.TOKEN,companyId,classify,String.valueOf(page),String.valueOf(pageSize))
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<CompanyProductListInfo>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CompanyProductListInfo>> t) {
                            // As with the dynamic-state list, each page is posted separately under
                            // one key, and combining pages is up to the receiver.
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_PRODUCT_LIST_DATA,t);
                            postState("4");
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    //28.获取产品详情
    public static String EVENT_KEY_ORGANIZATION_COMPANY_GET_PRODUCT_DETAILS;
    /**
     * Loads one product by product id; no company id is sent.
     */
    public void getCompanyProductDetailsInfo(String productId){
        addDisposable(apiService.getCompanyProductDetailsInfo(StaticMembers.TOKEN,productId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<CompanyProductDetailsEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<CompanyProductDetailsEntity> t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_GET_PRODUCT_DETAILS,t);
                            postState("4");
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    //29.重新编辑产品信息
    public static String EVENT_KEY_ORGANIZATION_COMPANY_CHANGE_PRODUCT_DETAILS;
    /**
     * Paired with a product id rather than a company id, unlike addCompanyProduct.
     * reSaveEditCompanyProduct issues the identical request under the _SAVE key.
     */
    public void reEditCompanyProduct(String productId, AddCompanyProductEntity reAddInfoEntity){
        addDisposable(apiService.reEditCompanyProduct(StaticMembers.TOKEN,productId,reAddInfoEntity)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_CHANGE_PRODUCT_DETAILS,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //29.1重新编辑产品信息并保存
    public static String EVENT_KEY_ORGANIZATION_COMPANY_CHANGE_PRODUCT_DETAILS_SAVE;
    /**
     * Same call as reEditCompanyProduct; posting under
     * EVENT_KEY_ORGANIZATION_COMPANY_CHANGE_PRODUCT_DETAILS_SAVE lets a listener tell this path
     * apart from the plain re-edit.
     */
    public void reSaveEditCompanyProduct(String productId, AddCompanyProductEntity reAddInfoEntity){
        addDisposable(apiService.reEditCompanyProduct(StaticMembers.TOKEN,productId,reAddInfoEntity)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_CHANGE_PRODUCT_DETAILS_SAVE,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }


    //30.删除产品
    public static String EVENT_KEY_ORGANIZATION_COMPANY_DELETE_PRODUCT;
    /**
     * Deletes a product by its id; the result is a plain ReturnResult2.
     */
    public void deleteCompanyProduct(String productId){
        addDisposable(apiService.deleteCompanyProduct(StaticMembers.TOKEN,productId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_DELETE_PRODUCT,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //31.企业产品发布
    public static String EVENT_KEY_ORGANIZATION_COMPANY_PUBLISH_PRODUCT;
    /**
     * Publishes a product by id through a dedicated apiService endpoint, separate from the UP/DOWN
     * shelf calls below.
     */
    public void companyProductPublish(String productId){
        addDisposable(apiService.companyProductPublish(StaticMembers.TOKEN,productId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_PUBLISH_PRODUCT,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }


    //32.上架
    public static String EVENT_KEY_ORGANIZATION_COMPANY_PUTAWAY_PRODUCT;
    /**
     * Goes through apiService.soldOutCompanyProduct with the direction string "UP".
     * soldOutCompanyProduct below passes "DOWN" to the same endpoint, so that string is the only
     * difference between the two requests.
     */
    public void putawayCompanyProduct(String productId){
        addDisposable(apiService.soldOutCompanyProduct(StaticMembers.TOKEN,productId, "UP")
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_PUTAWAY_PRODUCT,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //33.下架
    public static String EVENT_KEY_ORGANIZATION_COMPANY_SOLD_OUT_PRODUCT;
    /**
     * Same endpoint as putawayCompanyProduct with "DOWN"; each posts under its own key, so a
     * listener knows which direction completed.
     */
    public void soldOutCompanyProduct(String productId){
        addDisposable(apiService.soldOutCompanyProduct(StaticMembers.TOKEN,productId, "DOWN")
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_COMPANY_SOLD_OUT_PRODUCT,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //34.是否是公司管理者
    public static String EVENT_KEY_ORGANIZATION_IS_COMPANY_ADMIN;
    /**
     * Asks about StaticMembers.USER_ID within the given company. Here the user id is the last
     * argument, whereas getUserInfoDetails and getFriendsInfoByPhone place it right after the
     * token.
     */
    public void isCompanyAdmin(String companyId){
        addDisposable(apiService.isCompanyAdmin(StaticMembers.TOKEN, companyId, StaticMembers.USER_ID)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<IsCompanyAdminEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<IsCompanyAdminEntity> t) {
                            // The admin flag stays inside IsCompanyAdminEntity, a bean from the
                            // searchFind package, and is read by the receiver.
                            postData(EVENT_KEY_ORGANIZATION_IS_COMPANY_ADMIN,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }



    //35.按状态获取员工
    public static String EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST_ACED;
    /**
     * Same endpoint and argument list as getCompanyEmployeeList2. Each of the AC, AC2 and AC3
     * variants posts under its own key, so lists for different states can be requested side by
     * side without their results mixing.
     */
    public void getCompanyEmployeeListAC(String companyId,String state){
        addDisposable(apiService.getCompanyEmployeeList(StaticMembers.TOKEN,companyId,state)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<CompanyEmployeeInfo>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CompanyEmployeeInfo>> t) {
                            postData(EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST_ACED,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //35.1按状态获取员工
    public static String EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST_ACED_2;
    /**
     * Identical to getCompanyEmployeeListAC apart from posting under the _ACED_2 key.
     */
    public void getCompanyEmployeeListAC2(String companyId,String state){
        addDisposable(apiService.getCompanyEmployeeList(StaticMembers.TOKEN,companyId,state)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<CompanyEmployeeInfo>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CompanyEmployeeInfo>> t) {
                            postData(EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST_ACED_2,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //35.2获取所有员工
    public static String EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST_ACED_3;
    /**
     * Takes a state argument like the other two variants; the result covers whatever state the
     * caller passes and goes to the _ACED_3 key.
     */
    public void getCompanyEmployeeListAC3(String companyId,String state){
        addDisposable(apiService.getCompanyEmployeeList(StaticMembers.TOKEN,companyId,state)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<CompanyEmployeeInfo>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CompanyEmployeeInfo>> t) {
                            postData(EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST_ACED_3,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //36.获取员工详情
    public static String EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_DETAILS;
    /**
     * Loads one employee's details as CompanyEmployeeDetails by the id given.
     */
    public void getCompanyEmployeeInfo(String id){
        addDisposable(apiService.getCompanyEmployeeInfo(StaticMembers.TOKEN,id)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<CompanyEmployeeDetails>>() {
                    @Override
                    public void onSuccess(ReturnResult<CompanyEmployeeDetails> t) {
                            postData(EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_DETAILS,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //37.删除员工
    public static String EVENT_KEY_ORGANIZATION_DELETE_COMPANY_EMPLOYEE;
    /**
     * Deletes an employee by id; no company id is sent.
     */
    public void deleteCompanyEmployee(String id){
        addDisposable(apiService.deleteCompanyEmployee(StaticMembers.TOKEN,id)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_DELETE_COMPANY_EMPLOYEE,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    //38.恢复离职员工
    public static String EVENT_KEY_ORGANIZATION_RECOVER_COMPANY_EMPLOYEE;
    /**
     * Sends both employeeId and groupId unchanged; neither is checked for null or empty here.
     */
    public void recoverCompanyEmployee(String employeeId,String groupId){
        addDisposable(apiService.recoverCompanyEmployee(StaticMembers.TOKEN,employeeId,groupId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_RECOVER_COMPANY_EMPLOYEE,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }


    //39.拖拽排序
    public static String EVENT_KEY_ORGANIZATION_DRAG_AND_SWIPE_COMPANY_EMPLOYEE;
    /**
     * The whole new order travels in the one sort string the caller builds; this method neither
     * builds nor checks it.
     */
    public void DragAndSwipeCompanyEmployee(String sort){
        addDisposable(apiService.dragAndSwipeCompanyEmployee(StaticMembers.TOKEN,sort)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                            postData(EVENT_KEY_ORGANIZATION_DRAG_AND_SWIPE_COMPANY_EMPLOYEE,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }


    //40.所有员工统计
    public static String EVENT_KEY_ORGANIZATION_EMPLOYEE_STATISTICS_CLASSIFY;
    /**
     * Returns one EmployeeClassify object for the company rather than a list.
     */
    public void statisticsCompanyEmployeeClassify(String companyId){
        addDisposable(apiService.statisticsCompanyEmployeeClassify(StaticMembers.TOKEN,companyId)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<ReturnResult<EmployeeClassify>>() {
                    @Override
                    public void onSuccess(ReturnResult<EmployeeClassify> t) {
                            postData(EVENT_KEY_ORGANIZATION_EMPLOYEE_STATISTICS_CLASSIFY,t);
                            postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }



    //41.gotoLikeDynamicState
    public void gotoLikeDynamicState(String dynamicStateId){

    }

    public static String EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_ADD_LIKE;
    public void gotoLikeDynamicStateDetails(String dynamicStateId){

    }

    public static String EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_ADD_LIKE_DETAILS;

    /**
     * Each EVENT_KEY field is assigned only while still null. The first instance therefore fixes
     * every key, and later instances keep those values; because the fields are static, all
     * instances post under the same keys. No check reads any other key, so the order of the checks
     * does not affect the result.
     */
    public  CompanyCenterRepository(){
        // For example, on the first construction this key is null and receives a value from
        // StringUtil.getEventKey(); on the second construction it is non-null and is left as it
        // was.
        if(EVENT_KEY_USER_GET_OSS_TOKEN == null) {
            EVENT_KEY_USER_GET_OSS_TOKEN = StringUtil.getEventKey();
        }

        if(EVENT_KEY_USER_GET_OSS_TOKEN_2 == null) {
            EVENT_KEY_USER_GET_OSS_TOKEN_2 = StringUtil.getEventKey();
        }

        // The product-related keys are assigned in a group here, but in the constructor as a whole
        // the assignment order does not follow the order the methods are declared in.
        if(EVENT_KEY_ORGANIZATION_COMPANY_ADD_PRODUCT == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_ADD_PRODUCT = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_SAVE_EDIT_PRODUCT == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_SAVE_EDIT_PRODUCT = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_PUBLISH_PRODUCT == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_PUBLISH_PRODUCT = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_PUTAWAY_PRODUCT == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_PUTAWAY_PRODUCT = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_SOLD_OUT_PRODUCT == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_SOLD_OUT_PRODUCT = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_PRODUCT_LIST_DATA == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_PRODUCT_LIST_DATA = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_CHANGE_PRODUCT_DETAILS == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_CHANGE_PRODUCT_DETAILS = StringUtil.getEventKey();
        }


        if(EVENT_KEY_ORGANIZATION_COMPANY_GET_PRODUCT_DETAILS == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_GET_PRODUCT_DETAILS = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_CHANGE_PRODUCT_DETAILS_SAVE == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_CHANGE_PRODUCT_DETAILS_SAVE = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_OCR_SMS == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_OCR_SMS = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_IS_COMPANY_ADMIN == null) {
            EVENT_KEY_ORGANIZATION_IS_COMPANY_ADMIN = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_DELETE_PRODUCT == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_DELETE_PRODUCT = StringUtil.getEventKey();
        }

        if(EVENT_KEY_USER_GET_PERSONAL_INFO == null) {
            EVENT_KEY_USER_GET_PERSONAL_INFO = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_INCUMBENCY_AUTH == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_INCUMBENCY_AUTH = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_GET_FRIENDS_INFO_BY_PHONE == null) {
            EVENT_KEY_ORGANIZATION_GET_FRIENDS_INFO_BY_PHONE = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_INVITE_EMPLOYEE_JOIN == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_INVITE_EMPLOYEE_JOIN = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_DIMISSION_AUTH == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_DIMISSION_AUTH = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_SELECT_EMPLOYEE_LIST == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_SELECT_EMPLOYEE_LIST = StringUtil.getEventKey();
        }

        if(EVENT_KEY_USER_SUBMIT_REAL_NAME_AUTH == null) {
            EVENT_KEY_USER_SUBMIT_REAL_NAME_AUTH = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_CREATE_HOMPAGE == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_CREATE_HOMPAGE = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_CHANG_HOMPAGE == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_CHANG_HOMPAGE = StringUtil.getEventKey();
        }

        if(EVENT_KEY_USER_INFO_CHANGE == null) {
            EVENT_KEY_USER_INFO_CHANGE = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_ADD_EMPLOYEE == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_ADD_EMPLOYEE = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_CREAT_COMPANG == null) {
            EVENT_KEY_ORGANIZATION_CREAT_COMPANG = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_ADD_DEPARTMENT == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_ADD_DEPARTMENT = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_DELETE_DEPARTMENT == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_DELETE_DEPARTMENT = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_GET_BASE_INFO == null) {
            EVENT_KEY_ORGANIZATION_GET_BASE_INFO = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_GET_BASE_INFO_2 == null) {
            EVENT_KEY_ORGANIZATION_GET_BASE_INFO_2 = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_CHANG_BASE_INFO == null) {
            EVENT_KEY_ORGANIZATION_CHANG_BASE_INFO = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_ADD_BANNER == null) {
            EVENT_KEY_ORGANIZATION_ADD_BANNER = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_GET_BANNER == null) {
            EVENT_KEY_ORGANIZATION_GET_BANNER = StringUtil.getEventKey();
        }
        if(EVENT_KEY_ORGANIZATION_DETELE_BANNER == null) {
            EVENT_KEY_ORGANIZATION_DETELE_BANNER = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_GET_BANNER_IMAGE == null) {
            EVENT_KEY_ORGANIZATION_GET_BANNER_IMAGE = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_GET_BANNER_WHOLE == null) {
            EVENT_KEY_ORGANIZATION_GET_BANNER_WHOLE = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST == null) {
            EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_ADD_COMPANY_CONTACTS == null) {
            EVENT_KEY_ORGANIZATION_ADD_COMPANY_CONTACTS = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_GET_COMPANY_CONTACTS_LIST == null) {
            EVENT_KEY_ORGANIZATION_GET_COMPANY_CONTACTS_LIST = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_ADD_COMPANY_CREDENTIALS == null) {
            EVENT_KEY_ORGANIZATION_ADD_COMPANY_CREDENTIALS = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_GET_COMPANY_CREDENTIALS_APTITUDE == null) {
            EVENT_KEY_ORGANIZATION_GET_COMPANY_CREDENTIALS_APTITUDE = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_GET_COMPANY_CREDENTIALS_HONOR == null) {
            EVENT_KEY_ORGANIZATION_GET_COMPANY_CREDENTIALS_HONOR = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_DETELE_COMPANY_CREDENTIALS == null) {
            EVENT_KEY_ORGANIZATION_DETELE_COMPANY_CREDENTIALS = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_GET_COMPANY_CONTACTS_LIST_EDIT == null) {
            EVENT_KEY_ORGANIZATION_GET_COMPANY_CONTACTS_LIST_EDIT = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_DELETE_COMPANY_CONTACT == null) {
            EVENT_KEY_ORGANIZATION_DELETE_COMPANY_CONTACT = StringUtil.getEventKey();
        }
        if(EVENT_KEY_ORGANIZATION_PUBLISH_COMPANY_DYNAMIC == null) {
            EVENT_KEY_ORGANIZATION_PUBLISH_COMPANY_DYNAMIC = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_GET_COMPANY_DYNAMIC == null) {
            EVENT_KEY_ORGANIZATION_GET_COMPANY_DYNAMIC = StringUtil.getEventKey();
        }
        if(EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_DETAILS == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_DETAILS = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_DELETE == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_DELETE = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_ADD_COMMENT == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_ADD_COMMENT = StringUtil.getEventKey();
        }
        if(EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_GET_COMMENT == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_GET_COMMENT = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_ADD_LIKE == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_ADD_LIKE = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_ADD_LIKE_DETAILS == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_ADD_LIKE_DETAILS = StringUtil.getEventKey();
        }
        if(EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_ADD_STICK == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_DYNAMIC_ADD_STICK = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_GET_LICENSE_INFO == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_GET_LICENSE_INFO = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_OCR_ID_CARD_FRONT == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_OCR_ID_CARD_FRONT = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_OCR_ID_CARD_REVERSE == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_OCR_ID_CARD_REVERSE = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_GET_DEPARTMENT_LIST == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_GET_DEPARTMENT_LIST = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_COMPANY_CHANGE_EMPLOYEE_INFO == null) {
            EVENT_KEY_ORGANIZATION_COMPANY_CHANGE_EMPLOYEE_INFO = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST_2 == null) {
            EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST_2 = StringUtil.getEventKey();
        }
        // Assigned after the _2 employee list key; it still belongs to getOSSuploadToken5 and is
        // set before any method of this instance runs.
        if(EVENT_KEY_USER_GET_OSS_TOKEN_5 == null) {
            EVENT_KEY_USER_GET_OSS_TOKEN_5 = StringUtil.getEventKey();

        }

        if(EVENT_KEY_ORGANIZATION_DYNAMIC_COMMENT_DELETE == null) {
            EVENT_KEY_ORGANIZATION_DYNAMIC_COMMENT_DELETE = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST_ACED == null) {
            EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST_ACED = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST_ACED_2 == null) {
            EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST_ACED_2 = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST_ACED_3 == null) {
            EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST_ACED_3 = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_DETAILS == null) {
            EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_DETAILS = StringUtil.getEventKey();
        }
        if(EVENT_KEY_ORGANIZATION_DELETE_COMPANY_EMPLOYEE == null) {
            EVENT_KEY_ORGANIZATION_DELETE_COMPANY_EMPLOYEE = StringUtil.getEventKey();
        }
        if(EVENT_KEY_ORGANIZATION_RECOVER_COMPANY_EMPLOYEE == null) {
            EVENT_KEY_ORGANIZATION_RECOVER_COMPANY_EMPLOYEE = StringUtil.getEventKey();
        }
        if(EVENT_KEY_ORGANIZATION_DRAG_AND_SWIPE_COMPANY_EMPLOYEE == null) {
            EVENT_KEY_ORGANIZATION_DRAG_AND_SWIPE_COMPANY_EMPLOYEE = StringUtil.getEventKey();
        }
        // Last assignment in the constructor; after it returns, every EVENT_KEY field declared in
        // this class holds a value.
        if(EVENT_KEY_ORGANIZATION_EMPLOYEE_STATISTICS_CLASSIFY == null) {
            EVENT_KEY_ORGANIZATION_EMPLOYEE_STATISTICS_CLASSIFY = StringUtil.getEventKey();
        }

    }


}
