/*
 * Sends follow, unfollow, like-list, collect-list, circle join and exit, and hot-topic requests
 * through the inherited apiService, with StaticMembers.TOKEN as the first argument of every call.
 * Each method subscribes once. On success it posts the whole response under its own static event
 * key and then calls postState("4"). Methods suffixed 2 call the same endpoints as their
 * unsuffixed twins but post under separate keys, so two listeners of the same request type get
 * separate results. The keys are shared by all instances and are filled in by the constructor.
 */
package com.mimenia.network.topic;

import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.base.BaseRepository;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.TopicHotEntityBean;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.bean.DynamicCollectEntity;
import com.mimenia.network.dynamic.bean.DynamicLikeEntity;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.bean.AttentionMeCount;
import com.mimenia.network.utils.StringUtil;

import java.util.List;

public class TopicRepository extends BaseRepository {
    /**
     * Static, so every TopicRepository instance and every observer reads the same key value; each
     * field stays null until a TopicRepository has been constructed.
     */
    public static String EVENT_KEY_ADD_ATTENTION_PERSONAL;
    public static String EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION;
    public static String EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST;
    public static String EVENT_KEY_GET_HOT_TOPIC;

    public static String EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE;

    public static String EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE;
    public static String EVENT_KEY_ADD_ATTENTION_PERSONAL_2;
    public static String EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION_2;
    public static String EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST_2;
    public static String EVENT_KEY_DYNAMIC_COLLECT_LIST;
    public static String EVENT_KEY_DYNAMIC_COLLECT_LIST_2;
    public static String EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2;
    public static String EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_2;

    /**
     * Assigns each key only while it is null. The first construction fills all thirteen, and later
     * instances keep those values, so observers that captured a key earlier still match what is
     * posted. A listener that reads a key before any construction gets null.
     */
    public TopicRepository(){
        if (EVENT_KEY_ADD_ATTENTION_PERSONAL == null) EVENT_KEY_ADD_ATTENTION_PERSONAL = StringUtil.getEventKey();
        if (EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION == null) EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION = StringUtil.getEventKey();
        if (EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST == null) EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST = StringUtil.getEventKey();
        if (EVENT_KEY_DYNAMIC_COLLECT_LIST == null) EVENT_KEY_DYNAMIC_COLLECT_LIST = StringUtil.getEventKey();
        if (EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE == null) EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE = StringUtil.getEventKey();
        if (EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE == null) EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE = StringUtil.getEventKey();

        if (EVENT_KEY_ADD_ATTENTION_PERSONAL_2 == null) EVENT_KEY_ADD_ATTENTION_PERSONAL_2 = StringUtil.getEventKey();
        if (EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION_2 == null) EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION_2 = StringUtil.getEventKey();
        if (EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST_2 == null) EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST_2 = StringUtil.getEventKey();
        if (EVENT_KEY_DYNAMIC_COLLECT_LIST_2 == null) EVENT_KEY_DYNAMIC_COLLECT_LIST_2 = StringUtil.getEventKey();
        if (EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2 == null) EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2 = StringUtil.getEventKey();
        if (EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_2 == null) EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_2 = StringUtil.getEventKey();
        if (EVENT_KEY_GET_HOT_TOPIC == null) EVENT_KEY_GET_HOT_TOPIC = StringUtil.getEventKey();
    }

