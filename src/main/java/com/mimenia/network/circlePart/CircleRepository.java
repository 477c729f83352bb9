/*
 * Sends the app's circle, member, tag, banner, topic and dynamic requests through the inherited
 * apiService and passes each successful reply to postData under a string event key. Every public
 * request method follows one path: call apiService with StaticMembers.TOKEN and its own arguments,
 * apply RxSchedulers.io_main() through compose, subscribe with an RxSubscriber, and register that
 * subscriber with addDisposable. On success the whole ReturnResult or ReturnResult2 is posted
 * under the method's key, and then postState("4") is called. The keys are static fields shared by
 * all instances and are assigned in the constructor, so a CircleRepository must exist before a
 * caller reads a key to match against posted data.
 */
package com.mimenia.network.circlePart;

import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.KeepAccounts.bean.YearBillEntity;
import com.mimenia.network.base.BaseRepository;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.AdvertrisPageV2Entity;
import com.mimenia.network.bean.CircleEditEntity;
import com.mimenia.network.bean.CircleMemberEditEntity;
import com.mimenia.network.bean.FindBannerEntity;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.bean.TagEntity;
import com.mimenia.network.bean.TopicHotEntityBean;
import com.mimenia.network.bean.UserTagsListEntity;
import com.mimenia.network.circlePart.bean.ApplyRefundResultEntity;
import com.mimenia.network.circlePart.bean.CircleBaseInfoEntity;
import com.mimenia.network.circlePart.bean.CircleDetailsEntity;
import com.mimenia.network.circlePart.bean.CircleFriendsListEntity;
import com.mimenia.network.circlePart.bean.CircleInvitePhoneEntity;
import com.mimenia.network.circlePart.bean.CircleJointlyListEntity;
import com.mimenia.network.circlePart.bean.CircleMangerMemberEntity;
import com.mimenia.network.circlePart.bean.CircleMemberDetailsEntity;
import com.mimenia.network.circlePart.bean.CircleMemberEntity;
import com.mimenia.network.circlePart.bean.CircleMemberInviteEntity;
import com.mimenia.network.circlePart.bean.CircleNameCheck;
import com.mimenia.network.circlePart.bean.CircleNotAuditCountEntity;
import com.mimenia.network.circlePart.bean.CirclePublicityEntity;
import com.mimenia.network.circlePart.bean.CirclePublicityResult;
import com.mimenia.network.circlePart.bean.CreateCircleEntity;
import com.mimenia.network.circlePart.bean.CreateCircleResultEntity;
import com.mimenia.network.circlePart.bean.CreateCircleV2Entity;
import com.mimenia.network.circlePart.bean.CreateTopicEntity;
import com.mimenia.network.circlePart.bean.CreateTopicResultEntity;
import com.mimenia.network.circlePart.bean.NoRenwalEntity;
import com.mimenia.network.circlePart.bean.RecommendCircleEntity;
import com.mimenia.network.circlePart.bean.ResultEntity;
import com.mimenia.network.circlePart.bean.SearchCircleEntity;
import com.mimenia.network.circlePart.bean.SubmitCompanyCircleAuthEntity;
import com.mimenia.network.companyCenter.UserInfoDetailsEntity;
import com.mimenia.network.companyCenter.bean.CircleBannerEntity;
import com.mimenia.network.companyCenter.bean.DynamicStateEntity;
import com.mimenia.network.companyCenter.bean.IdCardFrontInfoEntity;
import com.mimenia.network.companyCenter.bean.IdCardReverseInfoEntity;
import com.mimenia.network.companyCenter.bean.LicenseInfoEntity;
import com.mimenia.network.companyCenter.bean.SubmitRealNameAuthEntity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.bean.DynamicCollectEntity;
import com.mimenia.network.dynamic.bean.DynamicLikeEntity;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.bean.AttentionMeCount;
import com.mimenia.network.personalCenter.bean.CircleListShowEntity;
import com.mimenia.network.personalCenter.bean.DynamicListResult;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.StringUtil;

import java.util.List;

/**
 * Inherits apiService, addDisposable, postData and postState from BaseRepository. Holds no
 * instance fields of its own, so two instances differ only in what the base class keeps; the event
 * keys below are static and common to both.
 */
public class CircleRepository extends BaseRepository {

