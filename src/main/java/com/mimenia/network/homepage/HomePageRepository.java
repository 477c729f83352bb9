/*
 * Sends the home-page network requests and publishes each response as an event under a static key
 * instead of returning it. The requests cover the recommended and latest feeds, the followed-users
 * and local-area feeds, follow and unfollow, joining and leaving a circle, like and collect lists,
 * deleting a post and a region lookup. Each public method calls apiService with
 * StaticMembers.TOKEN first, composes the call with RxSchedulers.io_main, subscribes an
 * RxSubscriber and registers the subscription through addDisposable. On success the callback posts
 * the whole ReturnResult or ReturnResult2 under its key and then calls postState("4"). Only the
 * four list loads post anything on failure. The constructor assigns the keys, so an instance must
 * exist before an observer can read a non-null key.
 */
package com.mimenia.network.homepage;

import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.base.BaseRepository;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.AddressCityEntity;
import com.mimenia.network.companyCenter.bean.DynamicStateHomepageEntity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.bean.DynamicCollectEntity;
import com.mimenia.network.dynamic.bean.DynamicLikeEntity;
import com.mimenia.network.homepage.bean.Attention2Entity;
import com.mimenia.network.homepage.bean.DynamicListEntity;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.bean.AttentionMeCount;
import com.mimenia.network.utils.StringUtil;

import java.util.List;

/**
 * The keys are static, so every instance shares one set, and a listener registered on a key read
 * from one instance receives posts made by any other instance.
 */
public class HomePageRepository extends BaseRepository {

    //key值 event key
    public static String EVENT_KEY_HOMEPAGE_GET_DYNAMIC_RECOMMEND;//专属推荐
    public static String EVENT_KEY_HOMEPAGE_GET_DYNAMIC_NEW;//最新动态
    /**
     * Keys ending in _2 carry the result of the same request as the key without the suffix. Two
     * observers can therefore follow the same operation separately, each receiving only the calls
     * made through its own method.
     */
    public static String EVENT_KEY_ADD_ATTENTION_PERSONAL;
    public static String EVENT_KEY_ADD_ATTENTION_PERSONAL_2;
    public static String EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION;
    public static String EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION_2;
    public static String EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE;
    public static String EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2;
    public static String EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE;
    public static String EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_2;
    public static String EVENT_KEY_HOMEPAGE_GET_DYNAMIC_ATTENTION;  //关注列表
    public static String EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST; //点赞列表
    public static String EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST_2; //点赞列表
    public static String EVENT_KEY_DYNAMIC_COLLECT_LIST; //收藏列表
    public static String EVENT_KEY_DYNAMIC_DELETE; //删除单条动态
    public static String EVENT_KEY_HOMEPAGE_GET_AREA_DYNAMIC; //同城列表
    public static String EVENT_KEY_GET_CHINA_PROIVNCE; //获取所有省市区
    public static String EVENT_KEY_HOMEPAGE_GET_DYNAMIC_ATTENTION_ERROR;//关注列表加载失败

    /**
     * The payload posted under this key is the int errorCode from onFailure, not a ReturnResult,
     * so observers must cast accordingly.
     */
    public static String EVENT_KEY_HOMEPAGE_GET_AREA_DYNAMIC_ERROR; //同城列表加载失败
    /**
     * The payload posted under this key is also a bare int errorCode, and the failure message is
     * not forwarded.
     */
    public static String EVENT_KEY_HOMEPAGE_GET_DYNAMIC_RECOMMEND_ERROR;//专属推荐、最新动态加载失败

