/*
 * Turns requests from the personal-centre screens into apiService calls and hands each reply to
 * listeners through postData and postState, which it inherits along with addDisposable and
 * apiService. The constructor fills in the static event-key fields, so the keys are shared by
 * every instance and a listener can read a key once any repository has been built. Several
 * endpoints are reached by between two and six methods that send identical requests and differ
 * only in the key field they post under. A listener receives one method's replies by observing
 * that method's key. Paging values given as int are turned into strings before sending, and
 * several requests take the user id from StaticMembers.USER_ID instead of a parameter.
 */
package com.mimenia.network.personalCenter;

import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.base.BaseRepository;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.bean.TagEntity;
import com.mimenia.network.bean.UserFriendInfo;
import com.mimenia.network.bean.UserInfoEntity;
import com.mimenia.network.bean.UserTagsListEntity;
import com.mimenia.network.circlePart.bean.CircleFriendsListEntity;
import com.mimenia.network.companyCenter.UserInfoDetailsEntity;
import com.mimenia.network.companyCenter.bean.AddCompanyProductEntity;
import com.mimenia.network.companyCenter.bean.CommentContent;
import com.mimenia.network.companyCenter.bean.CompanyProductDetailsEntity;
import com.mimenia.network.companyCenter.bean.CompanyProductListInfo;
import com.mimenia.network.companyCenter.bean.Feed;
import com.mimenia.network.companyCenter.bean.ProductBaseInfo;
import com.mimenia.network.companyCenter.bean.StateEntity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.bean.DynamicCollectEntity;
import com.mimenia.network.dynamic.bean.DynamicLikeEntity;
import com.mimenia.network.messagePart.bean.TaAttentionEntity;
import com.mimenia.network.messagePart.bean.TaFansEntity;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.bean.AddAndChangeUserRecordEntity;
import com.mimenia.network.personalCenter.bean.AttFansControlEntity;
import com.mimenia.network.personalCenter.bean.AttentionMeCount;
import com.mimenia.network.personalCenter.bean.AttentionStateEntity;
import com.mimenia.network.personalCenter.bean.BlackListEntity;
import com.mimenia.network.personalCenter.bean.CircleListShowEntity;
import com.mimenia.network.personalCenter.bean.CompanyBriefInfo;
import com.mimenia.network.personalCenter.bean.DynamicListResult;
import com.mimenia.network.personalCenter.bean.DynamicListResultV2;
import com.mimenia.network.personalCenter.bean.EditUserInfoEntity;
import com.mimenia.network.personalCenter.bean.EducationBgInfo;
import com.mimenia.network.personalCenter.bean.FindFriendsEntity;
import com.mimenia.network.personalCenter.bean.PersonFriendsSearchEntity;
import com.mimenia.network.personalCenter.bean.PersonalCredentialsInfo;
import com.mimenia.network.personalCenter.bean.PersonalDynamicStateDetailsEntity;
import com.mimenia.network.personalCenter.bean.PersonalRecordIdEntity;
import com.mimenia.network.personalCenter.bean.PositionEntity;
import com.mimenia.network.personalCenter.bean.PresonalRecordId;
import com.mimenia.network.personalCenter.bean.PresonalWorkingCompanyId;
import com.mimenia.network.personalCenter.bean.PublishPersonResult;
import com.mimenia.network.personalCenter.bean.SearchTopicEntity;
import com.mimenia.network.personalCenter.bean.TradeDetailsEntity;
import com.mimenia.network.personalCenter.bean.UserAddEnterpriseEntity;
import com.mimenia.network.personalCenter.bean.UserBaseInfoEntity;
import com.mimenia.network.personalCenter.bean.UserExperienceEntity;
import com.mimenia.network.personalCenter.bean.UserExperienceInfoEntity;
import com.mimenia.network.personalCenter.bean.UserRelationEntity;
import com.mimenia.network.personalCenter.bean.UserWalletInfo;
import com.mimenia.network.searchFind.bean.IsCompanyAdminEntity;
import com.mimenia.network.utils.StringUtil;

import java.util.List;

/**
 * Repository for the personal-centre screens. Every request method follows one pattern. It calls
 * apiService with StaticMembers.TOKEN as read at the moment of the call (or with a caller-supplied
 * token where one is a parameter). On success it posts the whole response under a single static
 * event key, and then posts the state "4", always in that order. Listeners find results by key,
 * not by method, so two methods that post under the same key cannot be told apart by a listener.
 * On failure nothing is posted, neither data nor state, so a screen waiting on a key receives no
 * event at all when the request fails. The paged list requests whose screens end their loading on
 * a failed result are the exception: a failed one posts an empty, unsuccessful result under its key.
 */
public class PersonalCenterRepository extends BaseRepository {

    /**
     * Assigns a value from StringUtil.getEventKey to each listed field that is still null. Because
     * of the null test, the first construction sets a key and later instances keep it. A listener
     * that read a key from an earlier repository therefore still matches replies posted by a newer
     * one. Before any repository is built these fields are null. A new key field needs its own
     * block here; without one, its method would call postData with a null key.
     */
    public PersonalCenterRepository() {
        // Reassigning a key that is already set would leave any listener holding the old value
        // without further events, which is why each assignment is guarded.
        if (EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE == null) {
            EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE == null) {
            EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_SEARCH_TOPIC == null) {
            EVENT_KEY_CIRCLE_SEARCH_TOPIC = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_SEARCH_TOPIC1 == null) {
            EVENT_KEY_CIRCLE_SEARCH_TOPIC1 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_FRIENDS_LIST == null) {
            EVENT_KEY_CIRCLE_FRIENDS_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_TA_FANS_DATA == null) {
            EVENT_KEY_TA_FANS_DATA = StringUtil.getEventKey();
        }
        if (EVENT_KEY_TA_ATTENTION_DATA == null) {
            EVENT_KEY_TA_ATTENTION_DATA = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GET_PERSONAL_INFO == null) {
            EVENT_KEY_USER_GET_PERSONAL_INFO = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GET_OSS_TOKEN == null) {
            EVENT_KEY_USER_GET_OSS_TOKEN = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_GET_EDUCATION_BG_LIST == null) {
            EVENT_KEY_PERSONAL_GET_EDUCATION_BG_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_GET_USER_RECORD_DETAILS == null) {
            EVENT_KEY_PERSONAL_GET_USER_RECORD_DETAILS = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_GET_USER_WORK_RECORD_DETAILS == null) {
            EVENT_KEY_PERSONAL_GET_USER_WORK_RECORD_DETAILS = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_CHANGE_USER_EXPERIENCE_EDUCATION == null) {
            EVENT_KEY_PERSONAL_CHANGE_USER_EXPERIENCE_EDUCATION = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_APPLY_DIMMISON_FROM_COMPANY == null) {
            EVENT_KEY_PERSONAL_APPLY_DIMMISON_FROM_COMPANY = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_DYNAMIC_ADD_STICK == null) {
            EVENT_KEY_PERSONAL_DYNAMIC_ADD_STICK = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_GET_FRIENDS_INFO_BY_PHONE == null) {
            EVENT_KEY_PERSONAL_GET_FRIENDS_INFO_BY_PHONE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_SAVE_EDIT_PRODUC == null) {
            EVENT_KEY_PERSONAL_SAVE_EDIT_PRODUC = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_DELETE_PRODUCT == null) {
            EVENT_KEY_PERSONAL_DELETE_PRODUCT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_DELETE_CREDENTIAL == null) {
            EVENT_KEY_PERSONAL_DELETE_CREDENTIAL = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_GET_USER_FRIENDS_INFO_BY_ID == null) {
            EVENT_KEY_PERSONAL_GET_USER_FRIENDS_INFO_BY_ID = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_PUTAWAY_PRODUCT == null) {
            EVENT_KEY_PERSONAL_PUTAWAY_PRODUCT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_SOLD_OUT_PRODUCT == null) {
            EVENT_KEY_PERSONAL_SOLD_OUT_PRODUCT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_ADD_PRODUCT == null) {
            EVENT_KEY_PERSONAL_ADD_PRODUCT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_PRODUCT_LIST_DATA == null) {
            EVENT_KEY_PERSONAL_PRODUCT_LIST_DATA = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_CHANGE_PRODUCT_DETAILS_SAVE == null) {
            EVENT_KEY_PERSONAL_CHANGE_PRODUCT_DETAILS_SAVE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_CHANGE_PRODUCT_DETAILS == null) {
            EVENT_KEY_PERSONAL_CHANGE_PRODUCT_DETAILS = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_GET_PRODUCT_DETAILS == null) {
            EVENT_KEY_PERSONAL_GET_PRODUCT_DETAILS = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_USER_GET_HONOR_CREDENTIALS == null) {
            EVENT_KEY_PERSONAL_USER_GET_HONOR_CREDENTIALS = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_USER_GET_HONOR_CREDENTIALS_2 == null) {
            EVENT_KEY_PERSONAL_USER_GET_HONOR_CREDENTIALS_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_GET_USER_EXPERIENCE_LIST == null) {
            EVENT_KEY_PERSONAL_GET_USER_EXPERIENCE_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_DYNAMIC_GET_COMMENT == null) {
            EVENT_KEY_PERSONAL_DYNAMIC_GET_COMMENT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_DYNAMIC_ADD_COMMENT == null) {
            EVENT_KEY_PERSONAL_DYNAMIC_ADD_COMMENT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_ADD_CREDENTIAL == null) {
            EVENT_KEY_PERSONAL_ADD_CREDENTIAL = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_DYNAMIC_DELETE == null) {
            EVENT_KEY_PERSONAL_DYNAMIC_DELETE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_ADD_WORKED_RESORD == null) {
            EVENT_KEY_PERSONAL_ADD_WORKED_RESORD = StringUtil.getEventKey();
        }
        // The five numbered OSS keys get values of their own, so the numbered copies of
        // getOSSuploadToken post to fields distinct from EVENT_KEY_USER_GET_OSS_TOKEN.
        if (EVENT_KEY_USER_GET_OSS_TOKEN_2 == null) {
            EVENT_KEY_USER_GET_OSS_TOKEN_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GET_OSS_TOKEN_3 == null) {
            EVENT_KEY_USER_GET_OSS_TOKEN_3 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GET_OSS_TOKEN_4 == null) {
            EVENT_KEY_USER_GET_OSS_TOKEN_4 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GET_OSS_TOKEN_5 == null) {
            EVENT_KEY_USER_GET_OSS_TOKEN_5 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GET_OSS_TOKEN_6 == null) {
            EVENT_KEY_USER_GET_OSS_TOKEN_6 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_DYNAMIC_ADD_LIKE_DETAILS == null) {
            EVENT_KEY_PERSONAL_DYNAMIC_ADD_LIKE_DETAILS = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_DYNAMIC_ADD_LIKE == null) {
            EVENT_KEY_PERSONAL_DYNAMIC_ADD_LIKE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_GET_DYNAMIC_DETAILS == null) {
            EVENT_KEY_PERSONAL_GET_DYNAMIC_DETAILS = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_UPLOAD_USER_IMAGE_PHOTO == null) {
            EVENT_KEY_PERSONAL_UPLOAD_USER_IMAGE_PHOTO = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_SEARCH_ORGANIZATIONS_BY_NAME == null) {
            EVENT_KEY_PERSONAL_SEARCH_ORGANIZATIONS_BY_NAME = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_ADD_WORKING_COMPANY == null) {
            EVENT_KEY_PERSONAL_ADD_WORKING_COMPANY = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_GET_USER_EXPERIENCE_WORKING == null) {
            EVENT_KEY_PERSONAL_GET_USER_EXPERIENCE_WORKING = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_CHANGE_USER_EXPERIENCE_WORKING == null) {
            EVENT_KEY_PERSONAL_CHANGE_USER_EXPERIENCE_WORKING = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_DETELE_USER_EXPERIENCE_WORKING == null) {
            EVENT_KEY_PERSONAL_DETELE_USER_EXPERIENCE_WORKING = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_DETELE_USER_EXPERIENCE_WORKING_2 == null) {
            EVENT_KEY_PERSONAL_DETELE_USER_EXPERIENCE_WORKING_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_USER_EDIT_SELF_INTRODUCTION == null) {
            EVENT_KEY_PERSONAL_USER_EDIT_SELF_INTRODUCTION = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_GET_USER_DYNAMIC == null) {
            EVENT_KEY_PERSONAL_GET_USER_DYNAMIC = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_PUBLISH_DYNAMIC == null) {
            EVENT_KEY_PERSONAL_PUBLISH_DYNAMIC = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_USER_SUBMIT_FEEDBACK == null) {
            EVENT_KEY_PERSONAL_USER_SUBMIT_FEEDBACK = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_USER_GET_RELATION == null) {
            EVENT_KEY_PERSONAL_USER_GET_RELATION = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_IS_COMPANY_ADMIN == null) {
            EVENT_KEY_PERSONAL_IS_COMPANY_ADMIN = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_DYNAMIC_COMMENT_DELETE == null) {
            EVENT_KEY_PERSONAL_DYNAMIC_COMMENT_DELETE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GET_USER_BASE_INFO == null) {
            EVENT_KEY_USER_GET_USER_BASE_INFO = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GET_USER_BASE_INFO_2 == null) {
            EVENT_KEY_USER_GET_USER_BASE_INFO_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_ADD_USER_TAGS_LIST == null) {
            EVENT_KEY_USER_ADD_USER_TAGS_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GET_USER_TAGS_LIST == null) {
            EVENT_KEY_USER_GET_USER_TAGS_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_UPDATE_USER_TAGS_LIST == null) {
            EVENT_KEY_USER_UPDATE_USER_TAGS_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_SEARCH_USER_TAGS_LIST_BY_WORD == null) {
            EVENT_KEY_USER_SEARCH_USER_TAGS_LIST_BY_WORD = StringUtil.getEventKey();
        }
        if (EVENT_KEY_EDIT_USER_INFO_CHANGE == null) {
            EVENT_KEY_EDIT_USER_INFO_CHANGE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_EDIT_USER_INFO_CHANGE_2 == null) {
            EVENT_KEY_EDIT_USER_INFO_CHANGE_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_GET_USER_WORK_LIST == null) {
            EVENT_KEY_GET_USER_WORK_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_GET_USER_WORK_LIST_2 == null) {
            EVENT_KEY_GET_USER_WORK_LIST_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_GET_USER_EDU_LIST == null) {
            EVENT_KEY_GET_USER_EDU_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_GET_USER_EDU_LIST_2 == null) {
            EVENT_KEY_GET_USER_EDU_LIST_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_GET_TRADE_DATA_LIST == null) {
            EVENT_KEY_GET_TRADE_DATA_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_GET_POSITION_DATA_LIST == null) {
            EVENT_KEY_GET_POSITION_DATA_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GET_USER_BASE_INFO_3 == null) {
            EVENT_KEY_USER_GET_USER_BASE_INFO_3 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GET_USER_BASE_INFO_4 == null) {
            EVENT_KEY_USER_GET_USER_BASE_INFO_4 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_GET_USER_ATTENTION_STATE == null) {
            EVENT_KEY_GET_USER_ATTENTION_STATE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_ATTENTION == null) {
            EVENT_KEY_USER_ATTENTION = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_ATTENTION_3 == null) {
            EVENT_KEY_USER_ATTENTION_3 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_ATTENTION_2 == null) {
            EVENT_KEY_USER_ATTENTION_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_CANCEL_ATTENTION == null) {
            EVENT_KEY_USER_CANCEL_ATTENTION = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_CANCEL_ATTENTION_2 == null) {
            EVENT_KEY_USER_CANCEL_ATTENTION_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_CANCEL_ATTENTION_3 == null) {
            EVENT_KEY_USER_CANCEL_ATTENTION_3 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_USER_CIRCLE_LIST == null) {
            EVENT_KEY_CIRCLE_GET_USER_CIRCLE_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_USER_CIRCLE_LIST_2 == null) {
            EVENT_KEY_CIRCLE_GET_USER_CIRCLE_LIST_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_CENTER_GET_USER_INFO_DETAILS == null) {
            EVENT_KEY_PERSONAL_CENTER_GET_USER_INFO_DETAILS = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_USER_ADD_CIRCLE == null) {
            EVENT_KEY_PERSONAL_USER_ADD_CIRCLE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_USER_ADD_CIRCLE_2 == null) {
            EVENT_KEY_PERSONAL_USER_ADD_CIRCLE_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_USER_ADD_CIRCLE_3 == null) {
            EVENT_KEY_PERSONAL_USER_ADD_CIRCLE_3 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_PUBLISH_DYNAMIC_DRAFT == null) {
            EVENT_KEY_PERSONAL_PUBLISH_DYNAMIC_DRAFT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_PUBLISH_DYNAMIC_DRAFT_GET == null) {
            EVENT_KEY_PERSONAL_PUBLISH_DYNAMIC_DRAFT_GET = StringUtil.getEventKey();
        }
        if (EVENT_KEY_DYNAMIC_DRAFT_DELETE == null) {
            EVENT_KEY_DYNAMIC_DRAFT_DELETE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_DYNAMIC_DELETE == null) {
            EVENT_KEY_DYNAMIC_DELETE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_DYNAMIC_STAIC == null) {
            EVENT_KEY_DYNAMIC_STAIC = StringUtil.getEventKey();
        }
        if (EVENT_KEY_DYNAMIC_STAIC_CANCEL == null) {
            EVENT_KEY_DYNAMIC_STAIC_CANCEL = StringUtil.getEventKey();
        }
        if (EVENT_KEY_DYNAMIC_HIDE == null) {
            EVENT_KEY_DYNAMIC_HIDE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST == null) {
            EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST_2 == null) {
            EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_DYNAMIC_COLLECT_LIST == null) {
            EVENT_KEY_DYNAMIC_COLLECT_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_DYNAMIC_COLLECT_LIST_2 == null) {
            EVENT_KEY_DYNAMIC_COLLECT_LIST_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_GET_USER_DYNAMIC_VISITOR == null) {
            EVENT_KEY_PERSONAL_GET_USER_DYNAMIC_VISITOR = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_GET_USER_DYNAMIC_VISITOR_2 == null) {
            EVENT_KEY_PERSONAL_GET_USER_DYNAMIC_VISITOR_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_GET_USER_DYNAMIC_COLLECT == null) {
            EVENT_KEY_PERSONAL_GET_USER_DYNAMIC_COLLECT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_DYNAMIC_COLLECT_CANCEL == null) {
            EVENT_KEY_DYNAMIC_COLLECT_CANCEL = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_PUBLISH_DYNAMIC == null) {
            EVENT_KEY_CIRCLE_PUBLISH_DYNAMIC = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_GET_USER_ATTENTION_LIST == null) {
            EVENT_KEY_PERSONAL_GET_USER_ATTENTION_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_GET_USER_ATTENTION_FANS_LIST == null) {
            EVENT_KEY_PERSONAL_GET_USER_ATTENTION_FANS_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_GET_USER_FRIENDS_SEARCH_LIST == null) {
            EVENT_KEY_PERSONAL_GET_USER_FRIENDS_SEARCH_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_GET_USER_FRIENDS_SEARCH_LIST_2 == null) {
            EVENT_KEY_PERSONAL_GET_USER_FRIENDS_SEARCH_LIST_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_GET_USER_FRIENDS_SEARCH_LIST_3 == null) {
            EVENT_KEY_PERSONAL_GET_USER_FRIENDS_SEARCH_LIST_3 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_GET_USER_FINDS_LIST == null) {
            EVENT_KEY_PERSONAL_GET_USER_FINDS_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PERSONAL_GET_ATT_FANS_CONTROL_LIST == null) {
            EVENT_KEY_PERSONAL_GET_ATT_FANS_CONTROL_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_GET_USER_BLACK_LIST == null) {
            EVENT_KEY_GET_USER_BLACK_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_REMOVE_BLACK_LIST_MEMBER == null) {
            EVENT_KEY_USER_REMOVE_BLACK_LIST_MEMBER = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GET_WALLET_INFO == null) {
            EVENT_KEY_USER_GET_WALLET_INFO = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GET_TRADE_DETAILS == null) {
            EVENT_KEY_USER_GET_TRADE_DETAILS = StringUtil.getEventKey();
        }

    }