    /**
     * Event keys handed to postData. They start out null and get their values from
     * StringUtil.getEventKey() in the constructor. Because they are public, static and not final,
     * code elsewhere can reassign one, and later posts from every instance then use the new value.
     */
    public static String EVENT_KEY_SWITCH_MANAGEMENT;
    /**
     * Keys ending in _1 through _5 go with the numbered method variants. Each variant sends the
     * same request as its unsuffixed method and differs only in the key field it posts under, so a
     * reply to one call is posted under that variant's key and not under the others.
     */
    public static String EVENT_KEY_SWITCH_MANAGEMENT_1;
    public static String EVENT_KEY_CIRCLE_APPLY_REFUND;
    public static String EVENT_KEY_CIRCLE_INVITE_ADMIN;
    public static String EVENT_KEY_CIRCLE_INVITE_ADMIN_1;
    /**
     * Used by noRenewal; EVENT_KEY_CIRCLE_NORENWAL_1 on the next line is used by noRenewal1. The
     * misspelling is part of the field name and must be matched exactly when reading the key.
     */
    public static String EVENT_KEY_CIRCLE_NORENWAL;
    public static String EVENT_KEY_CIRCLE_NORENWAL_1;
    public static String EVENT_KEY_CIRCLE_EDIT_DYNAMIC_RULE;
    /**
     * This key and the next use the EVENT_KRY_ prefix rather than EVENT_KEY_, so a search for
     * EVENT_KEY_ will not find them. circleFees posts under this one.
     */
    public static String EVENT_KRY_CIRCLE_FEES;
    /**
     * Used by circleEdit. It is a different field from EVENT_KEY_CIRCLE_EDIT, which addCircleEdit
     * uses, and from EVENT_KEY_CIRCLE_EDIT_CIRCLE, which editCircleInfo uses; all three are easy
     * to mix up.
     */
    public static String EVENT_KRY_CIRCLE_EDIT;
    public static String EVENT_KEY_CIRCLE_CREATE_CIRCLEV2;
    public static String EVENT_KEY_CREATE_TOPIC;
    public static String EVENT_KEY_GET_HOT_TOPIC;
    public static String EVENT_KEY_GET_CHAT_TOPIC;
    public static String EVENT_KEY_CIRCLE_GET_BANNER;
    public static String EVENT_KEY_CIRCLE_JOINTLY_RELIEVE;
    /**
     * Used by getAlreadyJointlyCircle2. The unsuffixed getAlreadyJointlyCircle posts under
     * EVENT_KEY_CIRCLE_JOINTLY_CIRCLE_LIST_HOMPAGE instead, so the method-to-key pairing does not
     * follow the names.
     */
    public static String EVENT_KEY_CIRCLE_JOINTLY_CIRCLE_LIST;
    public static String EVENT_KEY_CIRCLE_JOINTLY_CIRCLE_LIST_HOMPAGE;
    public static String EVENT_KEY_CIRCLE_JOINTLY_RESULT;
    public static String EVENT_KEY_CIRCLE_GET_UNABLE_JOINTLY_LIST;
    public static String EVENT_KEY_CIRCLE_SEARCH_ENABLE_JOINTLY_LIST;
    /**
     * Used by getEnableJointlyCircleList. The spelling LIAST belongs to the field name, while the
     * search and unable variants use LIST.
     */
    public static String EVENT_KEY_CIRCLE_GET_ENABLE_JOINTLY_LIAST;
    public static String EVENT_KEY_CIRCLE_EDIT;
    /**
     * goTransfer posts under EVENT_KEY_CIRCLE_TRANSFER, and getTransfer, the member lookup, posts
     * under EVENT_KEY_CIRCLE_TRANSFERAUTHMEMBER on the next line.
     */
    public static String EVENT_KEY_CIRCLE_TRANSFER;
    public static String EVENT_KEY_CIRCLE_TRANSFERAUTHMEMBER;
    public static String EVENT_KEY_CIRCLE_INVITE_MEMBER;
    public static String EVENT_KEY_CIRCLE_INVITE_PHONE;
    public static String EVENT_KEY_CIRCLE_FRIENDS_LIST;
    public static String EVENT_KEY_CIRCLE_SEARCH_ALL_CIRCLE;
    public static String EVENT_KEY_CIRCLE_GET_RECOMMEND_CIRCLE_LIST;
    public static String EVENT_KEY_CIRCLE_GET_USER_CIRCLE_LIST;
    public static String EVENT_KEY_CIRCLE_GET_MAIN_BANNER;
    public static String EVENT_KEY_CIRCLE_EDIT_PUBLICITY;
    public static String EVENT_KEY_CIRCLE_DELETE_PUBLICITY;
    public static String EVENT_KEY_CIRCLE_GET_PUBLICITY_LIST;
    public static String EVENT_KEY_CIRCLE_ADD_PUBLICITY;
    public static String EVENT_KEY_CIRCLE_DYNAMIC_ADD_STICK;
    public static String EVENT_KEY_CIRCLE_DYNAMIC_CANCEL_STICK;
    /**
     * Key for deleteDynamic. The DYNAMIC_ keys around it serve the like, collect and attention
     * requests, some of which have a _2 variant.
     */
    public static String EVENT_KEY_DYNAMIC_DELETE;
    public static String EVENT_KEY_DYNAMIC_COLLECT_LIST;
    public static String EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST;
    public static String EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST_2 ;
    public static String EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION;
    public static String EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION_2;
    public static String EVENT_KEY_ADD_ATTENTION_PERSONAL;
    public static String EVENT_KEY_ADD_ATTENTION_PERSONAL_2;
    public static String EVENT_KEY_DYNAMIC_COLLECT_LIST_2;
    public static String EVENT_KEY_CIRCLE_GET_CIRCLE_DYNAMIC_LIST;
    public static String EVENT_KEY_CIRCLE_INTRO_EDIT_INTO;
    public static String EVENT_KEY_CIRCLE_MEMBER_DETAILS_EDIT;
    public static String EVENT_KEY_CIRCLE_MEMBER_DETAILS;
    public static String EVENT_KEY_CIRCLE_DELETE_CIRCLE_MEMBER;
    public static String EVENT_KEY_CIRCLE_SET_MEMBER_ROLE;
    public static String EVENT_KEY_CIRCLE_DEAL_WITH_TO_AUDIT_MEMBER;
    public static String EVENT_KEY_CIRCLE_GET_TO_AUDIT_MEMBER;
    /**
     * Used by getCircleNotReviewedCount; the _2 key is used by getCircleNotReviewedCount2. Both
     * fields keep the REVIEWE spelling.
     */
    public static String EVENT_KEY_CIRCLE_NOT_REVIEWE_COUNT;
    public static String EVENT_KEY_CIRCLE_NOT_REVIEWE_COUNT_2;
    public static String EVENT_KEY_CIRCLE_KEEP_ACCOUNT_YEAR_BILL;
    public static String EVENT_KEY_CIRCLE_GET_CIRCLE_MANGER;
    public static String EVENT_KEY_CIRCLE_GET_CIRCLE_BASE_INFO;
    public static String EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST;
    public static String EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST_2;
    public static String EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST_3;
    public static String EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE;
    public static String EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_2;
    public static String EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_3;
    public static String EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_4;
    public static String EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_5;
    public static String EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE;
    public static String EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2;
    public static String EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_3;
    public static String EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_4;
    /**
     * Used by submitCompanyCircleAuth. The field name is spelled COMPANG, and the personal
     * counterpart is EVENT_KEY_CIRCLE_SUBMIT_PERSONAL_CIRCLE_AUTH.
     */
    public static String EVENT_KEY_CIRCLE_SUBMIT_COMPANG_CIRCLE_AUTH;
    public static String EVENT_KEY_CIRCLE_COMPANY_GET_LICENSE_INFO;
    public static String EVENT_KEY_CIRCLE_SUBMIT_PERSONAL_CIRCLE_AUTH;
    public static String EVENT_KEY_CIRCLE_OCR_ID_CARD_REVERSE;
    public static String EVENT_KEY_CIRCLE_OCR_ID_CARD_FRONT;
    public static String EVENT_KEY_CIRCLE_GET_USER_INFO;
    public static String EVENT_KEY_CIRCLE_EDIT_CIRCLE;
    public static String EVENT_KEY_CIRCLE_ADD_CIRCLE_BANNER;
    public static String EVENT_KEY_CIRCLE_DELETE_BANNER;
    public static String EVENT_KEY_CIRCLE_GET_BANNER_IMAGE;
    public static String EVENT_KEY_CIRCLE_GET_BANNER_VIDEO;
    public static String EVENT_KEY_CIRCLE_UPDATE_CIRCLE_TAGS_LIST;
    public static String EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA;
    public static String EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_2;
    public static String EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_3;
    public static String EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_4;
    public static String EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_5;
    public static String EVENT_KEY_CIRCLE_CHECK_REPEAT_NAME;
    public static String EVENT_KEY_CIRCLE_CREATE_CIRCLE;
    /**
     * OSS token keys, one each for getOSSuploadToken through getOSSuploadToken4; all four methods
     * send the same request for a file name.
     */
    public static String EVENT_KEY_USER_GET_OSS_TOKEN;
    public static String EVENT_KEY_USER_GET_OSS_TOKEN_2;
    public static String EVENT_KEY_USER_GET_OSS_TOKEN_3;
    public static String EVENT_KEY_USER_GET_OSS_TOKEN_4;
    public static String EVENT_KEY_SEARCH_CIRCLE_TAGS_LIST;
    public static String EVENT_KEY_USER_ADD_CIRCLE_TAGS_LIST;
    public static String EVENT_KEY_CIRCLE_GET_FIND_BANNER_DATA;