    /**
     * Each key that is still null gets a value from StringUtil.getEventKey(), while a key already
     * filled by an earlier construction is kept. Until the first instance is built, reading any
     * key gives null.
     */
    public HomePageRepository() {
        if (EVENT_KEY_HOMEPAGE_GET_DYNAMIC_RECOMMEND == null) {
            EVENT_KEY_HOMEPAGE_GET_DYNAMIC_RECOMMEND = StringUtil.getEventKey();
        }
        if (EVENT_KEY_HOMEPAGE_GET_DYNAMIC_NEW == null) {
            EVENT_KEY_HOMEPAGE_GET_DYNAMIC_NEW = StringUtil.getEventKey();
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
        if (EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE == null) {
            EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2 == null) {
            EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE == null) {
            EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_2 == null) {
            EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_HOMEPAGE_GET_DYNAMIC_ATTENTION == null) {
            EVENT_KEY_HOMEPAGE_GET_DYNAMIC_ATTENTION = StringUtil.getEventKey();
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
        if (EVENT_KEY_DYNAMIC_DELETE == null) {
            EVENT_KEY_DYNAMIC_DELETE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_HOMEPAGE_GET_AREA_DYNAMIC == null) {
            EVENT_KEY_HOMEPAGE_GET_AREA_DYNAMIC = StringUtil.getEventKey();
        }
        if (EVENT_KEY_GET_CHINA_PROIVNCE == null) {
            EVENT_KEY_GET_CHINA_PROIVNCE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_HOMEPAGE_GET_DYNAMIC_ATTENTION_ERROR == null) {
            EVENT_KEY_HOMEPAGE_GET_DYNAMIC_ATTENTION_ERROR = StringUtil.getEventKey();
        }

        if (EVENT_KEY_HOMEPAGE_GET_AREA_DYNAMIC_ERROR == null) {
            EVENT_KEY_HOMEPAGE_GET_AREA_DYNAMIC_ERROR = StringUtil.getEventKey();
        }
        if (EVENT_KEY_HOMEPAGE_GET_DYNAMIC_RECOMMEND_ERROR == null) {
            EVENT_KEY_HOMEPAGE_GET_DYNAMIC_RECOMMEND_ERROR = StringUtil.getEventKey();
        }
    }


    /**
     * 专属推荐
     *
     * @param page
     * @param pageSize
     */
    public void getRecommendDynamicData(int page, int pageSize, String beforeId) {
        // page and pageSize travel as decimal strings, e.g. page 2 with pageSize 20 becomes "2"
        // and "20". beforeId is forwarded unchanged after them.
        addDisposable(apiService.getRecommendDynamicData(StaticMembers.TOKEN, String.valueOf(page), String.valueOf(pageSize), beforeId)
                .compose(RxSchedulers.<ReturnResult<List<DynamicListEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<DynamicListEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<DynamicListEntity>> listReturnResult) {
                        // The whole ReturnResult is posted rather than its list, so observers
                        // unwrap the list and any status fields themselves.
                        postData(EVENT_KEY_HOMEPAGE_GET_DYNAMIC_RECOMMEND, listReturnResult);
                        // In every onSuccess in this class, postState("4") runs after postData. A
                        // state observer therefore fires only once the data event has been posted.
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                        // msg is dropped; only the numeric code reaches the error key.
                        postData(EVENT_KEY_HOMEPAGE_GET_DYNAMIC_RECOMMEND_ERROR, errorCode);
                    }
                }));
    }

