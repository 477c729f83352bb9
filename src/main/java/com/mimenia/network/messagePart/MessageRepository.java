/*
 * Sends the message-area network requests and reports each result through an event key instead of
 * a return value. Every method builds a call on apiService, composes it with the io_main
 * transformer, subscribes with an RxSubscriber and passes the subscription to addDisposable. On
 * success the result is posted with postData under that method's key, followed by postState("4").
 * On failure some methods post an empty ReturnResult and others post nothing. The keys are static
 * and stay null until a MessageRepository has been constructed.
 */
package com.mimenia.network.messagePart;

import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.base.BaseRepository;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.messagePart.bean.AitMsgEntity;
import com.mimenia.network.messagePart.bean.InteractMsgEntity;
import com.mimenia.network.messagePart.bean.SysNoticeEntity;
import com.mimenia.network.messagePart.bean.TaAttentionEntity;
import com.mimenia.network.messagePart.bean.TaFansEntity;
import com.mimenia.network.messagePart.bean.TreatedMessageEntity;
import com.mimenia.network.messagePart.bean.UserFansEntity;
import com.mimenia.network.messagePart.bean.UserUntreatedEntity;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.bean.AttentionMeCount;
import com.mimenia.network.utils.StringUtil;

import java.util.List;

public class MessageRepository extends BaseRepository {

    /**
     * Each request kind has its own event key, and an observer must use the same key that the
     * matching method passes to postData. Several keys can exist at once, so results from
     * different requests are never delivered under one key.
     */
    public static String EVENT_KEY_USER_AIT_MSG;
    public static String EVENT_KEY_INTERACT_MAG_DATA;
    public static String EVENT_KEY_USER_ATTENTION;

    public static String EVENT_KEY_USER_CANCEL_ATTENTION;

    public static String EVENT_KEY_MESSAGE_GET_TREATED_DATA;
    public static String EVENT_KEY_MESSAGE_GET_UNTREATED_DATA;

    public static String EVENT_KEY_MESSAGE_GET_NOTICE_DATA;
    public static String EVENT_KEY_MESSAGE_GET_NOTICE_DATA_2;

    public static String EVENT_KEY_MESSAGE_PUT_NOTICE_MANAGE_DATA;

    public static String EVENT_KEY_MESSAGE_GET_FANS_DATA;

    public static String EVENT_KEY_MESSAGE_GET_MESSAGE_STATISTICS_DATA;

    public static String EVENT_KEY_TA_ATTENTION_DATA;
    public static String EVENT_KEY_TA_FANS_DATA;


    /**
     * Each key is filled only while it is still null. The first instance creates all thirteen
     * keys, and every later instance keeps those same values. An observer that reads a static key
     * before or after another instance is built therefore still matches that instance's posts.
     * Each key comes from its own StringUtil.getEventKey call.
     */
    public MessageRepository() {
        if (EVENT_KEY_USER_AIT_MSG == null) {
            EVENT_KEY_USER_AIT_MSG = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_CANCEL_ATTENTION == null) {
            EVENT_KEY_USER_CANCEL_ATTENTION = StringUtil.getEventKey();
        }
        if (EVENT_KEY_INTERACT_MAG_DATA == null) {
            EVENT_KEY_INTERACT_MAG_DATA = StringUtil.getEventKey();
        }
        if (EVENT_KEY_MESSAGE_GET_FANS_DATA == null) {
            EVENT_KEY_MESSAGE_GET_FANS_DATA = StringUtil.getEventKey();
        }
        if (EVENT_KEY_MESSAGE_GET_UNTREATED_DATA == null) {
            EVENT_KEY_MESSAGE_GET_UNTREATED_DATA = StringUtil.getEventKey();
        }
        if (EVENT_KEY_MESSAGE_GET_TREATED_DATA == null) {
            EVENT_KEY_MESSAGE_GET_TREATED_DATA = StringUtil.getEventKey();
        }
        if (EVENT_KEY_MESSAGE_GET_NOTICE_DATA == null) {
            EVENT_KEY_MESSAGE_GET_NOTICE_DATA = StringUtil.getEventKey();
        }
        if (EVENT_KEY_MESSAGE_GET_NOTICE_DATA_2 == null) {
            EVENT_KEY_MESSAGE_GET_NOTICE_DATA_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_MESSAGE_PUT_NOTICE_MANAGE_DATA == null) {
            EVENT_KEY_MESSAGE_PUT_NOTICE_MANAGE_DATA = StringUtil.getEventKey();
        }
        if (EVENT_KEY_MESSAGE_GET_MESSAGE_STATISTICS_DATA == null) {
            EVENT_KEY_MESSAGE_GET_MESSAGE_STATISTICS_DATA = StringUtil.getEventKey();
        }
        if (EVENT_KEY_TA_ATTENTION_DATA == null) {
            EVENT_KEY_TA_ATTENTION_DATA = StringUtil.getEventKey();
        }
        if (EVENT_KEY_TA_FANS_DATA == null) {
            EVENT_KEY_TA_FANS_DATA = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_ATTENTION == null) {
            EVENT_KEY_USER_ATTENTION = StringUtil.getEventKey();
        }
    }