    //添加关注
    public void addAttention(String publisherId) {

        // The ReturnResult<AttentionMeCount> is handed to observers whole; nothing here inspects
        // or unwraps it.
        addDisposable(apiService.addAttention(StaticMembers.TOKEN, publisherId).compose(RxSchedulers.<ReturnResult<AttentionMeCount>>io_main()).subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
            @Override
            public void onSuccess(ReturnResult<AttentionMeCount> result) {
                // The state string is posted only after the data and only on this success path.
                postData(EVENT_KEY_ADD_ATTENTION_PERSONAL, result);
                postState("4");
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        }));
    }

    //取消关注
    public void cancelAttention(String publisherId) {
        addDisposable(apiService.cancelAttention(StaticMembers.TOKEN, publisherId).compose(RxSchedulers.<ReturnResult<AttentionMeCount>>io_main()).subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
            @Override
            public void onSuccess(ReturnResult<AttentionMeCount> result) {
                // The unfollow result carries the same AttentionMeCount type as the follow result,
                // so only this key tells a listener which request finished.
                postData(EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION, result);
                postState("4");
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        }));
    }

    //跳转点赞状态列表
    public void gotoLikeDynamicStateList(String dynamicId) {
        // The like list for one dynamic item arrives as a single DynamicLikeEntity inside
        // ReturnResult, posted under its own key.
        addDisposable(apiService.gotoLikeDynamicState(StaticMembers.TOKEN, dynamicId).compose(RxSchedulers.<ReturnResult<DynamicLikeEntity>>io_main()).subscribeWith(new RxSubscriber<ReturnResult<DynamicLikeEntity>>() {
            @Override
            public void onSuccess(ReturnResult<DynamicLikeEntity> result) {
                postData(EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST, result);
                postState("4");
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        }));
    }

    //跳转收藏状态列表
    public void gotoCollectDynamicDetails(String dynamicId) {
        // Same pattern as the like list, but the collect endpoint returns a DynamicCollectEntity
        // under a separate key.
        addDisposable(apiService.gotoCollectDynamicDetails(StaticMembers.TOKEN, dynamicId).compose(RxSchedulers.<ReturnResult<DynamicCollectEntity>>io_main()).subscribeWith(new RxSubscriber<ReturnResult<DynamicCollectEntity>>() {
            @Override
            public void onSuccess(ReturnResult<DynamicCollectEntity> result) {
                postData(EVENT_KEY_DYNAMIC_COLLECT_LIST, result);
                postState("4");
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        }));
    }

    //申请加入圈子
    public void applyAddCircle(String circleId) {
        // The argument is passed unchanged as the endpoint's second parameter.
        addDisposable(apiService.applyAddCircle(StaticMembers.TOKEN, circleId).compose(RxSchedulers.<ReturnResult2>io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
            // ReturnResult2 takes no type argument, and join and exit both return it, so listeners
            // tell the two apart only by key.
            @Override
            public void onSuccess(ReturnResult2 result) {
                postData(EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE, result);
                postState("4");
            }

            @Override
            public void onFailure(String msg, int code) {
            }
        }));
    }

    //申请退出圈子
    public void applyExitCircle(String circleId) {
        addDisposable(apiService.applyExitCircle(StaticMembers.TOKEN, circleId).compose(RxSchedulers.<ReturnResult2>io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
            @Override
            public void onSuccess(ReturnResult2 result) {
                postData(EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE, result);
                postState("4");
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        }));
    }

    //添加关注
    public void addAttention2(String publisherId) {

        // Same endpoint, token and argument as addAttention; only the key posted in onSuccess
        // differs, so listeners of the unsuffixed key never see this result.
        addDisposable(apiService.addAttention(StaticMembers.TOKEN, publisherId).compose(RxSchedulers.<ReturnResult<AttentionMeCount>>io_main()).subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
            @Override
            public void onSuccess(ReturnResult<AttentionMeCount> result) {
                postData(EVENT_KEY_ADD_ATTENTION_PERSONAL_2, result);
                postState("4");
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        }));
    }

    //取消关注
    public void cancelAttention2(String publisherId) {
        addDisposable(apiService.cancelAttention(StaticMembers.TOKEN, publisherId).compose(RxSchedulers.<ReturnResult<AttentionMeCount>>io_main()).subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
            @Override
            public void onSuccess(ReturnResult<AttentionMeCount> result) {
                // Mirrors cancelAttention, but posts under the suffixed unfollow key.
                postData(EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION_2, result);
                postState("4");
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        }));
    }

    //跳转点赞状态列表
    public void gotoLikeDynamicStateList2(String dynamicId) {
        // Mirrors gotoLikeDynamicStateList with the suffixed like-list key.
        addDisposable(apiService.gotoLikeDynamicState(StaticMembers.TOKEN, dynamicId).compose(RxSchedulers.<ReturnResult<DynamicLikeEntity>>io_main()).subscribeWith(new RxSubscriber<ReturnResult<DynamicLikeEntity>>() {
            @Override
            public void onSuccess(ReturnResult<DynamicLikeEntity> result) {
                postData(EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST_2, result);
                postState("4");
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        }));
    }

    //跳转收藏状态列表
    public void gotoCollectDynamicDetails2(String dynamicId) {
        // Mirrors gotoCollectDynamicDetails with the suffixed collect key.
        addDisposable(apiService.gotoCollectDynamicDetails(StaticMembers.TOKEN, dynamicId).compose(RxSchedulers.<ReturnResult<DynamicCollectEntity>>io_main()).subscribeWith(new RxSubscriber<ReturnResult<DynamicCollectEntity>>() {
            @Override
            public void onSuccess(ReturnResult<DynamicCollectEntity> result) {
                postData(EVENT_KEY_DYNAMIC_COLLECT_LIST_2, result);
                postState("4");
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        }));
    }

    //申请加入圈子
    public void applyAddCircle2(String circleId) {
        // Mirrors applyAddCircle; the request is identical and only the posted key differs.
        addDisposable(apiService.applyAddCircle(StaticMembers.TOKEN, circleId).compose(RxSchedulers.<ReturnResult2>io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
            @Override
            public void onSuccess(ReturnResult2 result) {
                postData(EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2, result);
                postState("4");
            }

            @Override
            public void onFailure(String msg, int code) {
            }
        }));
    }

    //申请退出圈子
    public void applyExitCircle2(String circleId) {
        // Mirrors applyExitCircle with the suffixed exit key.
        addDisposable(apiService.applyExitCircle(StaticMembers.TOKEN, circleId).compose(RxSchedulers.<ReturnResult2>io_main()).subscribeWith(new RxSubscriber<ReturnResult2>() {
            @Override
            public void onSuccess(ReturnResult2 result) {
                postData(EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_2, result);
                postState("4");
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        }));
    }

    //获取热门话题列表
    public void getFindHotTopic(int pageNo, int pageSize) {
        // The page values are sent as decimal strings, so page 2 with size 20 becomes "2" and
        // "20". The fourth argument is null on every call made from here.
        addDisposable(apiService.getFindHotTopic(StaticMembers.TOKEN, String.valueOf(pageNo), String.valueOf(pageSize), null).compose(RxSchedulers.<ReturnResult<List<TopicHotEntityBean>>>io_main()).subscribeWith(new RxSubscriber<ReturnResult<List<TopicHotEntityBean>>>() {
            @Override
            public void onSuccess(ReturnResult<List<TopicHotEntityBean>> result) {
                postData(EVENT_KEY_GET_HOT_TOPIC, result);
                postState("4");
            }

            @Override
            public void onFailure(String msg, int code) {
                // On failure this method still posts under the hot-topic key, with a ReturnResult
                // built by its no-argument constructor, so a hot-topic listener hears back in this
                // case too. The message and code are dropped, and postState is not called on this
                // path.
                postData(EVENT_KEY_GET_HOT_TOPIC, new ReturnResult<>());
            }
        }));
    }
}