    /**
     * 最新动态
     *
     * @param page
     * @param pageSize
     */
    public void getNewsDynamicData(int page, int pageSize, String beforeId) {
        // Same argument layout and string conversion as getRecommendDynamicData, sent to a
        // different endpoint and posted under the latest-feed key.
        addDisposable(apiService.getNewsDynamicData(StaticMembers.TOKEN, String.valueOf(page), String.valueOf(pageSize), beforeId)
                .compose(RxSchedulers.<ReturnResult<List<DynamicListEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<DynamicListEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<DynamicListEntity>> listReturnResult) {
                        postData(EVENT_KEY_HOMEPAGE_GET_DYNAMIC_NEW, listReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                        // This failure reuses the recommended feed's error key. One listener on
                        // that key sees failures from both feeds and cannot tell them apart by key
                        // alone.
                        postData(EVENT_KEY_HOMEPAGE_GET_DYNAMIC_RECOMMEND_ERROR, errorCode);
                    }
                }));
    }

    /**
     * 添加关注
     *
     * @param publisherId
     */
    public void addAttention(String publisherId) {
        // publisherId is forwarded as-is, and the ReturnResult<AttentionMeCount> is posted whole
        // under the first follow key.
        addDisposable(apiService.addAttention(StaticMembers.TOKEN, publisherId)
                .compose(RxSchedulers.<ReturnResult<AttentionMeCount>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> attentionMeCount) {
                        postData(EVENT_KEY_ADD_ATTENTION_PERSONAL, attentionMeCount);
                        postState("4");
                    }

                    // Nothing is posted on failure, so an observer of the follow key gets no event
                    // at all when the request fails.
                    @Override
                    public void onFailure(String msg, int errorCode) {
                    }
                }));
    }

    /**
     * 添加关注
     *
     * @param publisherId
     */
    public void addAttention2(String publisherId) {
        // Same request as addAttention; only the success key differs, so the two callers never
        // receive each other's results.
        addDisposable(apiService.addAttention(StaticMembers.TOKEN, publisherId)
                .compose(RxSchedulers.<ReturnResult<AttentionMeCount>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> attentionMeCount) {
                        postData(EVENT_KEY_ADD_ATTENTION_PERSONAL_2, attentionMeCount);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                    }
                }));
    }

    /**
     * 取消关注
     *
     * @param publisherId
     */
    public void cancelAttention(String publisherId) {
        // The response has the same ReturnResult<AttentionMeCount> type as the follow call and is
        // posted under the unfollow key.
        addDisposable(apiService.cancelAttention(StaticMembers.TOKEN, publisherId)
                .compose(RxSchedulers.<ReturnResult<AttentionMeCount>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> attentionMeCountEntityReturnResult2) {
                        postData(EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION, attentionMeCountEntityReturnResult2);
                        postState("4");
                    }

                    // A failed unfollow posts nothing and leaves observers waiting on the unfollow
                    // key unnotified.
                    @Override
                    public void onFailure(String msg, int errorCode) {
                    }
                }));
    }

    /**
     * 取消关注
     *
     * @param publisherId
     */
    public void cancelAttention2(String publisherId) {
        // Same request as cancelAttention, posted under the _2 unfollow key so a second observer
        // stays separate.
        addDisposable(apiService.cancelAttention(StaticMembers.TOKEN, publisherId)
                .compose(RxSchedulers.<ReturnResult<AttentionMeCount>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> attentionMeCountEntityReturnResult2) {
                        postData(EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION_2, attentionMeCountEntityReturnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                    }
                }));
    }

    /**
     * 申请加入圈子
     *
     * @param publisherId
     */
    public void applyAddCircle(String publisherId) {
        // The join request returns a ReturnResult2, which is posted whole. A failure produces no
        // event.
        addDisposable(apiService.applyAddCircle(StaticMembers.TOKEN, publisherId)
                .compose(RxSchedulers.<ReturnResult2>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                    }
                }));
    }

    /**
     * 申请加入圈子
     *
     * @param publisherId
     */
    public void applyAddCircle2(String publisherId) {
        // Same request as applyAddCircle with its result under the _2 join key.
        addDisposable(apiService.applyAddCircle(StaticMembers.TOKEN, publisherId)
                .compose(RxSchedulers.<ReturnResult2>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                    }
                }));
    }

    /**
     * 申请退出圈子
     *
     * @param publisherId
     */
    public void applyExitCircle(String publisherId) {
        // The leave request mirrors the join request: it posts a ReturnResult2 on success and
        // sends nothing on failure.
        addDisposable(apiService.applyExitCircle(StaticMembers.TOKEN, publisherId)
                .compose(RxSchedulers.<ReturnResult2>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                    }
                }));
    }

    /**
     * 申请退出圈子
     *
     * @param publisherId
     */
    public void applyExitCircle2(String publisherId) {
        // Same request as applyExitCircle with its result under the _2 leave key.
        addDisposable(apiService.applyExitCircle(StaticMembers.TOKEN, publisherId)
                .compose(RxSchedulers.<ReturnResult2>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_2, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                    }
                }));

    }

    /**
     * 获取关注列表
     *
     * @param page
     * @param pageSize
     */
    public void getGetAttentionData(int page, int pageSize, String beforeId) {
        // Uses the same page, pageSize and beforeId conversion as the feed calls, e.g. page 1 with
        // pageSize 10 becomes "1" and "10". Each item is an Attention2Entity.
        addDisposable(apiService.getGetAttentionData(StaticMembers.TOKEN, String.valueOf(page), String.valueOf(pageSize), beforeId)
                .compose(RxSchedulers.<ReturnResult<List<Attention2Entity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<Attention2Entity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<Attention2Entity>> listReturResult2) {
                        postData(EVENT_KEY_HOMEPAGE_GET_DYNAMIC_ATTENTION,listReturResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                        // Posts the int error code under the followed-users error key.
                        postData(EVENT_KEY_HOMEPAGE_GET_DYNAMIC_ATTENTION_ERROR, errorCode);
                        // Unlike the other list failures, this one also calls postState("4"). A
                        // state observer therefore receives the same signal whether the load
                        // succeeded or failed.
                        postState("4");
                    }
                }));
    }


    /**
     * 点击进入动态点赞的列表
     *
     * @param dynamicId
     *          动态的ID
     */
    public void gotoLikeDynamicStateList(String dynamicId) {

        // The result is a single DynamicLikeEntity for the given dynamicId, not a list, posted
        // under the first like key.
        addDisposable(apiService.gotoLikeDynamicState(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.<ReturnResult<DynamicLikeEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicLikeEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicLikeEntity> returnResult) {
                        postData(EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST, returnResult);
                        postState("4");
                    }

                    // A failed like-list request posts nothing.
                    @Override
                    public void onFailure(String msg, int errorCode) {

                    }
                }));
    }

    /**
     * Fetches the collect details for one dynamicId and posts the
     * ReturnResult<DynamicCollectEntity> under the collect key. There is no _2 variant and no
     * error event.
     */
    public void gotoCollectDynamicDetails(String dynamicId) {
        addDisposable(apiService.gotoCollectDynamicDetails(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.<ReturnResult<DynamicCollectEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicCollectEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicCollectEntity> returnResult) {
                        postData(EVENT_KEY_DYNAMIC_COLLECT_LIST, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                    }
                }));
    }

    /**
     * 删除动态
     *
     * @param dynamicId
     */
    public void deleteDynamic(String dynamicId) {
        // Only a successful delete produces an event on the delete key. Observers waiting for
        // confirmation get nothing when the request fails.
        addDisposable(apiService.deleteDynamic(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.<ReturnResult2>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_DYNAMIC_DELETE, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                    }
                }));
    }

    /**
     * 获取同城动态
     *
     * @param location
     * @param page
     */
    public void getAreaDynamicList(String location, int page, int pageSize, String beforeId) {
        // location goes right after the token and is forwarded unchanged. page and pageSize become
        // strings as in the feed calls, e.g. 3 and 15 become "3" and "15", and beforeId follows
        // last.
        addDisposable(apiService.getAreaDynamicList(StaticMembers.TOKEN, location, String.valueOf(page), String.valueOf(pageSize), beforeId)
                .compose(RxSchedulers.<ReturnResult<List<DynamicStateHomepageEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<DynamicStateHomepageEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<DynamicStateHomepageEntity>> listReturnResult) {
                        postData(EVENT_KEY_HOMEPAGE_GET_AREA_DYNAMIC, listReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                        // Area failures use their own error key, separate from the feed error key,
                        // and carry only the int code.
                        postData(EVENT_KEY_HOMEPAGE_GET_AREA_DYNAMIC_ERROR, errorCode);
                    }
                }));
    }


    /**
     * 点击进入动态点赞的列表
     *
     * @param dynamicId
     *          动态的ID
     */
    public void gotoLikeDynamicStateList2(String dynamicId) {

        // Same request as gotoLikeDynamicStateList, with the result posted under the _2 like key.
        addDisposable(apiService.gotoLikeDynamicState(StaticMembers.TOKEN, dynamicId)
                .compose(RxSchedulers.<ReturnResult<DynamicLikeEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicLikeEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicLikeEntity> returnResult) {
                        postData(EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST_2, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {

                    }
                }));
    }

    /**
     * 获取地市
     * @param pid
     */
    public void getAreaData(int pid) {
        // pid is sent as a decimal string, e.g. 0 becomes "0". The list of AddressCityEntity is
        // posted under EVENT_KEY_GET_CHINA_PROIVNCE.
        addDisposable(apiService.getChinaProvinceCity(StaticMembers.TOKEN, String.valueOf(pid))
                .compose(RxSchedulers.<ReturnResult<List<AddressCityEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<AddressCityEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<AddressCityEntity>> listReturnResult) {
                        postData(EVENT_KEY_GET_CHINA_PROIVNCE, listReturnResult);
                        postState("4");
                    }

                    // Region lookup failures post nothing, so an observer waiting on that key gets
                    // no event.
                    @Override
                    public void onFailure(String msg, int errorCode) {
                    }
                }));
    }

}