    //我的-系统消息-待处理
    public void getUserUntreated(String page, String pageSize) {
        // Loads one page of pending system messages using the stored StaticMembers.TOKEN. The page
        // and pageSize strings are passed through unchanged.
        addDisposable(apiService.getUntreated(StaticMembers.TOKEN, page, pageSize)
                .compose(RxSchedulers.<ReturnResult<List<UserUntreatedEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<UserUntreatedEntity>>>() {

                    @Override
                    public void onSuccess(ReturnResult<List<UserUntreatedEntity>> listReturnResult) {
                        // The data is posted first and the state second; every success handler in
                        // this class keeps this order.
                        postData(EVENT_KEY_MESSAGE_GET_UNTREATED_DATA, listReturnResult);
                        postState("4");
                    }

                    // Left empty, so a failed pending-message request posts neither data nor state
                    // under any key.
                    @Override
                    public void onFailure(String msg, int code) {

                    }
                })
        );
    }

    //我的-系统消息-其他人关注我
    public void getUserFans(String page, String pageSize) {
        // Loads one page of users who follow the current user, using the stored token.
        addDisposable(apiService.getFans(StaticMembers.TOKEN, page, pageSize)
                .compose(RxSchedulers.<ReturnResult<List<UserFansEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<UserFansEntity>>>() {

                    @Override
                    public void onSuccess(ReturnResult<List<UserFansEntity>> listReturnResult) {
                        postData(EVENT_KEY_MESSAGE_GET_FANS_DATA, listReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // A failure posts a freshly built ReturnResult under the same key, so the
                        // observer hears back after both success and failure. It must therefore
                        // accept a result that did not come from the server.
                        postData(EVENT_KEY_MESSAGE_GET_FANS_DATA, new ReturnResult<>());
                    }
                })
        );
    }

    //个人中心关注
    public void addAttention(String token, String personalId) {
        // Unlike the paged calls, this method takes its token from the caller rather than from
        // StaticMembers.TOKEN. The AttentionMeCount result goes to EVENT_KEY_USER_ATTENTION, and a
        // failure posts nothing.
        addDisposable(apiService.addAttention(token, personalId)
                .compose(RxSchedulers.<ReturnResult<AttentionMeCount>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {

                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> returnResult) {
                        postData(EVENT_KEY_USER_ATTENTION, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                })
        );
    }

    //个人中心取消关注
    public void cancelAttention(String token, String personalId) {
        // Works like addAttention but posts to EVENT_KEY_USER_CANCEL_ATTENTION, so an observer can
        // tell a follow result from an unfollow result by the key alone. A failure here also posts
        // nothing.
        addDisposable(apiService.cancelAttention(token, personalId)
                .compose(RxSchedulers.<ReturnResult<AttentionMeCount>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {

                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> returnResult) {
                        postData(EVENT_KEY_USER_CANCEL_ATTENTION, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                })
        );
    }

    //我的-系统消息-通知
    public void getUserNotice(String page, String pageSize) {
        // Calls the same getUserNotice endpoint as getUserNotice2. This variant posts to
        // EVENT_KEY_MESSAGE_GET_NOTICE_DATA and answers a failure with an empty ReturnResult.
        addDisposable(apiService.getUserNotice(StaticMembers.TOKEN, page, pageSize)
                .compose(RxSchedulers.<ReturnResult<List<SysNoticeEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<SysNoticeEntity>>>() {

                    @Override
                    public void onSuccess(ReturnResult<List<SysNoticeEntity>> listReturnResult) {
                        postData(EVENT_KEY_MESSAGE_GET_NOTICE_DATA, listReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(EVENT_KEY_MESSAGE_GET_NOTICE_DATA, new ReturnResult<>());
                    }
                })
        );
    }

    //我的-系统消息-按钮小红点
    public void getUserNotice2(String page, String pageSize) {
        // Makes the same request as getUserNotice but posts under a separate key. An observer of
        // this key and a notice-list observer therefore never receive each other's results, even
        // when both requests are in flight. A failure posts nothing.
        addDisposable(apiService.getUserNotice(StaticMembers.TOKEN, page, pageSize)
                .compose(RxSchedulers.<ReturnResult<List<SysNoticeEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<SysNoticeEntity>>>() {

                    @Override
                    public void onSuccess(ReturnResult<List<SysNoticeEntity>> listReturnResult) {
                        postData(EVENT_KEY_MESSAGE_GET_NOTICE_DATA_2, listReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                })
        );
    }

    //我的-系统消息-已处理
    public void getUserTreated(String page, String pageSize) {
        // Loads one page of treated system messages. As in getUserFans, a failure posts a fresh
        // ReturnResult under EVENT_KEY_MESSAGE_GET_TREATED_DATA.
        addDisposable(apiService.getUserTreated(StaticMembers.TOKEN, page, pageSize)
                .compose(RxSchedulers.<ReturnResult<List<TreatedMessageEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<TreatedMessageEntity>>>() {

                    @Override
                    public void onSuccess(ReturnResult<List<TreatedMessageEntity>> listReturnResult) {
                        postData(EVENT_KEY_MESSAGE_GET_TREATED_DATA, listReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(EVENT_KEY_MESSAGE_GET_TREATED_DATA, new ReturnResult<>());
                    }
                })
        );
    }

    //我的-系统消息- 一键已阅
    public void getNoticeManage(String noticeGenre) {
        // Sends noticeGenre with the stored token. The response is a ReturnResult2 rather than a
        // typed list, and it is posted under EVENT_KEY_MESSAGE_PUT_NOTICE_MANAGE_DATA; a failure
        // posts nothing.
        addDisposable(apiService.getNoticeManage(StaticMembers.TOKEN, noticeGenre)
                .compose(RxSchedulers.<ReturnResult2>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {

                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_MESSAGE_PUT_NOTICE_MANAGE_DATA, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                })
        );
    }

    //我的-消息统计
    public void getMessageStatistics(String token) {
        // Requests the message statistics with StaticMembers.TOKEN and posts the ReturnResult2
        // under EVENT_KEY_MESSAGE_GET_MESSAGE_STATISTICS_DATA. A failure posts nothing.
        addDisposable(apiService.getMessageStatistices(StaticMembers.TOKEN)
                .compose(RxSchedulers.<ReturnResult2>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {

                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_MESSAGE_GET_MESSAGE_STATISTICS_DATA, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                })
        );
    }

    //我的- Ta关注/粉丝
    public void getTaAttention(String id, String page, String pageSize) {
        // Sends id together with the page and pageSize strings and the stored token. Results and
        // failures both go to EVENT_KEY_TA_ATTENTION_DATA, with a failure posted as an empty
        // ReturnResult.
        addDisposable(apiService.getTaAttention(StaticMembers.TOKEN, id, page, pageSize)
                .compose(RxSchedulers.<ReturnResult<List<TaAttentionEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<TaAttentionEntity>>>() {

                    @Override
                    public void onSuccess(ReturnResult<List<TaAttentionEntity>> listReturnResult) {
                        postData(EVENT_KEY_TA_ATTENTION_DATA, listReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(EVENT_KEY_TA_ATTENTION_DATA, new ReturnResult<>());
                    }
                })
        );
    }

    //我的- Ta关注/粉丝
    public void getTaFans(String id, String page, String pageSize) {
        // Has the same shape as getTaAttention but its own key, EVENT_KEY_TA_FANS_DATA. The two
        // lists can therefore be requested together without their results mixing.
        addDisposable(apiService.getTaFans(StaticMembers.TOKEN, id, page, pageSize)
                .compose(RxSchedulers.<ReturnResult<List<TaFansEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<TaFansEntity>>>() {

                    @Override
                    public void onSuccess(ReturnResult<List<TaFansEntity>> listReturnResult) {
                        postData(EVENT_KEY_TA_FANS_DATA, listReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(EVENT_KEY_TA_FANS_DATA, new ReturnResult<>());
                    }
                })
        );
    }


    /**
     * Takes int paging values and converts them to strings for the API. For example, curPage 2 and
     * pageSize 20 become "2" and "20". Results and failures both go to
     * EVENT_KEY_INTERACT_MAG_DATA.
     */
    public void getInteractionMessage(int curPage, int pageSize) {
        addDisposable(apiService.getInteractMsg(StaticMembers.TOKEN, String.valueOf(curPage), String.valueOf(pageSize))
                .compose(RxSchedulers.<ReturnResult<List<InteractMsgEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<InteractMsgEntity>>>() {

                    @Override
                    public void onSuccess(ReturnResult<List<InteractMsgEntity>> listReturnResult) {
                        postData(EVENT_KEY_INTERACT_MAG_DATA, listReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(EVENT_KEY_INTERACT_MAG_DATA, new ReturnResult<>());
                    }
                })
        );
    }

    /**
     * Uses the same int-to-string paging as getInteractionMessage. The AitMsgEntity list goes to
     * EVENT_KEY_USER_AIT_MSG, with an empty ReturnResult on failure.
     */
    public void getAitMessage(int curPage,int pageSize) {
        addDisposable(apiService.getAitMsg(StaticMembers.TOKEN, String.valueOf(curPage), String.valueOf(pageSize))
                .compose(RxSchedulers.<ReturnResult<List<AitMsgEntity>>>io_main())

                .subscribeWith(new RxSubscriber<ReturnResult<List<AitMsgEntity>>>() {

                    @Override
                    public void onSuccess(ReturnResult<List<AitMsgEntity>> aitMsgEntities) {
                        postData(EVENT_KEY_USER_AIT_MSG, aitMsgEntities);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postData(EVENT_KEY_USER_AIT_MSG, new ReturnResult<>());
                    }
                })
        );
    }

}