    /**
     * 获取个人用户基本信息
     */
    public static String EVENT_KEY_USER_GET_PERSONAL_INFO;

    /**
     * Fetches the detail record of the user named by userId, who need not be the signed-in user.
     * getUserInfoDetails calls the same endpoint and posts under its own key field, so the two
     * lookups reach different listeners.
     */
    public void getPersonalBaseInfo(String userId) {
        addDisposable(apiService.getUserInfoDetails(StaticMembers.TOKEN, userId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<UserInfoDetailsEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<UserInfoDetailsEntity> data) {
                        // Nothing inspects the reply before it is posted. The ReturnResult reaches
                        // the listener as the endpoint returned it, and reading its body and
                        // status is left to the listener.
                        postData(EVENT_KEY_USER_GET_PERSONAL_INFO, data);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * oss 上传 签名凭证
     */
    public static String EVENT_KEY_USER_GET_OSS_TOKEN;

    /**
     * Requests an upload credential for fileType and posts the ReturnResult<OssToken> under
     * EVENT_KEY_USER_GET_OSS_TOKEN. Nothing is cached, so each call makes a new request, even when
     * a credential for the same fileType arrived moments before. getOSSuploadToken2 through
     * getOSSuploadToken6 send this same request and post under their own numbered keys, so a
     * screen picks the variant whose key it observes.
     */
    public void getOSSuploadToken(String fileType) {
        addDisposable(apiService.getOSSuploadToken(StaticMembers.TOKEN, fileType)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<OssToken>>() {
                    @Override
                    public void onSuccess(ReturnResult<OssToken> ossTokenReturnResult) {
                        postData(EVENT_KEY_USER_GET_OSS_TOKEN, ossTokenReturnResult);
                        postState("4");
                    }

                    // With an empty failure branch, a caller that waits for a credential before
                    // starting an upload hears nothing back from this method when the credential
                    // request fails.
                    @Override
                    public void onFailure(String message, int code) {

                    }
                }));
    }

    /**
     * Key for getOSSuploadToken2 replies; set by the constructor and, being static, shared by
     * every repository instance.
     */
    public static String EVENT_KEY_USER_GET_OSS_TOKEN_2;

    /**
     * Same request as getOSSuploadToken with the same fileType; only the key the reply is posted
     * under differs.
     */
    public void getOSSuploadToken2(String fileType) {
        addDisposable(apiService.getOSSuploadToken(StaticMembers.TOKEN, fileType)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<OssToken>>() {
                    @Override
                    public void onSuccess(ReturnResult<OssToken> ossTokenReturnResult) {
                        postData(EVENT_KEY_USER_GET_OSS_TOKEN_2, ossTokenReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {

                    }
                }));
    }

    /**
     * Key observed by listeners of getOSSuploadToken3; null until the first repository is
     * constructed.
     */
    public static String EVENT_KEY_USER_GET_OSS_TOKEN_3;

    /**
     * Third copy of the credential request; within this class, replies go to
     * EVENT_KEY_USER_GET_OSS_TOKEN_3 and to no other key.
     */
    public void getOSSuploadToken3(String fileType) {
        addDisposable(apiService.getOSSuploadToken(StaticMembers.TOKEN, fileType)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<OssToken>>() {
                    @Override
                    public void onSuccess(ReturnResult<OssToken> ossTokenReturnResult) {
                        postData(EVENT_KEY_USER_GET_OSS_TOKEN_3, ossTokenReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {

                    }
                }));
    }

    /**
     * Key for getOSSuploadToken4 replies.
     */
    public static String EVENT_KEY_USER_GET_OSS_TOKEN_4;

    /**
     * Fourth copy of getOSSuploadToken; fileType is forwarded unchanged and the reply goes to
     * EVENT_KEY_USER_GET_OSS_TOKEN_4.
     */
    public void getOSSuploadToken4(String fileType) {
        addDisposable(apiService.getOSSuploadToken(StaticMembers.TOKEN, fileType)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<OssToken>>() {
                    @Override
                    public void onSuccess(ReturnResult<OssToken> ossTokenReturnResult) {
                        postData(EVENT_KEY_USER_GET_OSS_TOKEN_4, ossTokenReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {

                    }
                }));
    }

    /**
     * Key for getOSSuploadToken5 replies.
     */
    public static String EVENT_KEY_USER_GET_OSS_TOKEN_5;

    /**
     * Fifth copy of getOSSuploadToken, differing from it only in posting under
     * EVENT_KEY_USER_GET_OSS_TOKEN_5.
     */
    public void getOSSuploadToken5(String fileType) {
        addDisposable(apiService.getOSSuploadToken(StaticMembers.TOKEN, fileType)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<OssToken>>() {
                    @Override
                    public void onSuccess(ReturnResult<OssToken> ossTokenReturnResult) {
                        postData(EVENT_KEY_USER_GET_OSS_TOKEN_5, ossTokenReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {

                    }
                }));
    }

    /**
     * Key for getOSSuploadToken6 replies.
     */
    public static String EVENT_KEY_USER_GET_OSS_TOKEN_6;

    /**
     * Sixth copy of getOSSuploadToken; within this class, a listener on
     * EVENT_KEY_USER_GET_OSS_TOKEN_6 receives only this method's replies.
     */
    public void getOSSuploadToken6(String fileType) {
        addDisposable(apiService.getOSSuploadToken(StaticMembers.TOKEN, fileType)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<OssToken>>() {
                    @Override
                    public void onSuccess(ReturnResult<OssToken> ossTokenReturnResult) {
                        postData(EVENT_KEY_USER_GET_OSS_TOKEN_6, ossTokenReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {

                    }
                }));
    }

    /**
     * Key for uploadPersonalHomePageBg replies, which arrive as a ReturnResult2 rather than a
     * typed ReturnResult.
     */
    public static String EVENT_KEY_PERSONAL_UPLOAD_USER_IMAGE_PHOTO;

    /**
     * Sends the caller's uId with entityUrl, so unlike editUserPersonalIntro the target user is
     * not taken from StaticMembers.USER_ID. This method sends no file data, only the URL string,
     * and posts the ReturnResult2 under EVENT_KEY_PERSONAL_UPLOAD_USER_IMAGE_PHOTO.
     */
    public void uploadPersonalHomePageBg(String uId, String entityUrl) {
        addDisposable(apiService.uploadPersonalHomePageBg(StaticMembers.TOKEN, uId, entityUrl)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        postData(EVENT_KEY_PERSONAL_UPLOAD_USER_IMAGE_PHOTO, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {

                    }
                }));
    }

    /**
     * 获取教育背景列表
     */
    public static String EVENT_KEY_PERSONAL_GET_EDUCATION_BG_LIST;

    /**
     * Forwards educationLevel as the only filter and sends no page or page size, so the reply list
     * is whatever the endpoint returns in one response; it is posted under
     * EVENT_KEY_PERSONAL_GET_EDUCATION_BG_LIST.
     */
    public void getEducationBgList(String educationLevel) {
        addDisposable(apiService.getEducationBgList(StaticMembers.TOKEN, educationLevel)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<EducationBgInfo>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<EducationBgInfo>> returnResult) {
                        postData(EVENT_KEY_PERSONAL_GET_EDUCATION_BG_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 删除个人用户某一条工作经验记录
     */
    public static String EVENT_KEY_PERSONAL_DETELE_USER_EXPERIENCE_WORKING;

    /**
     * Deletes the experience record with the given id and posts the ReturnResult2 under
     * EVENT_KEY_PERSONAL_DETELE_USER_EXPERIENCE_WORKING. deleteUserExperience2 sends the same
     * request under its own key. The repository keeps no copy of the records, so a screen showing
     * the list learns of the delete only through this event and must update or reload its list
     * itself.
     */
    public void deleteUserExperience(String id) {
        addDisposable(apiService.deleteUserExperience(StaticMembers.TOKEN, id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        postData(EVENT_KEY_PERSONAL_DETELE_USER_EXPERIENCE_WORKING, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * Key for deleteUserExperience2; a separate field from
     * EVENT_KEY_PERSONAL_DETELE_USER_EXPERIENCE_WORKING even though both keys report the same
     * delete endpoint.
     */
    public static String EVENT_KEY_PERSONAL_DETELE_USER_EXPERIENCE_WORKING_2;

    /**
     * Repeats deleteUserExperience's request with the same id; only the posting key differs.
     */
    public void deleteUserExperience2(String id) {
        addDisposable(apiService.deleteUserExperience(StaticMembers.TOKEN, id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        postData(EVENT_KEY_PERSONAL_DETELE_USER_EXPERIENCE_WORKING_2, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 编辑个人简介
     */
    public static String EVENT_KEY_PERSONAL_USER_EDIT_SELF_INTRODUCTION;

    /**
     * The user id sent is StaticMembers.USER_ID as read at call time, not a parameter, so the
     * introduction written belongs to whatever id that field holds then. personalIntro is not
     * checked for empty or null here before it is sent.
     */
    public void editUserPersonalIntro(String personalIntro) {
        addDisposable(apiService.editUserPersonalIntro(StaticMembers.TOKEN, StaticMembers.USER_ID, personalIntro)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_PERSONAL_USER_EDIT_SELF_INTRODUCTION, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 搜索企业列表 通过名字
     */
    public static String EVENT_KEY_PERSONAL_SEARCH_ORGANIZATIONS_BY_NAME;

    /**
     * Sends companyName and extend unchanged and posts the List<CompanyBriefInfo> under
     * EVENT_KEY_PERSONAL_SEARCH_ORGANIZATIONS_BY_NAME. Nothing here cancels an earlier search when
     * a new one starts. If a screen searches on each keystroke, the replies can arrive in any
     * order, and the last event received need not match the latest text.
     */
    public void searchCompanyByName(String companyName, String extend) {
        addDisposable(apiService.searchCompanyByName(StaticMembers.TOKEN, companyName, extend)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CompanyBriefInfo>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CompanyBriefInfo>> returnResult) {
                        postData(EVENT_KEY_PERSONAL_SEARCH_ORGANIZATIONS_BY_NAME, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 个人用户添加在职经历, 添加公司名称
     */
    public static String EVENT_KEY_PERSONAL_ADD_WORKING_COMPANY;

    /**
     * Creates a working-company record from the body as given. The reply carries a
     * PresonalWorkingCompanyId, the same type changeUserWorkingCompany returns, so one
     * UserAddEnterpriseEntity form can drive either call and read the result the same way.
     */
    public void addUserEnterpriseCompany(UserAddEnterpriseEntity entityBody) {
        addDisposable(apiService.addUserEnterpriseCompany(StaticMembers.TOKEN, entityBody)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<PresonalWorkingCompanyId>>() {
                    @Override
                    public void onSuccess(ReturnResult<PresonalWorkingCompanyId> returnResult) {
                        postData(EVENT_KEY_PERSONAL_ADD_WORKING_COMPANY, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取个人用户工作经历列表
     */
    public static String EVENT_KEY_PERSONAL_GET_USER_EXPERIENCE_WORKING;

    /**
     * Fetches one page of experience records for id, passing page and pageSize through as the
     * caller's strings. The third argument is fixed at "1"; getUserExperienceList calls this same
     * endpoint with "2" in that place and a different key. A failed request posts nothing, unlike
     * the paged lists that post an empty result, so a listener waiting to end a loading state gets
     * no event here.
     */
    public void getUserWorkingCompanyList(String id, String page, String pageSize) {
        addDisposable(apiService.getUserWorkingCompanyList(StaticMembers.TOKEN, id, "1", page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<UserExperienceInfoEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<UserExperienceInfoEntity>> returnResult) {
                        postData(EVENT_KEY_PERSONAL_GET_USER_EXPERIENCE_WORKING, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 修改个人用户指定某一条工作经验记录-公司修改
     */
    public static String EVENT_KEY_PERSONAL_CHANGE_USER_EXPERIENCE_WORKING;

    /**
     * Updates the record id with a UserAddEnterpriseEntity body, the same body type
     * addUserEnterpriseCompany sends. The id goes in as a separate argument rather than inside the
     * body, and the PresonalWorkingCompanyId reply goes to
     * EVENT_KEY_PERSONAL_CHANGE_USER_EXPERIENCE_WORKING.
     */
    public void changeUserWorkingCompany(String id, UserAddEnterpriseEntity entityBody) {
        addDisposable(apiService.changeUserWorkingCompany(StaticMembers.TOKEN, id, entityBody)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<PresonalWorkingCompanyId>>() {
                    @Override
                    public void onSuccess(ReturnResult<PresonalWorkingCompanyId> returnResult) {
                        postData(EVENT_KEY_PERSONAL_CHANGE_USER_EXPERIENCE_WORKING, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 修改个人用户某个工作经验/教育经历记录
     */
    public static String EVENT_KEY_PERSONAL_CHANGE_USER_EXPERIENCE_EDUCATION;

    /**
     * Updates record id with an AddAndChangeUserRecordEntity body. changeUserEducationExperience
     * posts under this same key through a different endpoint and body type, and both reply as
     * ReturnResult<PresonalRecordId>. While both are in flight, a listener on
     * EVENT_KEY_PERSONAL_CHANGE_USER_EXPERIENCE_EDUCATION cannot pair a reply with its call.
     */
    public void changeUserEducationCompany(String id, AddAndChangeUserRecordEntity entityBody) {
        addDisposable(apiService.changeUserEducationCompany(StaticMembers.TOKEN, id, entityBody)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<PresonalRecordId>>() {
                    @Override
                    public void onSuccess(ReturnResult<PresonalRecordId> returnResult) {
                        postData(EVENT_KEY_PERSONAL_CHANGE_USER_EXPERIENCE_EDUCATION, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * Takes a UserExperienceEntity body and calls apiService.changeUserEducationExperience, but
     * shares its posting key with changeUserEducationCompany. Listener code written for that
     * method's reply reads this one too, since both are ReturnResult<PresonalRecordId>.
     */
    public void changeUserEducationExperience(String id, UserExperienceEntity entityBody) {
        addDisposable(apiService.changeUserEducationExperience(StaticMembers.TOKEN, id, entityBody)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<PresonalRecordId>>() {
                    @Override
                    public void onSuccess(ReturnResult<PresonalRecordId> returnResult) {
                        postData(EVENT_KEY_PERSONAL_CHANGE_USER_EXPERIENCE_EDUCATION, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取个人用户指定某一个教育经历列表
     */
    public static String EVENT_KEY_PERSONAL_GET_USER_RECORD_DETAILS;

    /**
     * Fetches the single record id as a PersonalRecordIdEntity and posts it under
     * EVENT_KEY_PERSONAL_GET_USER_RECORD_DETAILS. getUserWorkExperienceDetails makes the identical
     * apiService.getUserExperienceDetails call. The endpoint is the same whichever kind of record
     * the id names, and only the key separates the two callers.
     */
    public void getUserExperienceDetails(String id) {
        addDisposable(apiService.getUserExperienceDetails(StaticMembers.TOKEN, id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<PersonalRecordIdEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<PersonalRecordIdEntity> returnResult) {
                        postData(EVENT_KEY_PERSONAL_GET_USER_RECORD_DETAILS, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取个人用户指定某一个在职经历列表
     */
    public static String EVENT_KEY_PERSONAL_GET_USER_WORK_RECORD_DETAILS;

    /**
     * Same request as getUserExperienceDetails with the same id; the reply goes to
     * EVENT_KEY_PERSONAL_GET_USER_WORK_RECORD_DETAILS instead.
     */
    public void getUserWorkExperienceDetails(String id) {
        addDisposable(apiService.getUserExperienceDetails(StaticMembers.TOKEN, id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<PersonalRecordIdEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<PersonalRecordIdEntity> returnResult) {
                        postData(EVENT_KEY_PERSONAL_GET_USER_WORK_RECORD_DETAILS, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 个人用户申请从某个公司离职
     */
    public static String EVENT_KEY_PERSONAL_APPLY_DIMMISON_FROM_COMPANY;

    /**
     * Sends only the record id and posts the ReturnResult2 under
     * EVENT_KEY_PERSONAL_APPLY_DIMMISON_FROM_COMPANY. No record is updated locally, so a screen
     * that shows the record has to fetch it again, for example with getUserExperienceDetails, to
     * see any change.
     */
    public void applicationForResignation(String id) {
        addDisposable(apiService.applicationForResignation(StaticMembers.TOKEN, id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_PERSONAL_APPLY_DIMMISON_FROM_COMPANY, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 个人用户添加产品服务介绍
     */
    public static String EVENT_KEY_PERSONAL_ADD_PRODUCT;


    /**
     * Sends addProductEntity to apiService.addPersonalProduct and posts the ProductBaseInfo reply
     * under EVENT_KEY_PERSONAL_ADD_PRODUCT. saveEditPersonalProduct sends the same body to the
     * same endpoint, so choosing between the two decides only which key the reply arrives under.
     */
    public void addPersonalProduct(AddCompanyProductEntity addProductEntity) {
        addDisposable(apiService.addPersonalProduct(StaticMembers.TOKEN, addProductEntity)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<ProductBaseInfo>>() {
                    @Override
                    public void onSuccess(ReturnResult<ProductBaseInfo> returnResult) {
                        postData(EVENT_KEY_PERSONAL_ADD_PRODUCT, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 个人用户,保存编辑发布企业服务产品
     */
    public static String EVENT_KEY_PERSONAL_SAVE_EDIT_PRODUC;

    /**
     * Issues the same addPersonalProduct request as addPersonalProduct and sends no product id.
     * reEditPersonalProduct and reSaveEditPersonalProduct are the methods in this class that pass
     * a productId. The ProductBaseInfo reply goes to EVENT_KEY_PERSONAL_SAVE_EDIT_PRODUC.
     */
    public void saveEditPersonalProduct(AddCompanyProductEntity addProductEntity) {
        addDisposable(apiService.addPersonalProduct(StaticMembers.TOKEN, addProductEntity)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<ProductBaseInfo>>() {
                    @Override
                    public void onSuccess(ReturnResult<ProductBaseInfo> returnResult) {
                        postData(EVENT_KEY_PERSONAL_SAVE_EDIT_PRODUC, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 个人用户,获取产品服务详情
     */
    public static String EVENT_KEY_PERSONAL_GET_PRODUCT_DETAILS;

    /**
     * Reads the product through apiService.getCompanyProductDetailsInfo, so personal and company
     * product details come back as the same CompanyProductDetailsEntity type. productId is
     * forwarded unchecked, and the reply goes to EVENT_KEY_PERSONAL_GET_PRODUCT_DETAILS.
     */
    public void getPersonalProductDetailsInfo(String productId) {
        addDisposable(apiService.getCompanyProductDetailsInfo(StaticMembers.TOKEN, productId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<CompanyProductDetailsEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<CompanyProductDetailsEntity> returnResult) {
                        postData(EVENT_KEY_PERSONAL_GET_PRODUCT_DETAILS, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 个人用户,保存修改发布的企业服务
     */
    public static String EVENT_KEY_PERSONAL_CHANGE_PRODUCT_DETAILS;

    /**
     * Sends productId and the edited body to apiService.reEditCompanyProduct and posts the
     * ReturnResult2 under EVENT_KEY_PERSONAL_CHANGE_PRODUCT_DETAILS. reSaveEditPersonalProduct
     * makes the identical request. The two differ only in key, so which one a screen calls decides
     * which listener hears the result.
     */
    public void reEditPersonalProduct(String productId, AddCompanyProductEntity addProductEntity) {
        addDisposable(apiService.reEditCompanyProduct(StaticMembers.TOKEN, productId, addProductEntity)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_PERSONAL_CHANGE_PRODUCT_DETAILS, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 个人用户,保存编辑保存企业服务
     */
    public static String EVENT_KEY_PERSONAL_CHANGE_PRODUCT_DETAILS_SAVE;

    /**
     * Identical to reEditPersonalProduct apart from posting under
     * EVENT_KEY_PERSONAL_CHANGE_PRODUCT_DETAILS_SAVE.
     */
    public void reSaveEditPersonalProduct(String productId, AddCompanyProductEntity addProductEntity) {
        addDisposable(apiService.reEditCompanyProduct(StaticMembers.TOKEN, productId, addProductEntity)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_PERSONAL_CHANGE_PRODUCT_DETAILS_SAVE, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 个人中心--获取个人服务列表数据
     */
    public static String EVENT_KEY_PERSONAL_PRODUCT_LIST_DATA;

    /**
     * Lists products of productOwnerUserId filtered by status, turning page and pagSize into
     * strings; page 2 with pagSize 10 goes out as "2" and "10". Because the owner id is a
     * parameter, the same method can list any owner's products. Replies go to
     * EVENT_KEY_PERSONAL_PRODUCT_LIST_DATA.
     */
    public void getPersonalIdyProductListData(String productOwnerUserId, String status, int page, int pagSize) {
        addDisposable(apiService.getPersonalProductListData(StaticMembers.TOKEN, productOwnerUserId, status, String.valueOf(page), String.valueOf(pagSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CompanyProductListInfo>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CompanyProductListInfo>> returnResult) {
                        postData(EVENT_KEY_PERSONAL_PRODUCT_LIST_DATA, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // The posted object is a freshly built ReturnResult holding whatever its
                        // no-argument constructor sets, so a listener reading it must not assume a
                        // list is present. No state is posted in this branch, so code waiting on
                        // state "4" does not run after a failure.
                        postData(EVENT_KEY_PERSONAL_PRODUCT_LIST_DATA, new ReturnResult<>());
                    }
                }));
    }

    /**
     * 个人用户,上架服务产品
     */
    public static String EVENT_KEY_PERSONAL_PUTAWAY_PRODUCT;

    /**
     * Calls soldOutCompanyProduct with the fixed status "UP"; soldOutPersonalProduct calls the
     * same endpoint with "DOWN". One endpoint thus moves a product either way, chosen only by this
     * literal, and each direction posts under its own key.
     */
    public void putawayPersonalProduct(String productId) {
        addDisposable(apiService.soldOutCompanyProduct(StaticMembers.TOKEN, productId, "UP")
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_PERSONAL_PUTAWAY_PRODUCT, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 个人用户,下架服务产品
     */
    public static String EVENT_KEY_PERSONAL_SOLD_OUT_PRODUCT;

    /**
     * Counterpart of putawayPersonalProduct: same endpoint and productId with "DOWN" as the
     * status, and the reply goes under EVENT_KEY_PERSONAL_SOLD_OUT_PRODUCT.
     */
    public void soldOutPersonalProduct(String productId) {
        addDisposable(apiService.soldOutCompanyProduct(StaticMembers.TOKEN, productId, "DOWN")
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_PERSONAL_SOLD_OUT_PRODUCT, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 个人用户,删除服务产品
     */
    public static String EVENT_KEY_PERSONAL_DELETE_PRODUCT;

    /**
     * Deletes through apiService.deleteCompanyProduct, sending only productId. Like the edit and
     * status methods above, it goes through a company-product apiService method, and the
     * ReturnResult2 goes to EVENT_KEY_PERSONAL_DELETE_PRODUCT.
     */
    public void deletePersonalProduct(String productId) {
        addDisposable(apiService.deleteCompanyProduct(StaticMembers.TOKEN, productId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_PERSONAL_DELETE_PRODUCT, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 根据手机号查询对应用户的uid
     */
    public static String EVENT_KEY_PERSONAL_GET_FRIENDS_INFO_BY_PHONE;

    /**
     * Looks up a user by phone, sending StaticMembers.USER_ID alongside the phone string. The
     * phone string is not trimmed, formatted or checked here, so two spellings of one number go
     * out as two different lookups. The ReturnResult<UserInfoEntity> reply is posted under
     * EVENT_KEY_PERSONAL_GET_FRIENDS_INFO_BY_PHONE.
     */
    public void getFriendsInfoByPhone(String phone) {
        addDisposable(apiService.getFriendsInfoByPhone(StaticMembers.TOKEN, StaticMembers.USER_ID, phone)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<UserInfoEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<UserInfoEntity> returnResult) {
                        postData(EVENT_KEY_PERSONAL_GET_FRIENDS_INFO_BY_PHONE, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取好友基本信息
     */
    public static String EVENT_KEY_PERSONAL_GET_USER_FRIENDS_INFO_BY_ID;

    /**
     * Sends StaticMembers.USER_ID and friendId and posts the ReturnResult<UserFriendInfo> under
     * EVENT_KEY_PERSONAL_GET_USER_FRIENDS_INFO_BY_ID. The first id is read from StaticMembers when
     * this runs, so it follows whatever that field holds at that moment.
     */
    public void getUserFriendsInfoById(String userId, String friendId) {
        addDisposable(apiService.getUserFriendsInfoById(StaticMembers.TOKEN, StaticMembers.USER_ID, friendId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<UserFriendInfo>>() {
                    @Override
                    public void onSuccess(ReturnResult<UserFriendInfo> returnResult) {
                        postData(EVENT_KEY_PERSONAL_GET_USER_FRIENDS_INFO_BY_ID, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 提交意见反馈
     */
    public static String EVENT_KEY_PERSONAL_USER_SUBMIT_FEEDBACK;

    /**
     * Forwards type, feedback, feedBackContact and image unchanged in one request. Nothing is
     * checked for null or empty here, so any validation of required fields has to happen before
     * the call. The reply is a ReturnResult2 posted under EVENT_KEY_PERSONAL_USER_SUBMIT_FEEDBACK,
     * and a failed submission posts nothing.
     */
    public void submitFeedback(String type, String feedback, String feedBackContact, String image) {
        addDisposable(apiService.submitFeedback(StaticMembers.TOKEN, type, feedback, feedBackContact, image)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_PERSONAL_USER_SUBMIT_FEEDBACK, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取用户关系
     */
    public static String EVENT_KEY_PERSONAL_USER_GET_RELATION;

    /**
     * Both ids come from the caller rather than StaticMembers, so neither side of the relation is
     * fixed to the current account here. The UserRelationEntity reply goes to
     * EVENT_KEY_PERSONAL_USER_GET_RELATION.
     */
    public void getUserRelationInfo(String userId, String personId) {
        addDisposable(apiService.getUserRelationInfo(StaticMembers.TOKEN, userId, personId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<UserRelationEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<UserRelationEntity> returnResult) {
                        postData(EVENT_KEY_PERSONAL_USER_GET_RELATION, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 判断当前用户是否为企业管理员
     */
    public static String EVENT_KEY_PERSONAL_IS_COMPANY_ADMIN;

    /**
     * Sends orgId first and StaticMembers.USER_ID second, so the answer concerns the user id held
     * at call time. The IsCompanyAdminEntity reply goes to EVENT_KEY_PERSONAL_IS_COMPANY_ADMIN,
     * and a failure leaves a waiting listener with no answer at all.
     */
    public void isCompanyAdmin(String orgId) {
        addDisposable(apiService.isCompanyAdmin(StaticMembers.TOKEN, orgId, StaticMembers.USER_ID)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<IsCompanyAdminEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<IsCompanyAdminEntity> returnResult) {
                        postData(EVENT_KEY_PERSONAL_IS_COMPANY_ADMIN, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 个人用户 添加资质与荣誉
     */
    public static String EVENT_KEY_PERSONAL_ADD_CREDENTIAL;

    /**
     * Sends the credential image URL and industryStandard with no user id, only the token and
     * those two fields. The ReturnResult2 goes to EVENT_KEY_PERSONAL_ADD_CREDENTIAL. A list on
     * screen is not updated by this call, so reloading it, for example through
     * getPersonalAptitudeHonor, is up to the listener.
     */
    public void addPersonalCredential(String credentialImageUrl, String industryStandard) {
        addDisposable(apiService.addPersonalCredential(StaticMembers.TOKEN, credentialImageUrl, industryStandard)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_PERSONAL_ADD_CREDENTIAL, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 删除资质与荣誉
     */
    public static String EVENT_KEY_PERSONAL_DELETE_CREDENTIAL;

    /**
     * Deletes a credential by its id alone; the ReturnResult2 reply goes to
     * EVENT_KEY_PERSONAL_DELETE_CREDENTIAL.
     */
    public void deletePersonalCerdentials(String id) {
        addDisposable(apiService.deletePersonalCerdentials(StaticMembers.TOKEN, id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_PERSONAL_DELETE_CREDENTIAL, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取资质与荣誉列表
     */
    public static String EVENT_KEY_PERSONAL_USER_GET_HONOR_CREDENTIALS;

    /**
     * Lists credentials for the caller-supplied userId, which need not be the current user, and
     * posts the List<PersonalCredentialsInfo> under EVENT_KEY_PERSONAL_USER_GET_HONOR_CREDENTIALS.
     * getPersonalAptitudeHonor2 sends the same request under the _2 key.
     */
    public void getPersonalAptitudeHonor(String userId) {
        addDisposable(apiService.getPersonalCredential(StaticMembers.TOKEN, userId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<PersonalCredentialsInfo>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<PersonalCredentialsInfo>> returnResult) {
                        postData(EVENT_KEY_PERSONAL_USER_GET_HONOR_CREDENTIALS, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取资质与荣誉列表
     */
    public static String EVENT_KEY_PERSONAL_USER_GET_HONOR_CREDENTIALS_2;

    /**
     * Same request as getPersonalAptitudeHonor; only the key
     * EVENT_KEY_PERSONAL_USER_GET_HONOR_CREDENTIALS_2 differs.
     */
    public void getPersonalAptitudeHonor2(String userId) {
        addDisposable(apiService.getPersonalCredential(StaticMembers.TOKEN, userId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<PersonalCredentialsInfo>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<PersonalCredentialsInfo>> returnResult) {
                        postData(EVENT_KEY_PERSONAL_USER_GET_HONOR_CREDENTIALS_2, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取工作经历列表
     */
    public static String EVENT_KEY_PERSONAL_GET_USER_EXPERIENCE_LIST;

    /**
     * Calls the endpoint used by getUserWorkingCompanyList with "2" fixed as the third argument,
     * where that method fixes "1". It turns the int page and pageSize into strings, so page 1 of
     * 20 goes out as "1" and "20". The reply type is the same List<UserExperienceInfoEntity>,
     * posted under EVENT_KEY_PERSONAL_GET_USER_EXPERIENCE_LIST.
     */
    public void getUserExperienceList(String id, String type, int page, int pageSize) {
        addDisposable(apiService.getUserWorkingCompanyList(StaticMembers.TOKEN, id, "2", String.valueOf(page), String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<UserExperienceInfoEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<UserExperienceInfoEntity>> returnResult) {
                        postData(EVENT_KEY_PERSONAL_GET_USER_EXPERIENCE_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 个人用户添加经历记录
     */
    public static String EVENT_KEY_PERSONAL_ADD_WORKED_RESORD;

    /**
     * Creates a record from an AddAndChangeUserRecordEntity. addUserDimissionRecordV2 posts under
     * this same key through a different apiService method and body type. Both reply as
     * ReturnResult<PresonalRecordId>, so a listener handles either reply alike but cannot tell
     * which method sent it.
     */
    public void addUserDimissionRecord(AddAndChangeUserRecordEntity entityBody) {
        addDisposable(apiService.addUserDimissionRecord(StaticMembers.TOKEN, entityBody)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<PresonalRecordId>>() {
                    @Override
                    public void onSuccess(ReturnResult<PresonalRecordId> returnResult) {
                        postData(EVENT_KEY_PERSONAL_ADD_WORKED_RESORD, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * Sends a UserExperienceEntity body, the type changeUserEducationExperience also takes. Those
     * two pair up for add and change, the way addUserDimissionRecord and
     * changeUserEducationCompany pair up around AddAndChangeUserRecordEntity.
     */
    public void addUserDimissionRecordV2(UserExperienceEntity entityBody) {
        addDisposable(apiService.addUserDimissionRecordV2(StaticMembers.TOKEN, entityBody)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<PresonalRecordId>>() {
                    @Override
                    public void onSuccess(ReturnResult<PresonalRecordId> returnResult) {
                        postData(EVENT_KEY_PERSONAL_ADD_WORKED_RESORD, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取个人动态列表
     */
    public static String EVENT_KEY_PERSONAL_GET_USER_DYNAMIC;

    /**
     * Fetches one page of feed entries with only the token and the paging values, converted from
     * int with String.valueOf; no user id is sent. Replies are ReturnResult<DynamicListResultV2>,
     * a different type from the DynamicListResult used by the visitor and collection lists, so
     * listener code cannot be shared between them as is.
     */
    public void getPersonalDynamicStateDate(int page, int pageSize) {
        addDisposable(apiService.getPersonalDynamicStateDate(StaticMembers.TOKEN, String.valueOf(page), String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicListResultV2>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicListResultV2> returnResult) {
                        postData(EVENT_KEY_PERSONAL_GET_USER_DYNAMIC, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Only the data key fires on failure; the posted object holds whatever
                        // ReturnResult's no-argument constructor sets.
                        postData(EVENT_KEY_PERSONAL_GET_USER_DYNAMIC, new ReturnResult<>());
                    }
                }));
    }

    /**
     * 个人用户发表动态
     */
    public static String EVENT_KEY_PERSONAL_PUBLISH_DYNAMIC;

    /**
     * Publishes feed and posts the ReturnResult<PublishPersonResult> under
     * EVENT_KEY_PERSONAL_PUBLISH_DYNAMIC. Like saveDraftDynamic and publishCircleFeed, its failure
     * branch also posts. The publish listener therefore hears back whether the request succeeds or
     * fails, and tells the two apart from the result's contents.
     */
    public void publishPersonalFeed(Feed feed) {
        addDisposable(apiService.publishPersonalFeed(StaticMembers.TOKEN, feed)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<PublishPersonResult>>() {
                    @Override
                    public void onSuccess(ReturnResult<PublishPersonResult> returnResult) {
                        postData(EVENT_KEY_PERSONAL_PUBLISH_DYNAMIC, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // The default ReturnResult stands for the failure, and no state is posted
                        // with it.
                        postData(EVENT_KEY_PERSONAL_PUBLISH_DYNAMIC, new ReturnResult<>());
                    }
                }));
    }

    /**
     * 个人用户动态 获取评论列表
     */
    public static String EVENT_KEY_PERSONAL_DYNAMIC_GET_COMMENT;

    /**
     * Reads comments through apiService.getCompanyDynamicStateComment with only dynamicId and no
     * paging. The List<CommentContent> reply goes to EVENT_KEY_PERSONAL_DYNAMIC_GET_COMMENT.
     */
    public void getPersonalDynamicStateComment(String dynamicId) {
        addDisposable(apiService.getCompanyDynamicStateComment(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CommentContent>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CommentContent>> returnResult) {
                        postData(EVENT_KEY_PERSONAL_DYNAMIC_GET_COMMENT, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 个人用户动态添加评论
     */
    public static String EVENT_KEY_PERSONAL_DYNAMIC_ADD_COMMENT;

    /**
     * Sends moodId and commentContent and posts the reply under
     * EVENT_KEY_PERSONAL_DYNAMIC_ADD_COMMENT; the reply is a ReturnResult2 rather than a
     * CommentContent.
     */
    public void addDynamicStateComment(String moodId, String commentContent) {
        addDisposable(apiService.addDynamicStateComment(StaticMembers.TOKEN, moodId, commentContent)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_PERSONAL_DYNAMIC_ADD_COMMENT, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 个人用户动态删除评论
     */
    public static String EVENT_KEY_PERSONAL_DYNAMIC_COMMENT_DELETE;

    /**
     * Deletes a comment through apiService.deletePersonDynamicStateComment; the feed id is not
     * sent, only the comment id.
     */
    public void deleteDynamicStateComment(String id) {
        addDisposable(apiService.deletePersonDynamicStateComment(StaticMembers.TOKEN, id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_PERSONAL_DYNAMIC_COMMENT_DELETE, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 正常 删除 个人用户动态
     */
    public static String EVENT_KEY_PERSONAL_DYNAMIC_DELETE;

    /**
     * Deletes the feed entry moodId through apiService.deleteCompanyDynamicState and posts under
     * EVENT_KEY_PERSONAL_DYNAMIC_DELETE. deleteDynamic also deletes a feed entry, but through
     * apiService.deleteDynamic and under EVENT_KEY_DYNAMIC_DELETE, so a screen must observe the
     * key of the method it actually calls.
     */
    public void deleteCompanyDynamicState(String moodId) {
        addDisposable(apiService.deleteCompanyDynamicState(StaticMembers.TOKEN, moodId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_PERSONAL_DYNAMIC_DELETE, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 个人用户动态 置顶动态
     */
    public static String EVENT_KEY_PERSONAL_DYNAMIC_ADD_STICK;

    /**
     * Sends moodId to apiService.gotoStickDynamicState; the reply is a ReturnResult<StateEntity>.
     * dynamicStick uses apiService.dynamicStick and replies with a ReturnResult2 under
     * EVENT_KEY_DYNAMIC_STAIC, so the two are not interchangeable for a listener.
     */
    public void gotoStickDynamicState(String moodId) {
        addDisposable(apiService.gotoStickDynamicState(StaticMembers.TOKEN, moodId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<StateEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<StateEntity> returnResult) {
                        postData(EVENT_KEY_PERSONAL_DYNAMIC_ADD_STICK, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 个人用户动态 点赞列表
     */
    public static String EVENT_KEY_PERSONAL_DYNAMIC_ADD_LIKE_DETAILS;

    /**
     * 个人用户动态 点赞
     */
    public static String EVENT_KEY_PERSONAL_DYNAMIC_ADD_LIKE;

    public void gotoLikeDynamicState(String moodId) {

    }

    /**
     * 个人用户动态 动态详情
     */
    public static String EVENT_KEY_PERSONAL_GET_DYNAMIC_DETAILS;

    /**
     * Fetches one feed entry by moodId and posts the PersonalDynamicStateDetailsEntity under
     * EVENT_KEY_PERSONAL_GET_DYNAMIC_DETAILS.
     */
    public void getPersonalDynamicStateDetails(String moodId) {
        addDisposable(apiService.getPersonalDynamicStateDetails(StaticMembers.TOKEN, moodId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<PersonalDynamicStateDetailsEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<PersonalDynamicStateDetailsEntity> returnResult) {
                        postData(EVENT_KEY_PERSONAL_GET_DYNAMIC_DETAILS, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    public void gotoLikeDynamicStateDetails(String moodId) {

    }

    /**
     * 获取 个人用户基本信息
     */
    public static String EVENT_KEY_USER_GET_USER_BASE_INFO;

    /**
     * Fetches base data for the caller-supplied uid and posts the UserBaseInfoEntity under
     * EVENT_KEY_USER_GET_USER_BASE_INFO. getUserBaseData2, 3 and 4 send the same request, each
     * posting to its own key field. Concurrent lookups made through different variants therefore
     * land on different fields.
     */
    public void getUserBaseData(String uid) {
        addDisposable(apiService.getUserBaseData(StaticMembers.TOKEN, uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<UserBaseInfoEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<UserBaseInfoEntity> returnResult) {
                        postData(EVENT_KEY_USER_GET_USER_BASE_INFO, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }


    /**
     * Key for getUserBaseData2 replies.
     */
    public static String EVENT_KEY_USER_GET_USER_BASE_INFO_2;

    /**
     * Same base-data request as getUserBaseData; the reply goes to
     * EVENT_KEY_USER_GET_USER_BASE_INFO_2.
     */
    public void getUserBaseData2(String uid) {
        addDisposable(apiService.getUserBaseData(StaticMembers.TOKEN, uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<UserBaseInfoEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<UserBaseInfoEntity> returnResult) {
                        postData(EVENT_KEY_USER_GET_USER_BASE_INFO_2, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * Key for getUserBaseData3 replies.
     */
    public static String EVENT_KEY_USER_GET_USER_BASE_INFO_3;

    /**
     * Third copy of getUserBaseData, posting under EVENT_KEY_USER_GET_USER_BASE_INFO_3.
     */
    public void getUserBaseData3(String uid) {
        addDisposable(apiService.getUserBaseData(StaticMembers.TOKEN, uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<UserBaseInfoEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<UserBaseInfoEntity> returnResult) {
                        postData(EVENT_KEY_USER_GET_USER_BASE_INFO_3, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * Key for getUserBaseData4 replies.
     */
    public static String EVENT_KEY_USER_GET_USER_BASE_INFO_4;

    /**
     * Fourth copy of getUserBaseData; uid is forwarded unchanged and the reply goes to
     * EVENT_KEY_USER_GET_USER_BASE_INFO_4.
     */
    public void getUserBaseData4(String uid) {
        addDisposable(apiService.getUserBaseData(StaticMembers.TOKEN, uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<UserBaseInfoEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<UserBaseInfoEntity> returnResult) {
                        postData(EVENT_KEY_USER_GET_USER_BASE_INFO_4, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 用户添加标签
     */
    public static String EVENT_KEY_USER_ADD_USER_TAGS_LIST;

    /**
     * Adds a single tag from tagContent, with no user id sent, and posts the returned TagEntity
     * under EVENT_KEY_USER_ADD_USER_TAGS_LIST. updateUserTags is the method that sends a whole
     * list.
     */
    public void addPersonalTag(String tagContent) {
        addDisposable(apiService.addPersonalTag(StaticMembers.TOKEN, tagContent)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<TagEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<TagEntity> returnResult) {
                        postData(EVENT_KEY_USER_ADD_USER_TAGS_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取用户标签列表
     */
    public static String EVENT_KEY_USER_GET_USER_TAGS_LIST;

    /**
     * Lists the tags of the caller-supplied userId as a List<TagEntity>, the element type
     * updateUserTags sends. A fetched list can therefore be edited and passed straight to
     * updateUserTags.
     */
    public void getUserTags(String userId) {
        addDisposable(apiService.getUserTags(StaticMembers.TOKEN, userId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<TagEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<TagEntity>> returnResult) {
                        postData(EVENT_KEY_USER_GET_USER_TAGS_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 修改用户标签列表
     */
    public static String EVENT_KEY_USER_UPDATE_USER_TAGS_LIST;

    /**
     * Sends the whole tag list for StaticMembers.USER_ID in one request and posts the
     * ReturnResult2 under EVENT_KEY_USER_UPDATE_USER_TAGS_LIST. No check is made on tagsEntity, so
     * an empty or null list goes to setTags unchecked.
     */
    public void updateUserTags(List<TagEntity> tagsEntity) {
        // apiService.updateUserTags takes a UserTagsListEntity rather than a bare list, so a fresh
        // wrapper is built on each call to carry the tags.
        UserTagsListEntity entityBody = new UserTagsListEntity();
        entityBody.setTags(tagsEntity);
        addDisposable(apiService.updateUserTags(StaticMembers.TOKEN, StaticMembers.USER_ID, entityBody)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_USER_UPDATE_USER_TAGS_LIST, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 搜索用户标签词条
     */
    public static String EVENT_KEY_USER_SEARCH_USER_TAGS_LIST_BY_WORD;

    /**
     * Searches tags by keyWord one page at a time, turning page and pagSize into strings, so page
     * 3 with pagSize 15 is sent as "3" and "15". Replies go to
     * EVENT_KEY_USER_SEARCH_USER_TAGS_LIST_BY_WORD, and a failure posts an empty result under the
     * same key.
     */
    public void searchTagsListByWord(String keyWord, int page, int pagSize) {
        addDisposable(apiService.searchTagsListByWord(StaticMembers.TOKEN, keyWord, String.valueOf(page), String.valueOf(pagSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<TagEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<TagEntity>> returnResult) {
                        postData(EVENT_KEY_USER_SEARCH_USER_TAGS_LIST_BY_WORD, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Only the data key fires on failure, so code keyed to state "4" is not
                        // reached by a failed search.
                        postData(EVENT_KEY_USER_SEARCH_USER_TAGS_LIST_BY_WORD, new ReturnResult<>());
                    }
                }));
    }

    /**
     * 编辑 保存个人信息
     */
    public static String EVENT_KEY_EDIT_USER_INFO_CHANGE;

    /**
     * Saves entityBody for StaticMembers.USER_ID and posts the ReturnResult2 under
     * EVENT_KEY_EDIT_USER_INFO_CHANGE; setEditUserInfo2 makes the same request under the _2 key.
     * The user id is read when the method runs, so the edit targets whichever id that field holds
     * then.
     */
    public void setEditUserInfo(EditUserInfoEntity entityBody) {
        addDisposable(apiService.setEditUserInfo(StaticMembers.TOKEN, StaticMembers.USER_ID, entityBody)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_EDIT_USER_INFO_CHANGE, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * Key for setEditUserInfo2 replies.
     */
    public static String EVENT_KEY_EDIT_USER_INFO_CHANGE_2;

    /**
     * Same save request as setEditUserInfo, posting under EVENT_KEY_EDIT_USER_INFO_CHANGE_2.
     */
    public void setEditUserInfo2(EditUserInfoEntity entityBody) {
        addDisposable(apiService.setEditUserInfo(StaticMembers.TOKEN, StaticMembers.USER_ID, entityBody)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_EDIT_USER_INFO_CHANGE_2, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取用户工作经历列表
     */
    public static String EVENT_KEY_GET_USER_WORK_LIST;

    /**
     * Calls apiService.getUserWorkCompanyList with type, page and pageSize all passed as the
     * caller's strings. getUserWorkExperience2, getUserEduExperience and getUserEduExperience2
     * make the very same call. What the endpoint is asked for therefore depends only on the type
     * string the caller passes; the choice among the four methods picks only the key.
     */
    public void getUserWorkExperience(String userId, String type, String page, String pageSize) {
        addDisposable(apiService.getUserWorkCompanyList(StaticMembers.TOKEN, userId, type, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<UserExperienceInfoEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<UserExperienceInfoEntity>> returnResult) {
                        postData(EVENT_KEY_GET_USER_WORK_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * Key for getUserWorkExperience2 replies.
     */
    public static String EVENT_KEY_GET_USER_WORK_LIST_2;

    /**
     * Same request as getUserWorkExperience; the reply goes to EVENT_KEY_GET_USER_WORK_LIST_2.
     */
    public void getUserWorkExperience2(String userId, String type, String page, String pageSize) {
        addDisposable(apiService.getUserWorkCompanyList(StaticMembers.TOKEN, userId, type, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<UserExperienceInfoEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<UserExperienceInfoEntity>> returnResult) {
                        postData(EVENT_KEY_GET_USER_WORK_LIST_2, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取用户教育经历列表
     */
    public static String EVENT_KEY_GET_USER_EDU_LIST;

    /**
     * Sends the same getUserWorkCompanyList request as getUserWorkExperience, with the caller's
     * type string selecting the records. The reply is posted under EVENT_KEY_GET_USER_EDU_LIST.
     */
    public void getUserEduExperience(String userId, String type, String page, String pageSize) {
        addDisposable(apiService.getUserWorkCompanyList(StaticMembers.TOKEN, userId, type, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<UserExperienceInfoEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<UserExperienceInfoEntity>> returnResult) {
                        postData(EVENT_KEY_GET_USER_EDU_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * Key for getUserEduExperience2 replies.
     */
    public static String EVENT_KEY_GET_USER_EDU_LIST_2;

    /**
     * Fourth caller of the same getUserWorkCompanyList request, posting under
     * EVENT_KEY_GET_USER_EDU_LIST_2.
     */
    public void getUserEduExperience2(String userId, String type, String page, String pageSize) {
        addDisposable(apiService.getUserWorkCompanyList(StaticMembers.TOKEN, userId, type, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<UserExperienceInfoEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<UserExperienceInfoEntity>> returnResult) {
                        postData(EVENT_KEY_GET_USER_EDU_LIST_2, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取交易对列表
     */
    public static String EVENT_KEY_GET_TRADE_DATA_LIST;

    /**
     * Calls apiService.getTradeAndPosition with markType and posts the List<PositionEntity> under
     * EVENT_KEY_GET_TRADE_DATA_LIST. getPositionDataList makes the same call, so the two lists
     * differ only by the markType each caller passes and by their keys.
     */
    public void getTradeData(String markType) {
        addDisposable(apiService.getTradeAndPosition(StaticMembers.TOKEN, markType)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<PositionEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<PositionEntity>> returnResult) {
                        postData(EVENT_KEY_GET_TRADE_DATA_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取仓位列表
     */
    public static String EVENT_KEY_GET_POSITION_DATA_LIST;

    /**
     * Same getTradeAndPosition request as getTradeData. With equal markType values the two methods
     * fetch the same data, and only EVENT_KEY_GET_POSITION_DATA_LIST tells the replies apart.
     */
    public void getPositionDataList(String markType) {
        addDisposable(apiService.getTradeAndPosition(StaticMembers.TOKEN, markType)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<PositionEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<PositionEntity>> returnResult) {
                        postData(EVENT_KEY_GET_POSITION_DATA_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取用户关注状态
     */
    public static String EVENT_KEY_GET_USER_ATTENTION_STATE;

    /**
     * Uses the token parameter in place of StaticMembers.TOKEN, so the caller chooses which
     * credential the request carries; a null or outdated token is sent exactly as passed. The
     * AttentionStateEntity reply for focusUserId goes to EVENT_KEY_GET_USER_ATTENTION_STATE.
     */
    public void getAttentionState(String token, String focusUserId) {
        addDisposable(apiService.getAttentionState(token, focusUserId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionStateEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionStateEntity> returnResult) {
                        postData(EVENT_KEY_GET_USER_ATTENTION_STATE, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 人脉关注 添加关注
     */
    public static String EVENT_KEY_USER_ATTENTION;

    /**
     * Sends focusUserId to apiService.addAttention using the caller's token, like addAttention3
     * and unlike addAttention2, which reads StaticMembers.TOKEN. Nothing here tracks requests in
     * flight, so repeated calls send repeated requests. The AttentionMeCount reply is posted under
     * EVENT_KEY_USER_ATTENTION.
     */
    public void addAttention(String token, String focusUserId) {
        addDisposable(apiService.addAttention(token, focusUserId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> returnResult) {
                        postData(EVENT_KEY_USER_ATTENTION, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 人脉关注 添加关注
     */
    public static String EVENT_KEY_USER_ATTENTION_3;

    /**
     * Identical to addAttention, caller's token included; only the key EVENT_KEY_USER_ATTENTION_3
     * differs.
     */
    public void addAttention3(String token, String focusUserId) {
        addDisposable(apiService.addAttention(token, focusUserId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> returnResult) {
                        postData(EVENT_KEY_USER_ATTENTION_3, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 关注用户
     */
    public static String EVENT_KEY_USER_ATTENTION_2;

    /**
     * Same addAttention request, but with StaticMembers.TOKEN read at call time instead of a token
     * parameter; the reply goes to EVENT_KEY_USER_ATTENTION_2.
     */
    public void addAttention2(String focusUserId) {
        addDisposable(apiService.addAttention(StaticMembers.TOKEN, focusUserId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> returnResult) {
                        postData(EVENT_KEY_USER_ATTENTION_2, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 取消关注
     */
    public static String EVENT_KEY_USER_CANCEL_ATTENTION;

    /**
     * Sends focusUserId to apiService.cancelAttention with StaticMembers.TOKEN. The reply is an
     * AttentionMeCount, the same type the add methods return, so one listener shape serves both
     * directions. It is posted under EVENT_KEY_USER_CANCEL_ATTENTION.
     */
    public void cancelAttention(String focusUserId) {
        addDisposable(apiService.cancelAttention(StaticMembers.TOKEN, focusUserId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> returnResult) {
                        postData(EVENT_KEY_USER_CANCEL_ATTENTION, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 取消关注
     */
    public static String EVENT_KEY_USER_CANCEL_ATTENTION_3;

    /**
     * Identical to cancelAttention except for posting under EVENT_KEY_USER_CANCEL_ATTENTION_3.
     */
    public void cancelAttention3(String focusUserId) {
        addDisposable(apiService.cancelAttention(StaticMembers.TOKEN, focusUserId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> returnResult) {
                        postData(EVENT_KEY_USER_CANCEL_ATTENTION_3, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * Key for cancelAttention2, the variant that takes its token as a parameter.
     */
    public static String EVENT_KEY_USER_CANCEL_ATTENTION_2;

    /**
     * Sends the caller's token instead of StaticMembers.TOKEN, matching addAttention's token
     * handling, and posts under EVENT_KEY_USER_CANCEL_ATTENTION_2.
     */
    public void cancelAttention2(String token, String focusUserId) {
        addDisposable(apiService.cancelAttention(token, focusUserId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> returnResult) {
                        postData(EVENT_KEY_USER_CANCEL_ATTENTION_2, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 申请退出圈子
     */
    public static String EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE;

    /**
     * Sends circleId to apiService.applyExitCircle and posts the ReturnResult2 under
     * EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE. applyAddCircle is the counterpart, with its own endpoint
     * and key.
     */
    public void applyExitCircle(String circleId) {
        addDisposable(apiService.applyExitCircle(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 申请加入圈子
     */
    public static String EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE;

    /**
     * Sends circleId to apiService.applyAddCircle with no user id. The ReturnResult2 reply goes to
     * EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE.
     */
    public void applyAddCircle(String circleId) {
        addDisposable(apiService.applyAddCircle(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取用户不同维度的圈子列表
     */
    public static String EVENT_KEY_CIRCLE_GET_USER_CIRCLE_LIST;

    /**
     * Lists circles for the caller-supplied userId without paging and posts the
     * List<CircleListShowEntity> under EVENT_KEY_CIRCLE_GET_USER_CIRCLE_LIST. getCircleListData2
     * sends the same request to its own key.
     */
    public void getCircleListData(String userId) {
        addDisposable(apiService.getCircleListData(StaticMembers.TOKEN, userId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleListShowEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleListShowEntity>> returnResult) {
                        postData(EVENT_KEY_CIRCLE_GET_USER_CIRCLE_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * Key for getCircleListData2 replies.
     */
    public static String EVENT_KEY_CIRCLE_GET_USER_CIRCLE_LIST_2;

    /**
     * Same circle-list request as getCircleListData; only the key
     * EVENT_KEY_CIRCLE_GET_USER_CIRCLE_LIST_2 differs.
     */
    public void getCircleListData2(String userId) {
        addDisposable(apiService.getCircleListData(StaticMembers.TOKEN, userId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleListShowEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleListShowEntity>> returnResult) {
                        postData(EVENT_KEY_CIRCLE_GET_USER_CIRCLE_LIST_2, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取个人用户详情信息
     */
    public static String EVENT_KEY_PERSONAL_CENTER_GET_USER_INFO_DETAILS;

    /**
     * userId is forwarded unchecked. The UserInfoDetailsEntity reply type is shared with
     * getPersonalBaseInfo, so the same parsing code can serve both keys.
     */
    public void getUserInfoDetails(String userId) {
        addDisposable(apiService.getUserInfoDetails(StaticMembers.TOKEN, userId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<UserInfoDetailsEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<UserInfoDetailsEntity> returnResult) {
                        postData(EVENT_KEY_PERSONAL_CENTER_GET_USER_INFO_DETAILS, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取好友圈子列表
     */
    public static String EVENT_KEY_PERSONAL_USER_ADD_CIRCLE;

    /**
     * Pages through circles for friendId filtered by releaseControl, converting page and pageSize
     * with String.valueOf, so page 1 of 10 goes out as "1" and "10". Replies share the
     * List<CircleListShowEntity> type with getCircleListData. A failed page posts nothing, so a
     * list waiting to end a load-more gets no event from this method. getUserCircleListData2 and 3
     * send the same request to other keys.
     */
    public void getUserCircleListData(String releaseControl, String friendId, int page, int pageSize) {
        addDisposable(apiService.getUserCircleListData(StaticMembers.TOKEN, releaseControl, friendId, String.valueOf(page), String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleListShowEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleListShowEntity>> returnResult) {
                        postData(EVENT_KEY_PERSONAL_USER_ADD_CIRCLE, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * Key for getUserCircleListData2 replies.
     */
    public static String EVENT_KEY_PERSONAL_USER_ADD_CIRCLE_2;

    /**
     * Same paged circle request as getUserCircleListData, posting under
     * EVENT_KEY_PERSONAL_USER_ADD_CIRCLE_2.
     */
    public void getUserCircleListData2(String releaseControl, String friendId, int page, int pageSize) {
        addDisposable(apiService.getUserCircleListData(StaticMembers.TOKEN, releaseControl, friendId, String.valueOf(page), String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleListShowEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleListShowEntity>> returnResult) {
                        postData(EVENT_KEY_PERSONAL_USER_ADD_CIRCLE_2, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * Key for getUserCircleListData3 replies.
     */
    public static String EVENT_KEY_PERSONAL_USER_ADD_CIRCLE_3;

    /**
     * Third copy of getUserCircleListData; arguments are converted the same way and the reply goes
     * to EVENT_KEY_PERSONAL_USER_ADD_CIRCLE_3.
     */
    public void getUserCircleListData3(String releaseControl, String friendId, int page, int pageSize) {
        addDisposable(apiService.getUserCircleListData(StaticMembers.TOKEN, releaseControl, friendId, String.valueOf(page), String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleListShowEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleListShowEntity>> returnResult) {
                        postData(EVENT_KEY_PERSONAL_USER_ADD_CIRCLE_3, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 保存草稿
     */
    public static String EVENT_KEY_PERSONAL_PUBLISH_DYNAMIC_DRAFT;

    /**
     * Saves feed as a draft and posts the ReturnResult2 under
     * EVENT_KEY_PERSONAL_PUBLISH_DYNAMIC_DRAFT. The draft uses the same Feed type that
     * publishPersonalFeed and publishCircleFeed send, so a form can save and publish from one
     * object.
     */
    public void saveDraftDynamic(Feed feed) {
        addDisposable(apiService.saveDraftDynamic(StaticMembers.TOKEN, feed)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        postData(EVENT_KEY_PERSONAL_PUBLISH_DYNAMIC_DRAFT, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // A failed save posts a new, empty ReturnResult2 with no state after it,
                        // so the draft listener hears back whether the save succeeds or fails.
                        postData(EVENT_KEY_PERSONAL_PUBLISH_DYNAMIC_DRAFT, new ReturnResult2<>());
                    }
                }));
    }

    /**
     * 获取草稿
     */
    public static String EVENT_KEY_PERSONAL_PUBLISH_DYNAMIC_DRAFT_GET;

    /**
     * Fetches the saved draft with only the token; no draft id is sent. The reply is a
     * ReturnResult<Feed>, the same type saveDraftDynamic sends, so a restored draft can be passed
     * back to saveDraftDynamic or to a publish method unchanged.
     */
    public void getSaveDraft() {
        addDisposable(apiService.getSaveDraft(StaticMembers.TOKEN)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<Feed>>() {
                    @Override
                    public void onSuccess(ReturnResult<Feed> returnResult) {
                        postData(EVENT_KEY_PERSONAL_PUBLISH_DYNAMIC_DRAFT_GET, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 删除草稿数据
     */
    public static String EVENT_KEY_DYNAMIC_DRAFT_DELETE;

    /**
     * Deletes the draft with only the token and no draft id, mirroring getSaveDraft. The
     * ReturnResult2 goes to EVENT_KEY_DYNAMIC_DRAFT_DELETE.
     */
    public void deleteDynamicDraft() {
        addDisposable(apiService.deleteDynamicDraft(StaticMembers.TOKEN)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        postData(EVENT_KEY_DYNAMIC_DRAFT_DELETE, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 删除动态
     */
    public static String EVENT_KEY_DYNAMIC_DELETE;

    /**
     * Deletes dynamicId through apiService.deleteDynamic and posts under EVENT_KEY_DYNAMIC_DELETE,
     * a different key from deleteCompanyDynamicState's EVENT_KEY_PERSONAL_DYNAMIC_DELETE.
     */
    public void deleteDynamic(String dynamicId) {
        addDisposable(apiService.deleteDynamic(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_DYNAMIC_DELETE, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 置顶动态
     */
    public static String EVENT_KEY_DYNAMIC_STAIC;

    /**
     * Sends dynamicId to apiService.dynamicStick and posts the ReturnResult2 under
     * EVENT_KEY_DYNAMIC_STAIC. dynamicStickCancel sends exactly the same request, and no argument
     * in it says which of the two a call is, so only the key tells their replies apart.
     */
    public void dynamicStick(String dynamicId) {
        addDisposable(apiService.dynamicStick(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_DYNAMIC_STAIC, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 取消置顶动态
     */
    public static String EVENT_KEY_DYNAMIC_STAIC_CANCEL;

    /**
     * Makes the identical apiService.dynamicStick call with the same dynamicId as dynamicStick; it
     * differs only in posting under EVENT_KEY_DYNAMIC_STAIC_CANCEL.
     */
    public void dynamicStickCancel(String dynamicId) {
        addDisposable(apiService.dynamicStick(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_DYNAMIC_STAIC_CANCEL, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 隐藏动态
     */
    public static String EVENT_KEY_DYNAMIC_HIDE;

    /**
     * Sends dynamicId to apiService.dynamicHideAndShow with no argument naming a direction, so the
     * request is the same whatever the entry's current visibility. The ReturnResult2 goes to
     * EVENT_KEY_DYNAMIC_HIDE.
     */
    public void hideDynamic(String dynamicId) {
        addDisposable(apiService.dynamicHideAndShow(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_DYNAMIC_HIDE, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 上传点赞列表
     */
    public static String EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST;

    /**
     * Sends dynamicId, and no other argument, to apiService.gotoLikeDynamicState and posts the
     * ReturnResult<DynamicLikeEntity> under EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST.
     * gotoLikeDynamicStateList2 sends the same request to the _2 key.
     */
    public void gotoLikeDynamicStateList(String dynamicId) {
        addDisposable(apiService.gotoLikeDynamicState(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicLikeEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicLikeEntity> returnResult) {
                        postData(EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * Key for gotoLikeDynamicStateList2 replies.
     */
    public static String EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST_2;

    /**
     * Same request as gotoLikeDynamicStateList, posting under
     * EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST_2.
     */
    public void gotoLikeDynamicStateList2(String dynamicId) {
        addDisposable(apiService.gotoLikeDynamicState(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicLikeEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicLikeEntity> returnResult) {
                        postData(EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST_2, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 上传收藏列表
     */
    public static String EVENT_KEY_DYNAMIC_COLLECT_LIST;

    /**
     * Sends dynamicId to apiService.gotoCollectDynamicDetails and posts the
     * ReturnResult<DynamicCollectEntity> under EVENT_KEY_DYNAMIC_COLLECT_LIST.
     * gotoCollectDynamicDetails2 and cancelCollectDynamic make the same call with the same single
     * argument, so the three are told apart only by the key each reply arrives under.
     */
    public void gotoCollectDynamicDetails(String dynamicId) {
        addDisposable(apiService.gotoCollectDynamicDetails(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicCollectEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicCollectEntity> returnResult) {
                        postData(EVENT_KEY_DYNAMIC_COLLECT_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 上传收藏列表
     */
    public static String EVENT_KEY_DYNAMIC_COLLECT_LIST_2;

    /**
     * Same request as gotoCollectDynamicDetails; the reply goes to
     * EVENT_KEY_DYNAMIC_COLLECT_LIST_2.
     */
    public void gotoCollectDynamicDetails2(String dynamicId) {
        addDisposable(apiService.gotoCollectDynamicDetails(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicCollectEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicCollectEntity> returnResult) {
                        postData(EVENT_KEY_DYNAMIC_COLLECT_LIST_2, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取个人动态访客记录列表
     */
    public static String EVENT_KEY_PERSONAL_GET_USER_DYNAMIC_VISITOR;

    /**
     * Pages through visitor records for personalId, turning page and pageSize into strings, and
     * posts the ReturnResult<DynamicListResult> under EVENT_KEY_PERSONAL_GET_USER_DYNAMIC_VISITOR.
     * Unlike getPersonalDynamicStateVisitor2, a failure here posts nothing. The variant a screen
     * calls therefore also decides whether it hears about failed pages.
     */
    public void getPersonalDynamicStateVisitor(String personalId, int page, int pageSize) {
        addDisposable(apiService.getPersonalDynamicStateVisitor(StaticMembers.TOKEN, personalId, String.valueOf(page), String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicListResult>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicListResult> returnResult) {
                        postData(EVENT_KEY_PERSONAL_GET_USER_DYNAMIC_VISITOR, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * Key for getPersonalDynamicStateVisitor2 replies, including the empty result posted on
     * failure.
     */
    public static String EVENT_KEY_PERSONAL_GET_USER_DYNAMIC_VISITOR_2;

    /**
     * Same request as getPersonalDynamicStateVisitor, but its failure branch posts an empty result
     * under EVENT_KEY_PERSONAL_GET_USER_DYNAMIC_VISITOR_2.
     */
    public void getPersonalDynamicStateVisitor2(String personalId, int page, int pageSize) {
        addDisposable(apiService.getPersonalDynamicStateVisitor(StaticMembers.TOKEN, personalId, String.valueOf(page), String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicListResult>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicListResult> returnResult) {
                        postData(EVENT_KEY_PERSONAL_GET_USER_DYNAMIC_VISITOR_2, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // No state is posted with the empty result, in the same way as the other
                        // list methods that report failures on their data key.
                        postData(EVENT_KEY_PERSONAL_GET_USER_DYNAMIC_VISITOR_2, new ReturnResult<>());
                    }
                }));
    }

    /**
     * 获取动态收藏列表
     */
    public static String EVENT_KEY_PERSONAL_GET_USER_DYNAMIC_COLLECT;

    /**
     * Pages through collected entries, sending only the token and the paging values; page 1 of 20
     * goes out as "1" and "20". The reply uses the DynamicListResult type that the visitor lists
     * use, and a failed page posts nothing under EVENT_KEY_PERSONAL_GET_USER_DYNAMIC_COLLECT.
     */
    public void getMineCollectList(int page, int pageSize) {
        addDisposable(apiService.getMineCollectList(StaticMembers.TOKEN, String.valueOf(page), String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicListResult>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicListResult> returnResult) {
                        postData(EVENT_KEY_PERSONAL_GET_USER_DYNAMIC_COLLECT, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 动态取消收藏
     */
    public static String EVENT_KEY_DYNAMIC_COLLECT_CANCEL;

    /**
     * Sends the same apiService.gotoCollectDynamicDetails request as gotoCollectDynamicDetails,
     * with dynamicId and nothing else, and posts under EVENT_KEY_DYNAMIC_COLLECT_CANCEL.
     */
    public void cancelCollectDynamic(String dynamicId) {
        addDisposable(apiService.gotoCollectDynamicDetails(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicCollectEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicCollectEntity> returnResult) {
                        postData(EVENT_KEY_DYNAMIC_COLLECT_CANCEL, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 个人用户发表对应维度的圈子-动态
     */
    public static String EVENT_KEY_CIRCLE_PUBLISH_DYNAMIC;

    /**
     * Publishes feed through apiService.publishCircleFeed rather than publishPersonalFeed. Both
     * take a Feed, reply with ReturnResult<PublishPersonResult> and post an empty result on
     * failure, so a listener written for one reads the other, the key aside.
     */
    public void publishCircleFeed(Feed feed) {
        addDisposable(apiService.publishCircleFeed(StaticMembers.TOKEN, feed)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<PublishPersonResult>>() {
                    @Override
                    public void onSuccess(ReturnResult<PublishPersonResult> returnResult) {
                        postData(EVENT_KEY_CIRCLE_PUBLISH_DYNAMIC, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // The empty result is posted alone, with no state after it.
                        postData(EVENT_KEY_CIRCLE_PUBLISH_DYNAMIC, new ReturnResult<>());
                    }
                }));
    }

    /**
     * 个人用户模糊搜索 关注 和 粉丝
     */
    public static String EVENT_KEY_PERSONAL_GET_USER_ATTENTION_FANS_LIST;

    /**
     * 获取联系人列表
     */
    public static String EVENT_KEY_PERSONAL_GET_USER_ATTENTION_LIST;

    /**
     * 模糊搜索好友
     */
    public static String EVENT_KEY_PERSONAL_GET_USER_FRIENDS_SEARCH_LIST;

    /**
     * Sends the search text name unchanged to apiService.getPersonFriendsSearch, without paging,
     * and posts the List<PersonFriendsSearchEntity> under
     * EVENT_KEY_PERSONAL_GET_USER_FRIENDS_SEARCH_LIST. Searches started in quick succession are
     * not cancelled here, so replies can arrive in any order. getFriendsSearch2 and 3 differ only
     * in key.
     */
    public void getFriendsSearch(String name) {
        addDisposable(apiService.getPersonFriendsSearch(StaticMembers.TOKEN, name)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<PersonFriendsSearchEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<PersonFriendsSearchEntity>> returnResult) {
                        postData(EVENT_KEY_PERSONAL_GET_USER_FRIENDS_SEARCH_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 模糊搜索好友
     */
    public static String EVENT_KEY_PERSONAL_GET_USER_FRIENDS_SEARCH_LIST_2;

    /**
     * Same friend search as getFriendsSearch, posting under
     * EVENT_KEY_PERSONAL_GET_USER_FRIENDS_SEARCH_LIST_2.
     */
    public void getFriendsSearch2(String name) {
        addDisposable(apiService.getPersonFriendsSearch(StaticMembers.TOKEN, name)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<PersonFriendsSearchEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<PersonFriendsSearchEntity>> returnResult) {
                        postData(EVENT_KEY_PERSONAL_GET_USER_FRIENDS_SEARCH_LIST_2, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * Key for getFriendsSearch3 replies.
     */
    public static String EVENT_KEY_PERSONAL_GET_USER_FRIENDS_SEARCH_LIST_3;

    /**
     * Third copy of getFriendsSearch; its reply goes to
     * EVENT_KEY_PERSONAL_GET_USER_FRIENDS_SEARCH_LIST_3.
     */
    public void getFriendsSearch3(String name) {
        addDisposable(apiService.getPersonFriendsSearch(StaticMembers.TOKEN, name)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<PersonFriendsSearchEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<PersonFriendsSearchEntity>> returnResult) {
                        postData(EVENT_KEY_PERSONAL_GET_USER_FRIENDS_SEARCH_LIST_3, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 查找好友列表
     */
    public static String EVENT_KEY_PERSONAL_GET_USER_FINDS_LIST;

    /**
     * Requests the find-friends list with only the token and posts the List<FindFriendsEntity>
     * under EVENT_KEY_PERSONAL_GET_USER_FINDS_LIST; no paging values are sent.
     */
    public void getFindFriendsList() {
        addDisposable(apiService.getFindFriendsList(StaticMembers.TOKEN)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<FindFriendsEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<FindFriendsEntity>> returnResult) {
                        postData(EVENT_KEY_PERSONAL_GET_USER_FINDS_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取用户关注与粉丝控制记录
     */
    public static String EVENT_KEY_PERSONAL_GET_ATT_FANS_CONTROL_LIST;

    /**
     * Sends a request carrying only the token to apiService.addAttFansControl and posts the
     * AttFansControlEntity reply under EVENT_KEY_PERSONAL_GET_ATT_FANS_CONTROL_LIST. A listener
     * observes that key, whatever the method is called.
     */
    public void addAttFansControl() {
        addDisposable(apiService.addAttFansControl(StaticMembers.TOKEN)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttFansControlEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttFansControlEntity> returnResult) {
                        postData(EVENT_KEY_PERSONAL_GET_ATT_FANS_CONTROL_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取TA的粉丝列表
     */
    public static String EVENT_KEY_TA_FANS_DATA;

    /**
     * Pages through TaFansEntity records for userId with page and pageSize taken as strings
     * already, unlike the int-taking list methods, so the caller does the formatting. The reply
     * goes to EVENT_KEY_TA_FANS_DATA, and a failure posts an empty result there.
     */
    public void getTaFans(String userId, String page, String pageSize) {
        addDisposable(apiService.getTaFans(StaticMembers.TOKEN, userId, page, pageSize).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<TaFansEntity>>>() {
            @Override
            public void onSuccess(ReturnResult<List<TaFansEntity>> returnResult) {
                postData(EVENT_KEY_TA_FANS_DATA, returnResult);
                postState("4");
            }

            @Override
            public void onFailure(String message, int code) {
                // The empty result gives a waiting list an event even when the page fails; no
                // state is posted with it.
                postData(EVENT_KEY_TA_FANS_DATA, new ReturnResult<>());
            }
        }));
    }

    /**
     * 获取TA的关注列表
     */
    public static String EVENT_KEY_TA_ATTENTION_DATA;

    /**
     * Same shape as getTaFans for the attention list: string paging values, a
     * List<TaAttentionEntity> reply under EVENT_KEY_TA_ATTENTION_DATA, and an empty result under
     * that key on failure.
     */
    public void getTaAttention(String userId, String page, String pageSize) {
        addDisposable(apiService.getTaAttention(StaticMembers.TOKEN, userId, page, pageSize).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<TaAttentionEntity>>>() {
            @Override
            public void onSuccess(ReturnResult<List<TaAttentionEntity>> returnResult) {
                postData(EVENT_KEY_TA_ATTENTION_DATA, returnResult);
                postState("4");
            }

            @Override
            public void onFailure(String message, int code) {
                postData(EVENT_KEY_TA_ATTENTION_DATA, new ReturnResult<>());
            }
        }));
    }

    /**
     * 获取圈子好友列表
     */
    public static String EVENT_KEY_CIRCLE_FRIENDS_LIST;

    /**
     * Sends keyWord and releaseControl unchanged to apiService.getCircleFriends, without paging,
     * and posts the reply under EVENT_KEY_CIRCLE_FRIENDS_LIST; a failed request posts nothing.
     */
    public void getCircleFriends(String keyWord, String releaseControl) {
        addDisposable(apiService.getCircleFriends(StaticMembers.TOKEN, keyWord, releaseControl).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleFriendsListEntity>>>() {
            // The override takes the raw ReturnResult, so nothing here depends on the
            // List<CircleFriendsListEntity> element type, and the reply object is posted as
            // received.
            @Override
            public void onSuccess(ReturnResult returnResult) {
                postData(EVENT_KEY_CIRCLE_FRIENDS_LIST, returnResult);
                postState("4");
            }

            @Override
            public void onFailure(String message, int code) {
            }
        }));
    }

    /**
     * 动态字段搜索话题
     */
    public static String EVENT_KEY_CIRCLE_SEARCH_TOPIC;

    /**
     * Searches topics by type, keyWord and tag with string paging values, all forwarded unchanged,
     * and posts under EVENT_KEY_CIRCLE_SEARCH_TOPIC. getTopiclist1 sends the same request to its
     * own key, and both post an empty result on failure.
     */
    public void getTopiclist(String type, String keyWord, String tag, String page, String pageSize) {
        addDisposable(apiService.getTopiclist(StaticMembers.TOKEN, type, keyWord, tag, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<SearchTopicEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult returnResult) {
                        postData(EVENT_KEY_CIRCLE_SEARCH_TOPIC, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        postData(EVENT_KEY_CIRCLE_SEARCH_TOPIC, new ReturnResult<>());
                    }
                }));
    }

    /**
     * Key for getTopiclist1 replies; a separate field from EVENT_KEY_CIRCLE_SEARCH_TOPIC although
     * the requests are the same.
     */
    public static String EVENT_KEY_CIRCLE_SEARCH_TOPIC1;

    /**
     * Same topic search as getTopiclist, including the empty result on failure; only the key
     * EVENT_KEY_CIRCLE_SEARCH_TOPIC1 differs.
     */
    public void getTopiclist1(String type, String keyWord, String tag, String page, String pageSize) {
        addDisposable(apiService.getTopiclist(StaticMembers.TOKEN, type, keyWord, tag, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<SearchTopicEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult returnResult) {
                        postData(EVENT_KEY_CIRCLE_SEARCH_TOPIC1, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        postData(EVENT_KEY_CIRCLE_SEARCH_TOPIC1, new ReturnResult<>());
                    }
                }));
    }

    /**
     * 黑名单列表
     */
    public static String EVENT_KEY_GET_USER_BLACK_LIST;

    /**
     * Pages through the black list, converting page and pageSize with String.valueOf, and posts
     * the List<BlackListEntity> under EVENT_KEY_GET_USER_BLACK_LIST. Unlike getUserTradeDetails, a
     * failed page posts nothing.
     */
    public void getBlackList(int page, int pageSize) {
        addDisposable(apiService.getBlackList(StaticMembers.TOKEN, String.valueOf(page), String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<BlackListEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<BlackListEntity>> returnResult) {
                        postData(EVENT_KEY_GET_USER_BLACK_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 黑名单列表 - 移除联系人
     */
    public static String EVENT_KEY_USER_REMOVE_BLACK_LIST_MEMBER;

    /**
     * Sends uid to apiService.removeBlackListNumber and posts the ReturnResult2 under
     * EVENT_KEY_USER_REMOVE_BLACK_LIST_MEMBER. The list itself is not fetched again here, so a
     * screen reloads it with getBlackList if it needs the new contents.
     */
    public void removeBlackListNumber(String uid) {
        addDisposable(apiService.removeBlackListNumber(StaticMembers.TOKEN, uid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_USER_REMOVE_BLACK_LIST_MEMBER, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取个人钱包基本信息
     */
    public static String EVENT_KEY_USER_GET_WALLET_INFO;

    /**
     * Fetches wallet information with only the token and posts the UserWalletInfo under
     * EVENT_KEY_USER_GET_WALLET_INFO; a failure posts nothing.
     */
    public void getUserWalletInfo() {
        addDisposable(apiService.getUserWalletInfo(StaticMembers.TOKEN)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<UserWalletInfo>>() {
                    @Override
                    public void onSuccess(ReturnResult<UserWalletInfo> returnResult) {
                        postData(EVENT_KEY_USER_GET_WALLET_INFO, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                }));
    }

    /**
     * 获取用户交易详情列表
     */
    public static String EVENT_KEY_USER_GET_TRADE_DETAILS;

    /**
     * Pages through trade details with page and pageSize sent as strings, so page 2 of 20 goes out
     * as "2" and "20". It posts the List<TradeDetailsEntity> under
     * EVENT_KEY_USER_GET_TRADE_DETAILS.
     */
    public void getUserTradeDetails(int page, int pageSize) {
        addDisposable(apiService.getUserTradeDetails(StaticMembers.TOKEN, String.valueOf(page), String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<TradeDetailsEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<TradeDetailsEntity>> returnResult) {
                        postData(EVENT_KEY_USER_GET_TRADE_DETAILS, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // A failed page posts an empty result under the same key with no state,
                        // which gives a waiting list an event even when nothing was loaded.
                        postData(EVENT_KEY_USER_GET_TRADE_DETAILS, new ReturnResult<>());
                    }
                }));
    }
}