    /**
     * Assigns the static keys, each only while it is still null. The first instance therefore sets
     * them, later instances keep the same strings, and a key already given a non-null value
     * elsewhere is left alone. Until some instance has been built, reading any key gives null.
     */
    public CircleRepository() {
        // The null check keeps the keys stable across instances. Without it every new repository
        // would replace the shared keys, and a caller holding a key read earlier would no longer
        // match the key that later posts use.
        if (EVENT_KEY_SWITCH_MANAGEMENT == null) {
            EVENT_KEY_SWITCH_MANAGEMENT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_SWITCH_MANAGEMENT_1 == null) {
            EVENT_KEY_SWITCH_MANAGEMENT_1 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_APPLY_REFUND == null) {
            EVENT_KEY_CIRCLE_APPLY_REFUND = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_INVITE_ADMIN == null) {
            EVENT_KEY_CIRCLE_INVITE_ADMIN = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_INVITE_ADMIN_1 == null) {
            EVENT_KEY_CIRCLE_INVITE_ADMIN_1 = StringUtil.getEventKey();
        }
        // NORENWAL_1 is assigned before NORENWAL here. The order of these blocks has no effect,
        // because each one reads and writes only its own field.
        if (EVENT_KEY_CIRCLE_NORENWAL_1 == null) {
            EVENT_KEY_CIRCLE_NORENWAL_1 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_NORENWAL == null) {
            EVENT_KEY_CIRCLE_NORENWAL = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_EDIT_DYNAMIC_RULE == null) {
            EVENT_KEY_CIRCLE_EDIT_DYNAMIC_RULE = StringUtil.getEventKey();
        }
        if (EVENT_KRY_CIRCLE_FEES == null) {
            EVENT_KRY_CIRCLE_FEES = StringUtil.getEventKey();
        }
        if (EVENT_KRY_CIRCLE_EDIT == null) {
            EVENT_KRY_CIRCLE_EDIT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_CREATE_CIRCLEV2 == null) {
            EVENT_KEY_CIRCLE_CREATE_CIRCLEV2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CREATE_TOPIC == null) {
            EVENT_KEY_CREATE_TOPIC = StringUtil.getEventKey();
        }
        if (EVENT_KEY_GET_HOT_TOPIC == null) {
            EVENT_KEY_GET_HOT_TOPIC = StringUtil.getEventKey();
        }
        if (EVENT_KEY_GET_CHAT_TOPIC == null) {
            EVENT_KEY_GET_CHAT_TOPIC = StringUtil.getEventKey();
        }
        // The find-banner key is set early in this list even though its field is declared last.
        // Placement within the constructor does not matter, since each block stands alone.
        if (EVENT_KEY_CIRCLE_GET_FIND_BANNER_DATA == null) {
            EVENT_KEY_CIRCLE_GET_FIND_BANNER_DATA = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GET_OSS_TOKEN == null) {
            EVENT_KEY_USER_GET_OSS_TOKEN = StringUtil.getEventKey();
        }

        if (EVENT_KEY_USER_GET_OSS_TOKEN_2 == null) {
            EVENT_KEY_USER_GET_OSS_TOKEN_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GET_OSS_TOKEN_3 == null) {
            EVENT_KEY_USER_GET_OSS_TOKEN_3 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_GET_OSS_TOKEN_4 == null) {
            EVENT_KEY_USER_GET_OSS_TOKEN_4 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_SEARCH_CIRCLE_TAGS_LIST == null) {
            EVENT_KEY_SEARCH_CIRCLE_TAGS_LIST = StringUtil.getEventKey();
        }

        if (EVENT_KEY_USER_ADD_CIRCLE_TAGS_LIST == null) {
            EVENT_KEY_USER_ADD_CIRCLE_TAGS_LIST = StringUtil.getEventKey();
        }

        if (EVENT_KEY_CIRCLE_CREATE_CIRCLE == null) {
            EVENT_KEY_CIRCLE_CREATE_CIRCLE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_CHECK_REPEAT_NAME == null) {
            EVENT_KEY_CIRCLE_CHECK_REPEAT_NAME = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA == null) {
            EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_2 == null) {
            EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_3 == null) {
            EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_3 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_4 == null) {
            EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_4 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_5 == null) {
            EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_5 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_UPDATE_CIRCLE_TAGS_LIST == null) {
            EVENT_KEY_CIRCLE_UPDATE_CIRCLE_TAGS_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_BANNER_VIDEO == null) {
            EVENT_KEY_CIRCLE_GET_BANNER_VIDEO = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_ADD_CIRCLE_BANNER == null) {
            EVENT_KEY_CIRCLE_ADD_CIRCLE_BANNER = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_DELETE_BANNER == null) {
            EVENT_KEY_CIRCLE_DELETE_BANNER = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_BANNER_IMAGE == null) {
            EVENT_KEY_CIRCLE_GET_BANNER_IMAGE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_EDIT_CIRCLE == null) {
            EVENT_KEY_CIRCLE_EDIT_CIRCLE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_USER_INFO == null) {
            EVENT_KEY_CIRCLE_GET_USER_INFO = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_OCR_ID_CARD_FRONT == null) {
            EVENT_KEY_CIRCLE_OCR_ID_CARD_FRONT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_OCR_ID_CARD_REVERSE == null) {
            EVENT_KEY_CIRCLE_OCR_ID_CARD_REVERSE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_SUBMIT_PERSONAL_CIRCLE_AUTH == null) {
            EVENT_KEY_CIRCLE_SUBMIT_PERSONAL_CIRCLE_AUTH = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_COMPANY_GET_LICENSE_INFO == null) {
            EVENT_KEY_CIRCLE_COMPANY_GET_LICENSE_INFO = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_SUBMIT_COMPANG_CIRCLE_AUTH == null) {
            EVENT_KEY_CIRCLE_SUBMIT_COMPANG_CIRCLE_AUTH = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE == null) {
            EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2 == null) {
            EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_3 == null) {
            EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_3 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_4 == null) {
            EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_4 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE == null) {
            EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_2 == null) {
            EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_3 == null) {
            EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_3 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_4 == null) {
            EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_4 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_5 == null) {
            EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_5 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST == null) {
            EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST_2 == null) {
            EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST_3 == null) {
            EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST_3 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_CIRCLE_BASE_INFO == null) {
            EVENT_KEY_CIRCLE_GET_CIRCLE_BASE_INFO = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_CIRCLE_MANGER == null) {
            EVENT_KEY_CIRCLE_GET_CIRCLE_MANGER = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_KEEP_ACCOUNT_YEAR_BILL == null) {
            EVENT_KEY_CIRCLE_KEEP_ACCOUNT_YEAR_BILL = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_NOT_REVIEWE_COUNT == null) {
            EVENT_KEY_CIRCLE_NOT_REVIEWE_COUNT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_NOT_REVIEWE_COUNT_2 == null) {
            EVENT_KEY_CIRCLE_NOT_REVIEWE_COUNT_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_TO_AUDIT_MEMBER == null) {
            EVENT_KEY_CIRCLE_GET_TO_AUDIT_MEMBER = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_DEAL_WITH_TO_AUDIT_MEMBER == null) {
            EVENT_KEY_CIRCLE_DEAL_WITH_TO_AUDIT_MEMBER = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_SET_MEMBER_ROLE == null) {
            EVENT_KEY_CIRCLE_SET_MEMBER_ROLE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_DELETE_CIRCLE_MEMBER == null) {
            EVENT_KEY_CIRCLE_DELETE_CIRCLE_MEMBER = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_MEMBER_DETAILS == null) {
            EVENT_KEY_CIRCLE_MEMBER_DETAILS = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_MEMBER_DETAILS_EDIT == null) {
            EVENT_KEY_CIRCLE_MEMBER_DETAILS_EDIT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_INTRO_EDIT_INTO == null) {
            EVENT_KEY_CIRCLE_INTRO_EDIT_INTO = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_CIRCLE_DYNAMIC_LIST == null) {
            EVENT_KEY_CIRCLE_GET_CIRCLE_DYNAMIC_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_ADD_ATTENTION_PERSONAL == null) {
            EVENT_KEY_ADD_ATTENTION_PERSONAL = StringUtil.getEventKey();
        }
        if (EVENT_KEY_ADD_ATTENTION_PERSONAL_2 == null) {
            EVENT_KEY_ADD_ATTENTION_PERSONAL_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION == null) {
            EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION = StringUtil.getEventKey();
        }
        if (EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION_2 == null) {
            EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION_2 = StringUtil.getEventKey();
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
        if (EVENT_KEY_DYNAMIC_DELETE == null) {
            EVENT_KEY_DYNAMIC_DELETE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_DYNAMIC_CANCEL_STICK == null) {
            EVENT_KEY_CIRCLE_DYNAMIC_CANCEL_STICK = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_DYNAMIC_ADD_STICK == null) {
            EVENT_KEY_CIRCLE_DYNAMIC_ADD_STICK = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_ADD_PUBLICITY == null) {
            EVENT_KEY_CIRCLE_ADD_PUBLICITY = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_PUBLICITY_LIST == null) {
            EVENT_KEY_CIRCLE_GET_PUBLICITY_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_DELETE_PUBLICITY == null) {
            EVENT_KEY_CIRCLE_DELETE_PUBLICITY = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_EDIT_PUBLICITY == null) {
            EVENT_KEY_CIRCLE_EDIT_PUBLICITY = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_MAIN_BANNER == null) {
            EVENT_KEY_CIRCLE_GET_MAIN_BANNER = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_USER_CIRCLE_LIST == null) {
            EVENT_KEY_CIRCLE_GET_USER_CIRCLE_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_RECOMMEND_CIRCLE_LIST == null) {
            EVENT_KEY_CIRCLE_GET_RECOMMEND_CIRCLE_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_SEARCH_ALL_CIRCLE == null) {
            EVENT_KEY_CIRCLE_SEARCH_ALL_CIRCLE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_FRIENDS_LIST == null) {
            EVENT_KEY_CIRCLE_FRIENDS_LIST = StringUtil.getEventKey();
        }

        if (EVENT_KEY_CIRCLE_INVITE_PHONE == null) {
            EVENT_KEY_CIRCLE_INVITE_PHONE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_INVITE_MEMBER == null) {
            EVENT_KEY_CIRCLE_INVITE_MEMBER = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_TRANSFERAUTHMEMBER == null) {
            EVENT_KEY_CIRCLE_TRANSFERAUTHMEMBER = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_TRANSFER == null) {
            EVENT_KEY_CIRCLE_TRANSFER = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_EDIT == null) {
            EVENT_KEY_CIRCLE_EDIT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_ENABLE_JOINTLY_LIAST == null) {
            EVENT_KEY_CIRCLE_GET_ENABLE_JOINTLY_LIAST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_SEARCH_ENABLE_JOINTLY_LIST == null) {
            EVENT_KEY_CIRCLE_SEARCH_ENABLE_JOINTLY_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_UNABLE_JOINTLY_LIST == null) {
            EVENT_KEY_CIRCLE_GET_UNABLE_JOINTLY_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_JOINTLY_RESULT == null) {
            EVENT_KEY_CIRCLE_JOINTLY_RESULT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_JOINTLY_CIRCLE_LIST_HOMPAGE == null) {
            EVENT_KEY_CIRCLE_JOINTLY_CIRCLE_LIST_HOMPAGE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_JOINTLY_CIRCLE_LIST == null) {
            EVENT_KEY_CIRCLE_JOINTLY_CIRCLE_LIST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_JOINTLY_RELIEVE == null) {
            EVENT_KEY_CIRCLE_JOINTLY_RELIEVE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_GET_BANNER == null) {
            EVENT_KEY_CIRCLE_GET_BANNER = StringUtil.getEventKey();
        }

    }


    /**
     * Sends only StaticMembers.TOKEN, read when this method runs, so a token changed after the
     * call starts is not used for this request. The List of FindBannerEntity arrives wrapped in
     * ReturnResult and is posted as it is, without being unwrapped or checked for an empty list.
     */
    public void getFindFragmentBannerData() {
        addDisposable(apiService.getFindFragmentBannerData(StaticMembers.TOKEN)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<FindBannerEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<FindBannerEntity>> t) {
                        // The reply is posted before postState("4"). Code that reacts to that
                        // state is called after the data post has already been made, and every
                        // success handler in this class keeps that order.
                        postData(EVENT_KEY_CIRCLE_GET_FIND_BANNER_DATA, t);
                        postState("4");
                    }

                    // Left empty. On failure nothing is posted under the find-banner key or as
                    // state from this callback, so a caller matching that key gets no event from
                    // this method when the request fails.
                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * Requests an OssToken for fileName, passed unchanged. getOSSuploadToken2, 3 and 4 send the
     * identical request and change only the key, so several uploads can ask for tokens at the same
     * time and each read its reply from its own field.
     */
    public void getOSSuploadToken(String fileName) {
        addDisposable(apiService.getOSSuploadToken(StaticMembers.TOKEN, fileName)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<OssToken>>() {
                    @Override
                    public void onSuccess(ReturnResult<OssToken> t) {
                        // Only replies to calls made through this method are posted under
                        // EVENT_KEY_USER_GET_OSS_TOKEN; replies to the numbered variants go to
                        // their own suffixed keys.
                        postData(EVENT_KEY_USER_GET_OSS_TOKEN, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Same request as getOSSuploadToken; the reply is posted under EVENT_KEY_USER_GET_OSS_TOKEN_2
     * rather than the unsuffixed key.
     */
    public void getOSSuploadToken2(String fileName) {
        addDisposable(apiService.getOSSuploadToken(StaticMembers.TOKEN, fileName)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<OssToken>>() {
                    @Override
                    public void onSuccess(ReturnResult<OssToken> t) {
                        postData(EVENT_KEY_USER_GET_OSS_TOKEN_2, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Same request as getOSSuploadToken; the reply is posted under EVENT_KEY_USER_GET_OSS_TOKEN_3.
     * A code reader that reads key 3 only sees results of calls made through this method.
     */
    public void getOSSuploadToken3(String fileName) {
        addDisposable(apiService.getOSSuploadToken(StaticMembers.TOKEN, fileName)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<OssToken>>() {
                    @Override
                    public void onSuccess(ReturnResult<OssToken> t) {
                        postData(EVENT_KEY_USER_GET_OSS_TOKEN_3, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Same request as getOSSuploadToken; the reply is posted under EVENT_KEY_USER_GET_OSS_TOKEN_4.
     * Adding a fifth variant would also need a new static field and a matching null check in the
     * constructor.
     */
    public void getOSSuploadToken4(String fileName) {
        addDisposable(apiService.getOSSuploadToken(StaticMembers.TOKEN, fileName)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<OssToken>>() {
                    @Override
                    public void onSuccess(ReturnResult<OssToken> t) {
                        postData(EVENT_KEY_USER_GET_OSS_TOKEN_4, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * page and pageSize are ints turned into decimal strings before the call; for example, page 2
     * and pageSize 20 are sent as "2" and "20". No range check is made, so 0 or a negative number
     * is sent as written. tagWord is passed as given.
     */
    public void searchTagsListByWord(String tagWord, int page, int pageSize) {
        addDisposable(apiService.searchCircleTagsListByWord(StaticMembers.TOKEN, tagWord, String.valueOf(page), String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<TagEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<TagEntity>> t) {
                        // The reply is a List of TagEntity inside ReturnResult. It is posted under
                        // the SEARCH key, while addCircleTag uses a USER_ADD key, so search and
                        // add results never share a key field.
                        postData(EVENT_KEY_SEARCH_CIRCLE_TAGS_LIST, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Sends only the tag name. The reply holds one TagEntity rather than a list, and it is posted
     * under EVENT_KEY_USER_ADD_CIRCLE_TAGS_LIST, whose USER_ prefix differs from the CIRCLE_
     * prefix used by most other keys here.
     */
    public void addCircleTag(String tagName) {
        addDisposable(apiService.addCircleTag(StaticMembers.TOKEN, tagName)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<TagEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<TagEntity> t) {
                        postData(EVENT_KEY_USER_ADD_CIRCLE_TAGS_LIST, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Sends a CreateCircleEntity body and posts the CreateCircleResultEntity reply under
     * EVENT_KEY_CIRCLE_CREATE_CIRCLE. createCircleV2 takes a different body type but the same
     * reply type, and it posts under its own key, so a caller must match the key of the method it
     * actually called.
     */
    public void createCircle(CreateCircleEntity createCircleEntity) {
        addDisposable(apiService.createCircle(StaticMembers.TOKEN, createCircleEntity)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<CreateCircleResultEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<CreateCircleResultEntity> t) {
                        postData(EVENT_KEY_CIRCLE_CREATE_CIRCLE, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Takes a CreateCircleV2Entity body. The reply type is the same as for createCircle, and it is
     * posted under EVENT_KEY_CIRCLE_CREATE_CIRCLEV2.
     */
    public void createCircleV2(CreateCircleV2Entity createCircleEntity) {
        addDisposable(apiService.createCircleV2(StaticMembers.TOKEN, createCircleEntity)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<CreateCircleResultEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<CreateCircleResultEntity> t) {
                        postData(EVENT_KEY_CIRCLE_CREATE_CIRCLEV2, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Sends the name for a repeat check and posts the CircleNameCheck reply. Nothing in this class
     * links the check to createCircle or createCircleV2, so any order between checking and
     * creating is left to the caller.
     */
    public void repeatCheckCircleName(String name) {
        addDisposable(apiService.repeatCheckCircleName(StaticMembers.TOKEN, name)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<CircleNameCheck>>() {
                    @Override
                    public void onSuccess(ReturnResult<CircleNameCheck> t) {
                        postData(EVENT_KEY_CIRCLE_CHECK_REPEAT_NAME, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Fetches a CircleDetailsEntity for circleId. getCircleDetailsData2 through 5 send the same
     * request and change only the key, which lets up to five readers request details on their own
     * without sharing a key.
     */
    public void getCircleDetailsData(String circleId) {
        addDisposable(apiService.getCircleDetailsData(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<CircleDetailsEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<CircleDetailsEntity> t) {
                        postData(EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Same request as getCircleDetailsData; the reply goes under
     * EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_2.
     */
    public void getCircleDetailsData2(String circleId) {
        addDisposable(apiService.getCircleDetailsData(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<CircleDetailsEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<CircleDetailsEntity> t) {
                        postData(EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_2, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Same request as getCircleDetailsData; the reply goes under
     * EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_3.
     */
    public void getCircleDetailsData3(String circleId) {
        addDisposable(apiService.getCircleDetailsData(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<CircleDetailsEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<CircleDetailsEntity> t) {
                        postData(EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_3, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Same request as getCircleDetailsData; the reply goes under
     * EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_4.
     */
    public void getCircleDetailsData4(String circleId) {
        addDisposable(apiService.getCircleDetailsData(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<CircleDetailsEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<CircleDetailsEntity> t) {
                        postData(EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_4, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Same request as getCircleDetailsData; the reply goes under
     * EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_5, the last of the five detail keys.
     */
    public void getCircleDetailsData5(String circleId) {
        addDisposable(apiService.getCircleDetailsData(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<CircleDetailsEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<CircleDetailsEntity> t) {
                        postData(EVENT_KEY_CIRCLE_GET_CIRCLE_DETAILS_DATA_5, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Wraps the tag list in a new UserTagsListEntity and sends that wrapper as the body with
     * circleId. An empty or null list is still wrapped and sent, because this method makes no
     * check of its own. The reply is a ReturnResult2.
     */
    public void updateCircleTags(String circleId, List<TagEntity> tags) {
        UserTagsListEntity userTagsListEntity = new UserTagsListEntity();
        userTagsListEntity.setTags(tags);
        addDisposable(apiService.updateCircleTags(StaticMembers.TOKEN, circleId, userTagsListEntity)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_UPDATE_CIRCLE_TAGS_LIST, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Sends circleId with type_video as given and posts the List of CircleBannerEntity under
     * EVENT_KEY_CIRCLE_GET_BANNER_VIDEO. getCircleBannerImage calls a separate service method with
     * type_image and posts under its own key.
     */
    public void getCircleVideoBanner(String circleId, String type_video) {
        addDisposable(apiService.getCircleVideoBanner(StaticMembers.TOKEN, circleId, type_video)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleBannerEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleBannerEntity>> t) {
                        postData(EVENT_KEY_CIRCLE_GET_BANNER_VIDEO, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Arguments reach the service in the order circleId, type_url, cover_url, type_video. All four
     * are Strings, so swapping two of them would still compile and would send values in the wrong
     * positions.
     */
    public void addCircleBanner(String circleId, String type_url, String cover_url, String type_video) {
        addDisposable(apiService.addCircleBanner(StaticMembers.TOKEN, circleId, type_url, cover_url, type_video)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_ADD_CIRCLE_BANNER, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Takes the banner id alone; no circleId is sent, so the banner is identified by banner_id
     * only.
     */
    public void deleteCircleBanner(String banner_id) {
        addDisposable(apiService.deleteCircleBanner(StaticMembers.TOKEN, banner_id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_DELETE_BANNER, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Image counterpart of getCircleVideoBanner. It uses apiService.getCircleBannerImage with
     * type_image and posts under EVENT_KEY_CIRCLE_GET_BANNER_IMAGE.
     */
    public void getCircleBannerImage(String circleId, String type_image) {
        addDisposable(apiService.getCircleBannerImage(StaticMembers.TOKEN, circleId, type_image)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleBannerEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleBannerEntity>> t) {
                        postData(EVENT_KEY_CIRCLE_GET_BANNER_IMAGE, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Uses CreateCircleEntity as the edit body together with circleId, and posts under
     * EVENT_KEY_CIRCLE_EDIT_CIRCLE. That field is separate from EVENT_KEY_CIRCLE_EDIT, used by
     * addCircleEdit, and from EVENT_KRY_CIRCLE_EDIT, used by circleEdit.
     */
    public void editCircleInfo(String circleId, CreateCircleEntity createCircleEntity) {
        addDisposable(apiService.editCircleInfo(StaticMembers.TOKEN, circleId, createCircleEntity)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_EDIT_CIRCLE, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Calls apiService.getUserInfoDetails, not a method named getUserInfo, so search for that
     * service name when tracing the request. The UserInfoDetailsEntity reply is posted under
     * EVENT_KEY_CIRCLE_GET_USER_INFO.
     */
    public void getUserInfo(String userId) {
        addDisposable(apiService.getUserInfoDetails(StaticMembers.TOKEN, userId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<UserInfoDetailsEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<UserInfoDetailsEntity> t) {
                        postData(EVENT_KEY_CIRCLE_GET_USER_INFO, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * imagePath is sent to the service as a String; no file is opened or read in this class. The
     * IdCardFrontInfoEntity reply is posted under EVENT_KEY_CIRCLE_OCR_ID_CARD_FRONT.
     */
    public void ocrIdentityFront(String imagePath) {
        addDisposable(apiService.ocrIdentityFront(StaticMembers.TOKEN, imagePath)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<IdCardFrontInfoEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<IdCardFrontInfoEntity> t) {
                        postData(EVENT_KEY_CIRCLE_OCR_ID_CARD_FRONT, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // This is the only failure callback in the class with a body. It writes
                        // msg to the debug log through LogUtil.d under the tag "createCompamy",
                        // and it still posts nothing under the key.
                        LogUtil.d("createCompamy", msg + "--code");
                    }
                }));
    }

    /**
     * Same flow as ocrIdentityFront for the reverse side, with an IdCardReverseInfoEntity reply.
     * Its failure callback is empty, so unlike the front request, a failure here leaves no log
     * line.
     */
    public void ocrIdentityReverse(String imagePath) {
        addDisposable(apiService.ocrIdentityReverse(StaticMembers.TOKEN, imagePath)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<IdCardReverseInfoEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<IdCardReverseInfoEntity> t) {
                        postData(EVENT_KEY_CIRCLE_OCR_ID_CARD_REVERSE, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Sends circle_id with a SubmitRealNameAuthEntity body and posts the ReturnResult2 reply under
     * EVENT_KEY_CIRCLE_SUBMIT_PERSONAL_CIRCLE_AUTH. The company form goes through
     * submitCompanyCircleAuth.
     */
    public void submitPersonalCircleRealNameAuth(String circle_id, SubmitRealNameAuthEntity submitRealNameAuthEntity) {
        addDisposable(apiService.submitPersonalCircleRealNameAuth(StaticMembers.TOKEN, circle_id, submitRealNameAuthEntity)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_SUBMIT_PERSONAL_CIRCLE_AUTH, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Sends the image path for license detection. The LicenseInfoEntity reply is posted under
     * EVENT_KEY_CIRCLE_COMPANY_GET_LICENSE_INFO, a key whose name differs from this method's name.
     */
    public void ocrDetectionBusinessLicense(String imagePath) {
        addDisposable(apiService.ocrDetectionBusinessLicense(StaticMembers.TOKEN, imagePath)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<LicenseInfoEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<LicenseInfoEntity> t) {
                        postData(EVENT_KEY_CIRCLE_COMPANY_GET_LICENSE_INFO, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Company counterpart of submitPersonalCircleRealNameAuth. It takes circleId and a
     * SubmitCompanyCircleAuthEntity, and posts under the COMPANG-spelled key.
     */
    public void submitCompanyCircleAuth(String circleId, SubmitCompanyCircleAuthEntity submitCompanyCircleAuthEntity) {
        addDisposable(apiService.submitCompanyCircleAuth(StaticMembers.TOKEN, circleId, submitCompanyCircleAuthEntity)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_SUBMIT_COMPANG_CIRCLE_AUTH, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Sends a join request for circleId. applyAddCircle2, 3 and 4 repeat the same call and differ
     * only in the key, so each entry point can tell its own reply apart.
     */
    public void applyAddCircle(String circleId) {
        addDisposable(apiService.applyAddCircle(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        // The reply is a ReturnResult2 posted as it is; whether the join succeeded
                        // has to be read from it by whoever matches this key, since this handler
                        // makes no check.
                        postData(EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Same request as applyAddCircle; the reply goes under EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2.
     */
    public void applyAddCircle2(String circleId) {
        addDisposable(apiService.applyAddCircle(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Same request as applyAddCircle; the reply goes under EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_3.
     */
    public void applyAddCircle3(String circleId) {
        addDisposable(apiService.applyAddCircle(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_3, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Same request as applyAddCircle; the reply goes under EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_4.
     */
    public void applyAddCircle4(String circleId) {
        addDisposable(apiService.applyAddCircle(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_4, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Sends an exit request for circleId. applyExitCircle2 through 5 repeat it with their own
     * keys, which makes five exit entry points whose replies are posted separately.
     */
    public void applyExitCircle(String circleId) {
        addDisposable(apiService.applyExitCircle(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Same request as applyExitCircle; the reply goes under EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_2.
     */
    public void applyExitCircle2(String circleId) {
        addDisposable(apiService.applyExitCircle(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_2, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Same request as applyExitCircle; the reply goes under EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_3.
     */
    public void applyExitCircle3(String circleId) {
        addDisposable(apiService.applyExitCircle(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_3, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Same request as applyExitCircle; the reply goes under EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_4.
     */
    public void applyExitCircle4(String circleId) {
        addDisposable(apiService.applyExitCircle(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_4, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Same request as applyExitCircle; the reply goes under EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_5.
     */
    public void applyExitCircle5(String circleId) {
        addDisposable(apiService.applyExitCircle(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_5, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Passes an empty string in the search position, where getCircleMemberList2 and 3 pass the
     * caller's search_info. page and pageSize are Strings here and go through unchanged, unlike
     * methods such as searchTagsListByWord that take ints and convert them.
     */
    public void getCircleMemberList(String circleId, String page, String pageSize) {
        addDisposable(apiService.getCircleMemberList(StaticMembers.TOKEN, circleId, "", page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleMemberEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleMemberEntity>> t) {
                        postData(EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Same service call as getCircleMemberList, but search_info comes from the caller; the reply
     * goes under EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST_2.
     */
    public void getCircleMemberList2(String circleId, String search_info, String page, String pageSize) {
        addDisposable(apiService.getCircleMemberList(StaticMembers.TOKEN, circleId, search_info, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleMemberEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleMemberEntity>> t) {
                        postData(EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST_2, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Identical to getCircleMemberList2 except for the key,
     * EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST_3, so two search views can page members without
     * sharing a key.
     */
    public void getCircleMemberList3(String circleId, String search_info, String page, String pageSize) {
        addDisposable(apiService.getCircleMemberList(StaticMembers.TOKEN, circleId, search_info, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleMemberEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleMemberEntity>> t) {
                        postData(EVENT_KEY_CIRCLE_GET_CIRCLE_MEMBER_LIST_3, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Fetches a CircleBaseInfoEntity for circleId. It is a separate request from
     * getCircleDetailsData, with its own reply type and key.
     */
    public void getCircleBaseInfo(String circleId) {
        addDisposable(apiService.getCircleBaseInfo(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<CircleBaseInfoEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<CircleBaseInfoEntity> t) {
                        postData(EVENT_KEY_CIRCLE_GET_CIRCLE_BASE_INFO, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Despite the init prefix, it only sends one request for circleId and posts the List of
     * CircleMangerMemberEntity; nothing else is set up in this class.
     */
    public void initGetCircleManger(String circleId) {
        addDisposable(apiService.initGetCircleManger(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleMangerMemberEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleMangerMemberEntity>> t) {
                        postData(EVENT_KEY_CIRCLE_GET_CIRCLE_MANGER, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * The int year is sent as its decimal string through String.valueOf, with no range check; for
     * example, -1 would be sent as "-1". The YearBillEntity reply is posted under
     * EVENT_KEY_CIRCLE_KEEP_ACCOUNT_YEAR_BILL.
     */
    public void getYearBillTotal(String circleId, int year) {
        addDisposable(apiService.getYearBillTotal(StaticMembers.TOKEN, circleId, String.valueOf(year))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<YearBillEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<YearBillEntity> t) {
                        postData(EVENT_KEY_CIRCLE_KEEP_ACCOUNT_YEAR_BILL, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Posts the CircleNotAuditCountEntity for circleId under EVENT_KEY_CIRCLE_NOT_REVIEWE_COUNT.
     * getCircleNotReviewedCount2 sends the same request under the _2 key.
     */
    public void getCircleNotReviewedCount(String circleId) {
        addDisposable(apiService.getCircleNotReviewedCount(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<CircleNotAuditCountEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<CircleNotAuditCountEntity> t) {
                        postData(EVENT_KEY_CIRCLE_NOT_REVIEWE_COUNT, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Same request as getCircleNotReviewedCount; the reply goes under
     * EVENT_KEY_CIRCLE_NOT_REVIEWE_COUNT_2.
     */
    public void getCircleNotReviewedCount2(String circleId) {
        addDisposable(apiService.getCircleNotReviewedCount(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<CircleNotAuditCountEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<CircleNotAuditCountEntity> t) {
                        postData(EVENT_KEY_CIRCLE_NOT_REVIEWE_COUNT_2, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Takes page and pageSize as Strings, passed unchanged. The reply is the same List of
     * CircleMemberEntity type as the member list, but it is posted under the to-audit key.
     */
    public void getToAuditMember(String circleId, String page, String pageSize) {
        addDisposable(apiService.getToAuditMember(StaticMembers.TOKEN, circleId, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleMemberEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleMemberEntity>> t) {
                        postData(EVENT_KEY_CIRCLE_GET_TO_AUDIT_MEMBER, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * agree is a String passed unchanged, and its allowed values are not checked here. The reply
     * uses ResultEntity inside ReturnResult, unlike the ReturnResult2 replies of the neighbouring
     * member actions.
     */
    public void dealWithToAuditMember(String circleMemberId, String agree) {
        addDisposable(apiService.dealWithToAuditMember(StaticMembers.TOKEN, circleMemberId, agree)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<ResultEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<ResultEntity> t) {
                        postData(EVENT_KEY_CIRCLE_DEAL_WITH_TO_AUDIT_MEMBER, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Both the member id and role are Strings passed unchanged. The role values the service
     * accepts are not checked or mapped in this class.
     */
    public void setCircleMemberRole(String circleMemberId, String role) {
        addDisposable(apiService.setCircleMemberRole(StaticMembers.TOKEN, circleMemberId, role)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_SET_MEMBER_ROLE, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * The member is identified by circleMemberId, the id of the membership record, and no circleId
     * is sent with it.
     */
    public void deleteCircleMember(String circleMemberId) {
        addDisposable(apiService.deleteCircleMember(StaticMembers.TOKEN, circleMemberId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_DELETE_CIRCLE_MEMBER, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Calls apiService.getCircleMemberDetails for one membership id and posts the
     * CircleMemberDetailsEntity under EVENT_KEY_CIRCLE_MEMBER_DETAILS; the init prefix adds no
     * other step.
     */
    public void initGetCircleMemberDetails(String circleMemberId) {
        addDisposable(apiService.getCircleMemberDetails(StaticMembers.TOKEN, circleMemberId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<CircleMemberDetailsEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<CircleMemberDetailsEntity> t) {
                        postData(EVENT_KEY_CIRCLE_MEMBER_DETAILS, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Sends the CircleMemberEditEntity body keyed by circleMemberId and posts under
     * EVENT_KEY_CIRCLE_MEMBER_DETAILS_EDIT, next to the details key used by
     * initGetCircleMemberDetails.
     */
    public void editCircleMemberInfo(String circleMemberId, CircleMemberEditEntity circleMemberEditEntity) {
        addDisposable(apiService.editCircleMemberInfo(StaticMembers.TOKEN, circleMemberId, circleMemberEditEntity)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_MEMBER_DETAILS_EDIT, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Sends intro as a plain String with circleId, not inside an entity body. The reply goes under
     * EVENT_KEY_CIRCLE_INTRO_EDIT_INTO.
     */
    public void editCircleIntro(String circleId, String intro) {
        addDisposable(apiService.editCircleIntro(StaticMembers.TOKEN, circleId, intro)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_INTRO_EDIT_INTO, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * page and pageSize are converted from int with String.valueOf; for example, page 1 and
     * pageSize 10 become "1" and "10". The reply is a single DynamicListResult rather than a List.
     */
    public void getCircleDynamicStateDate(String circleId, int page, int pageSize) {
        addDisposable(apiService.getCircleDynamicStateDate(StaticMembers.TOKEN, circleId, String.valueOf(page), String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicListResult>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicListResult> t) {
                        postData(EVENT_KEY_CIRCLE_GET_CIRCLE_DYNAMIC_LIST, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Sends the id of the user being followed. The reply carries an AttentionMeCount, the same
     * type cancelAttention returns, and addAttention2 posts the same request under the _2 key.
     */
    public void addAttention(String idOfBeAttention) {
        addDisposable(apiService.addAttention(StaticMembers.TOKEN, idOfBeAttention)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> t) {
                        postData(EVENT_KEY_ADD_ATTENTION_PERSONAL, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Same request as addAttention; the reply goes under EVENT_KEY_ADD_ATTENTION_PERSONAL_2.
     */
    public void addAttention2(String idOfBeAttention) {
        addDisposable(apiService.addAttention(StaticMembers.TOKEN, idOfBeAttention)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> t) {
                        postData(EVENT_KEY_ADD_ATTENTION_PERSONAL_2, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Takes attentionId, which is passed to the service as given, while addAttention sends
     * idOfBeAttention; the two calls may not share an argument. The reply goes under
     * EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION.
     */
    public void cancelAttention(String attentionId) {
        addDisposable(apiService.cancelAttention(StaticMembers.TOKEN, attentionId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> t) {
                        postData(EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Same request as cancelAttention; the reply goes under
     * EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION_2.
     */
    public void cancelAttention2(String  attentionId) {
        addDisposable(apiService.cancelAttention(StaticMembers.TOKEN, attentionId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> t) {
                        postData(EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION_2, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Calls apiService.gotoLikeDynamicState for dynamicId and posts the DynamicLikeEntity under
     * EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST.
     */
    public void gotoLikeDynamicStateList(String dynamicId) {
        addDisposable(apiService.gotoLikeDynamicState(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicLikeEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicLikeEntity> t) {
                        postData(EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Same service call as gotoLikeDynamicStateList, also sending dynamicId. The reply goes to
     * EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST_2.
     */
    public void gotoLikeDynamicStateList2(String  dynamicId) {
        addDisposable(apiService.gotoLikeDynamicState(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicLikeEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicLikeEntity> t) {
                        postData(EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST_2, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * Calls apiService.gotoCollectDynamicDetails for dynamicId and posts the DynamicCollectEntity
     * under EVENT_KEY_DYNAMIC_COLLECT_LIST; the _2 method differs only in key.
     */
    public void gotoCollectDynamicDetails(String dynamicId) {
        addDisposable(apiService.gotoCollectDynamicDetails(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicCollectEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicCollectEntity> t) {
                        postData(EVENT_KEY_DYNAMIC_COLLECT_LIST, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Same service call as gotoCollectDynamicDetails, also sending dynamicId. The reply goes to
     * EVENT_KEY_DYNAMIC_COLLECT_LIST_2.
     */
    public void gotoCollectDynamicDetails2(String  dynamicId) {
        addDisposable(apiService.gotoCollectDynamicDetails(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicCollectEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicCollectEntity> t) {
                        postData(EVENT_KEY_DYNAMIC_COLLECT_LIST_2, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Sends dynamicId alone with no circleId, and posts the ReturnResult2 under
     * EVENT_KEY_DYNAMIC_DELETE.
     */
    public void deleteDynamic(String dynamicId) {
        addDisposable(apiService.deleteDynamic(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_DYNAMIC_DELETE, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * Sends circleId and dynamicId, in that order, to apiService.dynamicStickCancel and posts
     * under EVENT_KEY_CIRCLE_DYNAMIC_CANCEL_STICK.
     */
    public void dynamicStickCancel(String circleId, String  dynamicId) {
        addDisposable(apiService.dynamicStickCancel(StaticMembers.TOKEN, circleId,dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_DYNAMIC_CANCEL_STICK, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    public void addDynamicStick(String circleId, String  dynamicId) {
        addDisposable(apiService.dynamicStickCancel(StaticMembers.TOKEN, circleId,dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_DYNAMIC_ADD_STICK, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * Sends a CirclePublicityEntity body for circleId. editCirclePublicity reuses the same body
     * type but is keyed by publicityId instead.
     */
    public void addCirclePublicity(String circleId, CirclePublicityEntity circlePublicityEntity) {
        addDisposable(apiService.addCirclePublicity(StaticMembers.TOKEN, circleId,circlePublicityEntity)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_ADD_PUBLICITY, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * The int paging values become Strings; for example, page 3 and pageSize 15 are sent as "3"
     * and "15". The reply is a CirclePublicityResult object rather than a bare List.
     */
    public void getCirclePublicityList(String circleId, int page, int pageSize) {
        addDisposable(apiService.getCirclePublicityList(StaticMembers.TOKEN,circleId,String.valueOf(page),String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<CirclePublicityResult>>() {
                    @Override
                    public void onSuccess(ReturnResult<CirclePublicityResult> t) {
                        postData(EVENT_KEY_CIRCLE_GET_PUBLICITY_LIST, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Deletes by publicityId only; no circleId is sent with it.
     */
    public void deletePublicity(String publicityId) {
        addDisposable(apiService.deletePublicity(StaticMembers.TOKEN, publicityId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_DELETE_PUBLICITY, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Keyed by publicityId, not circleId, with the same CirclePublicityEntity body type that
     * addCirclePublicity uses.
     */
    public void editCirclePublicity(String publicityId,CirclePublicityEntity circlePublicityEntity) {
        addDisposable(apiService.editCirclePublicity(StaticMembers.TOKEN, publicityId, circlePublicityEntity)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_EDIT_PUBLICITY, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Has no parameters and always sends the fixed argument "3" to
     * apiService.getAdvertisingPageV2. The reply is posted under EVENT_KEY_CIRCLE_GET_MAIN_BANNER,
     * not under a key named for the circle fragment.
     */
    public void getCircleFragmentBannerData() {
        addDisposable(apiService.getAdvertisingPageV2(StaticMembers.TOKEN, "3")
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<AdvertrisPageV2Entity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<AdvertrisPageV2Entity>> t) {
                        postData(EVENT_KEY_CIRCLE_GET_MAIN_BANNER, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * Reads StaticMembers.USER_ID and TOKEN when called, so the list is for whichever user id is
     * stored at that moment. The reply is a List of CircleListShowEntity posted under
     * EVENT_KEY_CIRCLE_GET_USER_CIRCLE_LIST.
     */
    public void getAddCircleList() {
        addDisposable(apiService.getCircleListData(StaticMembers.TOKEN, StaticMembers.USER_ID)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleListShowEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleListShowEntity>> t) {
                        postData(EVENT_KEY_CIRCLE_GET_USER_CIRCLE_LIST, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Int paging values are converted with String.valueOf before the call. The reply is a List of
     * RecommendCircleEntity.
     */
    public void getRecommendCircleData(int page, int pageSize) {
        addDisposable(apiService.getRecommendCircleData(StaticMembers.TOKEN, String.valueOf(page), String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<RecommendCircleEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<RecommendCircleEntity>> t) {
                        postData(EVENT_KEY_CIRCLE_GET_RECOMMEND_CIRCLE_LIST, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * Sends searchInfo with no paging arguments, so the service decides how much of the result to
     * return in one reply.
     */
    public void searchAllCircle(String searchInfo) {
        addDisposable(apiService.searchAllCircle(StaticMembers.TOKEN, searchInfo)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<SearchCircleEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<SearchCircleEntity>> t) {
                        postData(EVENT_KEY_CIRCLE_SEARCH_ALL_CIRCLE, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Sends circleId and search_info as given. The reply is a List of CircleFriendsListEntity
     * under EVENT_KEY_CIRCLE_FRIENDS_LIST.
     */
    public void getCircleFriends(String circleId, String search_info) {
        addDisposable(apiService.getCircleFriends(StaticMembers.TOKEN, circleId, search_info)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleFriendsListEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleFriendsListEntity>> t) {
                        postData(EVENT_KEY_CIRCLE_FRIENDS_LIST, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * phone is sent as the caller passes it; no format or length check is made here. The reply is
     * a single CircleInvitePhoneEntity.
     */
    public void getCircleInvitePhone(String circleId, String phone) {
        addDisposable(apiService.getCircleInvitePhone(StaticMembers.TOKEN, circleId, phone)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<CircleInvitePhoneEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<CircleInvitePhoneEntity> t) {
                        postData(EVENT_KEY_CIRCLE_INVITE_PHONE, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Calls apiService.addCircleMember with a CircleMemberInviteEntity body, and posts under
     * EVENT_KEY_CIRCLE_INVITE_MEMBER.
     */
    public void addCircleInviteMember(String circleId, CircleMemberInviteEntity circleMemberInviteEntity) {
        addDisposable(apiService.addCircleMember(StaticMembers.TOKEN, circleId, circleMemberInviteEntity)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_INVITE_MEMBER, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Looks up candidate members with searchInfo, page and pageSize passed as Strings. The List of
     * TransferAuthMembersEntity goes under EVENT_KEY_CIRCLE_TRANSFERAUTHMEMBER, while goTransfer,
     * which performs the transfer, posts under EVENT_KEY_CIRCLE_TRANSFER.
     */
    public void getTransfer(String circleId,String searchInfo,String page,String pageSize) {
        addDisposable(apiService.getTransfer(StaticMembers.TOKEN, circleId, searchInfo,page,pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<TransferAuthMembersEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<TransferAuthMembersEntity>> t) {
                        postData(EVENT_KEY_CIRCLE_TRANSFERAUTHMEMBER, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Sends circleId and circleManagerId in that order; both are Strings, so swapping them would
     * still compile.
     */
    public void goTransfer(String circleId, String  circleManagerId) {
        addDisposable(apiService.goTransfer(StaticMembers.TOKEN, circleId, circleManagerId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_TRANSFER, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Arguments go in the order remark, then circleId, the reverse of most methods here, which put
     * circleId first; callers must keep that order.
     */
    public void addCircleEdit(String remark, String circleId) {
        addDisposable(apiService.addCircleEdit(StaticMembers.TOKEN, remark, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_EDIT, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Passes circleId twice in a row to apiService.getJointlyCircleList. This method,
     * getSearchEnableJointlyCircleList and getUnableJointlyCircleList send the same call; which
     * list comes back depends on the name and pageType the caller passes, and the method chosen
     * only picks the key.
     */
    public void getEnableJointlyCircleList(String circleId,String  name,String  pageType,int pageIndex,int pageSize) {
        addDisposable(apiService.getJointlyCircleList(StaticMembers.TOKEN, circleId,circleId,name,pageType,String.valueOf(pageIndex),String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleJointlyListEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleJointlyListEntity>> t) {
                        postData(EVENT_KEY_CIRCLE_GET_ENABLE_JOINTLY_LIAST, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Same call as getEnableJointlyCircleList; the reply goes under
     * EVENT_KEY_CIRCLE_SEARCH_ENABLE_JOINTLY_LIST.
     */
    public void getSearchEnableJointlyCircleList(String circleId,String  name,String  pageType,int pageIndex,int pageSize) {
        addDisposable(apiService.getJointlyCircleList(StaticMembers.TOKEN, circleId,circleId,name,pageType,String.valueOf(pageIndex),String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleJointlyListEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleJointlyListEntity>> t) {
                        postData(EVENT_KEY_CIRCLE_SEARCH_ENABLE_JOINTLY_LIST, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Same call again; the reply goes under EVENT_KEY_CIRCLE_GET_UNABLE_JOINTLY_LIST. The word
     * unable is not sent anywhere, so pageType has to select that list.
     */
    public void getUnableJointlyCircleList(String circleId,String  name,String  pageType,int pageIndex,int pageSize) {
        addDisposable(apiService.getJointlyCircleList(StaticMembers.TOKEN, circleId,circleId,name,pageType,String.valueOf(pageIndex),String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleJointlyListEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleJointlyListEntity>> t) {
                        postData(EVENT_KEY_CIRCLE_GET_UNABLE_JOINTLY_LIST, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Sends circleId, investigatedCircleId and certificateImage in that order, all as Strings, and
     * posts the ReturnResult2 under EVENT_KEY_CIRCLE_JOINTLY_RESULT.
     */
    public void applyJointlyCircle(String circleId,String  investigatedCircleId,String  certificateImage) {
        addDisposable(apiService.applyJointlyCircle(StaticMembers.TOKEN, circleId,investigatedCircleId,certificateImage)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_JOINTLY_RESULT, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Int paging values are converted to Strings. The reply goes under the HOMPAGE key, not under
     * EVENT_KEY_CIRCLE_JOINTLY_CIRCLE_LIST, which the numbered variant uses.
     */
    public void getAlreadyJointlyCircle(String circleId,int page,int pageSize) {
        addDisposable(apiService.getAlreadyJointlyCircle(StaticMembers.TOKEN, circleId,String.valueOf(page),String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleJointlyListEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleJointlyListEntity>> t) {
                        postData(EVENT_KEY_CIRCLE_JOINTLY_CIRCLE_LIST_HOMPAGE, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Same request as getAlreadyJointlyCircle; the reply goes under
     * EVENT_KEY_CIRCLE_JOINTLY_CIRCLE_LIST.
     */
    public void getAlreadyJointlyCircle2(String circleId,int page,int pageSize) {
        addDisposable(apiService.getAlreadyJointlyCircle(StaticMembers.TOKEN, circleId,String.valueOf(page),String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleJointlyListEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleJointlyListEntity>> t) {
                        postData(EVENT_KEY_CIRCLE_JOINTLY_CIRCLE_LIST , t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Sends circleId and jointlyCircleId, and posts under EVENT_KEY_CIRCLE_JOINTLY_RELIEVE.
     */
    public void relieveCircleJointly(String circleId,String  jointlyCircleId) {
        addDisposable(apiService.relieveCircleJointly(StaticMembers.TOKEN, circleId,jointlyCircleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2 >() {
                    @Override
                    public void onSuccess(ReturnResult2  t) {
                        postData(EVENT_KEY_CIRCLE_JOINTLY_RELIEVE , t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Calls apiService.getCircleBanner with circleId alone, without the type argument that the
     * image and video banner requests send; the reply goes under EVENT_KEY_CIRCLE_GET_BANNER.
     */
    public void getCircleBanner(String circleId) {
        addDisposable(apiService.getCircleBanner(StaticMembers.TOKEN, circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleBannerEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleBannerEntity>> t) {
                        postData(EVENT_KEY_CIRCLE_GET_BANNER , t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * Sends a CreateTopicEntity body and posts the CreateTopicResultEntity under
     * EVENT_KEY_CREATE_TOPIC.
     */
    public void createTopic(CreateTopicEntity createTopicEntity) {
        addDisposable(apiService.createTopic(StaticMembers.TOKEN,createTopicEntity)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<CreateTopicResultEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<CreateTopicResultEntity> t) {
                        postData(EVENT_KEY_CREATE_TOPIC,t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * page, pageSize and pageType are all Strings passed unchanged, in that order after the token.
     */
    public void getFindHotTopic(String page, String pageSize,String pageType) {
        addDisposable(apiService.getFindHotTopic(StaticMembers.TOKEN, page,pageSize, pageType)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<TopicHotEntityBean>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<TopicHotEntityBean>> t) {
                        postData(EVENT_KEY_GET_HOT_TOPIC , t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * page and pageSize are converted from int, and beforeId is passed as given. The reply is a
     * List of DynamicStateEntity under EVENT_KEY_GET_CHAT_TOPIC.
     */
    public void getChatTopicList(int page,int pageSize,String beforeId) {
        addDisposable(apiService.getChatTopicList(StaticMembers.TOKEN, String.valueOf(page), String.valueOf(pageSize),beforeId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<DynamicStateEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<DynamicStateEntity>> t) {
                        postData(EVENT_KEY_GET_CHAT_TOPIC , t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * Sends a CircleEditEntity and gets back the same CreateCircleResultEntity type as circle
     * creation. It posts under EVENT_KRY_CIRCLE_EDIT, the misspelled prefix.
     */
    public void circleEdit(CircleEditEntity circleEditEntity) {
        addDisposable(apiService.circleEdit(StaticMembers.TOKEN,circleEditEntity)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<CreateCircleResultEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<CreateCircleResultEntity> t) {
                        postData(EVENT_KRY_CIRCLE_EDIT,t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * Calls apiService.getCircleFees with circleId and ownerRemark, and posts under
     * EVENT_KRY_CIRCLE_FEES.
     */
    public void circleFees(String circleId,String  ownerRemark) {
        addDisposable(apiService.getCircleFees(StaticMembers.TOKEN,circleId, ownerRemark)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KRY_CIRCLE_FEES,t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * competence is a String passed unchanged with circleId; no allowed values are checked here.
     */
    public void editDynamicRule(String circleId,String  competence) {
        addDisposable(apiService.editDynamicRule(StaticMembers.TOKEN,circleId, competence)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_EDIT_DYNAMIC_RULE,t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Sends keyword, page and pageSize as Strings. noRenewal1 sends the same request under
     * EVENT_KEY_CIRCLE_NORENWAL_1.
     */
    public void noRenewal(String circleId,String keyword,String page,String pageSize) {
        addDisposable(apiService.noRenewal(StaticMembers.TOKEN,circleId,keyword,page,pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<NoRenwalEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult <List<NoRenwalEntity>> t) {
                        postData(EVENT_KEY_CIRCLE_NORENWAL,t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Same request as noRenewal; only the key differs.
     */
    public void noRenewal1(String circleId,String keyword,String page,String pageSize) {
        addDisposable(apiService.noRenewal(StaticMembers.TOKEN,circleId,keyword,page,pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<NoRenwalEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult <List<NoRenwalEntity>> t) {
                        postData(EVENT_KEY_CIRCLE_NORENWAL_1,t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Sends inviteUrl as a String to apiService.inviteAdmin. inviteAdmin1 repeats the call under
     * the _1 key.
     */
    public void inviteAdmin(String inviteUrl) {
        addDisposable(apiService.inviteAdmin(StaticMembers.TOKEN,inviteUrl)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_INVITE_ADMIN,t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }
    /**
     * Same request as inviteAdmin; the reply goes under EVENT_KEY_CIRCLE_INVITE_ADMIN_1.
     */
    public void inviteAdmin1(String inviteUrl) {
        addDisposable(apiService.inviteAdmin(StaticMembers.TOKEN,inviteUrl)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_CIRCLE_INVITE_ADMIN_1,t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * Sends circleId and remark, and posts the ApplyRefundResultEntity under
     * EVENT_KEY_CIRCLE_APPLY_REFUND.
     */
    public void applyRefund(String circleId,String remark) {
        addDisposable(apiService.applyRefund(StaticMembers.TOKEN,circleId,remark)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<ApplyRefundResultEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult <ApplyRefundResultEntity> t) {
                        postData(EVENT_KEY_CIRCLE_APPLY_REFUND,t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

    /**
     * Subscribes with the raw ReturnResult type, so the payload is untyped for whoever reads the
     * key. Inside onFailure, code refers to the callback's int parameter, which hides this
     * method's code argument.
     */
    public void switchManagement(String code) {
        addDisposable(apiService.switchManagement(StaticMembers.TOKEN,code)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult >() {
                    @Override
                    public void onSuccess(ReturnResult t) {
                        postData(EVENT_KEY_SWITCH_MANAGEMENT,t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }


    /**
     * Same request as switchManagement; the reply goes under EVENT_KEY_SWITCH_MANAGEMENT_1.
     */
    public void switchManagement1(String code) {
        addDisposable(apiService.switchManagement(StaticMembers.TOKEN,code)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult >() {
                    @Override
                    public void onSuccess(ReturnResult t) {
                        postData(EVENT_KEY_SWITCH_MANAGEMENT_1,t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                    }
                }));
    }

}
