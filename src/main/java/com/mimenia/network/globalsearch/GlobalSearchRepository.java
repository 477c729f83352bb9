/*
 * Fetches search, follow, circle-membership, topic and dynamic like/collect data from apiService
 * and republishes each response under a static event key. Every public method follows the same
 * path: it calls one apiService endpoint with StaticMembers.TOKEN, applies the
 * RxSchedulers.io_main transformer, subscribes at once, and on success calls postData with its own
 * key and then postState("4"). The keys are static and shared by every instance, and the
 * constructor is what fills them in. Each subscription is passed to addDisposable from
 * BaseRepository. Several methods come in pairs that hit the same endpoint but post under
 * different keys.
 */
package com.mimenia.network.globalsearch;

import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.base.BaseRepository;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.bean.DynamicCollectEntity;
import com.mimenia.network.dynamic.bean.DynamicLikeEntity;
import com.mimenia.network.globalsearch.entity.AllSearchEntity;
import com.mimenia.network.globalsearch.entity.CircleSearchEntity;
import com.mimenia.network.globalsearch.entity.DynamicSearchEntity;
import com.mimenia.network.globalsearch.entity.RecordsSearchEntity;
import com.mimenia.network.globalsearch.entity.TopicHotEntity;
import com.mimenia.network.globalsearch.entity.UserSearchEntity;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.bean.AttentionMeCount;
import com.mimenia.network.personalCenter.bean.SearchTopicEntity;
import com.mimenia.network.utils.StringUtil;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Holds no instance state of its own; it depends on the apiService, postData, postState and
 * addDisposable members that BaseRepository supplies.
 */
public class GlobalSearchRepository extends BaseRepository {

    /**
     * Static event keys read by whoever listens for results. Each stays null until the first
     * GlobalSearchRepository is constructed, so a listener must not read a key before an instance
     * exists. Keys ending in 1 or 2 belong to the duplicate methods that share an endpoint with
     * the unsuffixed one.
     */
    public static String EVENT_KEY_USER_SEARCH;
    public static String EVENT_KEY_USER_SEARCH1;
    public static String EVENT_KEY_CIRCLE_SEARCH;
    public static String EVENT_KEY_CIRCLE_SEARCH1;
    public static String EVENT_KEY_USER_ATTENTION;
    public static String EVENT_KEY_USER_ATTENTION2;
    public static String EVENT_KEY_USER_CANCEL_ATTENTION;
    public static String EVENT_KEY_USER_CANCEL_ATTENTION2;
    public static String EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE;
    public static String EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE2;
    public static String EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE;
    public static String EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE2;
    public static String EVENT_KEY_DYNAMIC_SEARCH;
    public static String EVENT_KEY_DYNAMIC_SEARCH1;
    public static String EVENT_KEY_CIRCLE_SEARCH_TOPIC;
    public static String EVENT_KEY_CIRCLE_SEARCH_TOPIC1;

    /**
     * Keys for the search records, combined search, topic-hot and dynamic like/collect requests;
     * like the group above, they are only set by the constructor.
     */
    public static String EVENT_KEY_SEARCH_RECORDS;
    public static String EVENT_KEY_ALL_SEARCH;
    public static String EVENT_KEY_CLEAR_SEARCH_RECORDS;
    public static String EVENT_KEY_TOPIC_HOT;
    public static String EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST;
    public static String EVENT_KEY_DYNAMIC_COLLECT_LIST;
    public static String EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST1;
    public static String EVENT_KEY_DYNAMIC_COLLECT_LIST1;



    /**
     * Gives every still-null static key a value from StringUtil.getEventKey(). Because the fields
     * are static, the first instance fixes all of them, and later instances keep those values, so
     * every repository posts under the same keys. The order of the checks has no effect, since
     * each field is handled on its own.
     */
    public GlobalSearchRepository(){
       super();
       // The null check stops a second construction from replacing a key that listeners may
       // already have looked up from the first instance.
       if (EVENT_KEY_DYNAMIC_COLLECT_LIST == null) {
           EVENT_KEY_DYNAMIC_COLLECT_LIST = StringUtil.getEventKey();
       }
       if (EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST== null) {
           EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST = StringUtil.getEventKey();
       }
       if (EVENT_KEY_DYNAMIC_COLLECT_LIST1 == null) {
           EVENT_KEY_DYNAMIC_COLLECT_LIST1 = StringUtil.getEventKey();
       }
       if (EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST1== null) {
           EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST1 = StringUtil.getEventKey();
       }
        if (EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE2 == null) {
            EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE2 == null) {
            EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_CANCEL_ATTENTION2 == null) {
            EVENT_KEY_USER_CANCEL_ATTENTION2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_ATTENTION2 == null) {
            EVENT_KEY_USER_ATTENTION2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_TOPIC_HOT == null) {
            EVENT_KEY_TOPIC_HOT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CLEAR_SEARCH_RECORDS == null) {
            EVENT_KEY_CLEAR_SEARCH_RECORDS = StringUtil.getEventKey();
        }
        if (EVENT_KEY_ALL_SEARCH == null) {
            EVENT_KEY_ALL_SEARCH = StringUtil.getEventKey();
        }
        if (EVENT_KEY_SEARCH_RECORDS == null) {
            EVENT_KEY_SEARCH_RECORDS = StringUtil.getEventKey();
        }
        if (EVENT_KEY_DYNAMIC_SEARCH1 == null) {
            EVENT_KEY_DYNAMIC_SEARCH1 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_SEARCH1 == null) {
            EVENT_KEY_CIRCLE_SEARCH1 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_SEARCH_TOPIC1 == null) {
            EVENT_KEY_CIRCLE_SEARCH_TOPIC1 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_SEARCH1 == null) {
            EVENT_KEY_USER_SEARCH1 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_SEARCH_TOPIC == null) {
            EVENT_KEY_CIRCLE_SEARCH_TOPIC = StringUtil.getEventKey();
        }
        if (EVENT_KEY_DYNAMIC_SEARCH == null) {
            EVENT_KEY_DYNAMIC_SEARCH = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE == null) {
            EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE == null) {
            EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_ATTENTION == null) {
            EVENT_KEY_USER_ATTENTION = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_CANCEL_ATTENTION == null) {
            EVENT_KEY_USER_CANCEL_ATTENTION = StringUtil.getEventKey();
        }
        if (EVENT_KEY_USER_SEARCH == null) {
            EVENT_KEY_USER_SEARCH = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_SEARCH == null) {
            EVENT_KEY_CIRCLE_SEARCH = StringUtil.getEventKey();
        }
    }

    /**
     * Runs a user search for one page. The int page arguments become strings before they reach the
     * endpoint. For example, pages 2 and pageSizes 20 are sent as "2" and "20". The request starts
     * right away because subscribeWith subscribes immediately.
     */
    public void getUserSearch(String search,int pages,int pageSizes) {
        Disposable disposable = apiService.getUserSearch(StaticMembers.TOKEN,search,String.valueOf(pages),String.valueOf(pageSizes))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<UserSearchEntity>>>(){
                    // Runs on a thread chosen by the io_main transformer, not on the caller's
                    // thread.
                    @Override
                    public void onSuccess(ReturnResult<List<UserSearchEntity>> listReturnResult) {
                        // The data is posted before the state. A listener that reacts to state "4"
                        // can therefore assume the matching result has already been posted under
                        // EVENT_KEY_USER_SEARCH.
                        postData(EVENT_KEY_USER_SEARCH,listReturnResult);
                        postState("4");
                    }

                    // When the request fails, nothing is posted under any key, so listeners of
                    // EVENT_KEY_USER_SEARCH receive no event for this call.
                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
        // subscribeWith returns the subscriber itself as the Disposable, and it is handed to the
        // base class here so it can be disposed together with the repository's other
        // subscriptions.
        addDisposable(disposable);
    }

    /**
     * Uses the same endpoint and arguments as getUserSearch, but posts to EVENT_KEY_USER_SEARCH1.
     * Two callers can then run user searches at the same time without reading each other's
     * results.
     */
    public void getUserSearch1(String search,int pages,int pageSizes){
        Disposable disposable= apiService.getUserSearch(StaticMembers.TOKEN,search,String.valueOf(pages),String.valueOf(pageSizes))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<UserSearchEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<UserSearchEntity>> listReturnResult) {
                        postData(EVENT_KEY_USER_SEARCH1,listReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
        addDisposable(disposable);
    }


    /**
     * Circle search, paged the same way as getUserSearch. Pages 1 and pageSizes 10 are sent as "1"
     * and "10", and the list is posted under EVENT_KEY_CIRCLE_SEARCH.
     */
    public void getCircleSearch(String search, int pages,int pageSizes) {
        Disposable disposable = apiService.getCircleSearch(StaticMembers.TOKEN,search,String.valueOf(pages),String.valueOf(pageSizes))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleSearchEntity>>>(){
                    @Override
                    public void onSuccess(ReturnResult<List<CircleSearchEntity>> listReturnResult) {
                        postData(EVENT_KEY_CIRCLE_SEARCH,listReturnResult);
                        postState("4");
                    }
                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
        addDisposable(disposable);
    }
    /**
     * Same circle search request as getCircleSearch; only the key differs,
     * EVENT_KEY_CIRCLE_SEARCH1, so its results stay apart from the other caller's.
     */
    public void getCircleSearch1(String search,int pages,int pageSizes){
        Disposable disposable= apiService.getCircleSearch(StaticMembers.TOKEN,search,String.valueOf(pages),String.valueOf(pageSizes))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleSearchEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleSearchEntity>> listReturnResult) {
                        postData(EVENT_KEY_CIRCLE_SEARCH1,listReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
        addDisposable(disposable);
    }


    /**
     * Sends the cancel-attention request for searchId and posts the returned AttentionMeCount
     * wrapper under EVENT_KEY_USER_CANCEL_ATTENTION. searchId is passed to the endpoint unchanged.
     */
    public void cancelAttention(String searchId){
        Disposable disposable= apiService.cancelAttention(StaticMembers.TOKEN,searchId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> returnResult) {
                        postData(EVENT_KEY_USER_CANCEL_ATTENTION,returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
        addDisposable(disposable);
    }
    /**
     * Same endpoint as cancelAttention, posting to EVENT_KEY_USER_CANCEL_ATTENTION2 so a second
     * listener can react to its own cancellations only.
     */
    public void cancelAttention2(String searchId){
        Disposable disposable= apiService.cancelAttention(StaticMembers.TOKEN,searchId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> returnResult) {
                        postData(EVENT_KEY_USER_CANCEL_ATTENTION2,returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
        addDisposable(disposable);
    }


    /**
     * Sends the add-attention request for searchId and posts the AttentionMeCount result under
     * EVENT_KEY_USER_ATTENTION. This is the counterpart of cancelAttention and uses the same
     * response type.
     */
    public void addAttention(String searchId){
        Disposable disposable= apiService.addAttention(StaticMembers.TOKEN,searchId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> returnResult) {
                        postData(EVENT_KEY_USER_ATTENTION,returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
        addDisposable(disposable);
    }


    /**
     * Same endpoint as addAttention, with results routed to EVENT_KEY_USER_ATTENTION2 instead.
     */
    public void addAttention2(String searchId){
        Disposable disposable= apiService.addAttention(StaticMembers.TOKEN,searchId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> returnResult) {
                        postData(EVENT_KEY_USER_ATTENTION2,returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
        addDisposable(disposable);
    }

    /**
     * Sends the exit request for circle id. The response is a ReturnResult2 rather than a typed
     * ReturnResult, and it is posted as is under EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE.
     */
    public void applyExitCircle(String id){
        Disposable disposable= apiService.applyExitCircle(StaticMembers.TOKEN,id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE,returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
        addDisposable(disposable);
    }

    /**
     * Same exit request as applyExitCircle, posting to EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE2.
     */
    public void applyExitCircle2(String id){
        Disposable disposable= apiService.applyExitCircle(StaticMembers.TOKEN,id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE2,returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
        addDisposable(disposable);
    }


    /**
     * Sends the join request for circle id and posts the ReturnResult2 under
     * EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE. It mirrors applyExitCircle with a different endpoint and
     * key.
     */
    public void applyAddCircle(String id){
        Disposable disposable= apiService.applyAddCircle(StaticMembers.TOKEN,id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE,returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
        addDisposable(disposable);
    }


    /**
     * Same join request as applyAddCircle, posting to EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE2.
     */
    public void applyAddCircle2(String id){
        Disposable disposable= apiService.applyAddCircle(StaticMembers.TOKEN,id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE2,returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
        addDisposable(disposable);
    }


    /**
     * Searches dynamics by keyword. pageNum and pageSize are converted with String.valueOf, so 3
     * and 15 are sent as "3" and "15".
     */
    public void getDynamicSearch(String keyWord, int pageNum, int pageSize,String beforeId) {
        // beforeId is forwarded untouched alongside the page numbers, and the caller decides its
        // value.
        Disposable disposable = apiService.getDynamicSearch(StaticMembers.TOKEN,keyWord,String.valueOf(pageNum),String.valueOf(pageSize),beforeId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<DynamicSearchEntity>>>(){
                    @Override
                    public void onSuccess(ReturnResult<List<DynamicSearchEntity>> listReturnResult) {
                        postData(EVENT_KEY_DYNAMIC_SEARCH,listReturnResult);
                        postState("4");
                    }
                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
        addDisposable(disposable);
    }

    /**
     * Same dynamic search as getDynamicSearch, with the result list posted under
     * EVENT_KEY_DYNAMIC_SEARCH1 instead.
     */
    public void getDynamicSearch1(String keyWord, int pageNum, int pageSize,String beforeId) {
        Disposable disposable = apiService.getDynamicSearch(StaticMembers.TOKEN,keyWord,String.valueOf(pageNum),String.valueOf(pageSize),beforeId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<DynamicSearchEntity>>>(){
                    @Override
                    public void onSuccess(ReturnResult<List<DynamicSearchEntity>> listReturnResult) {
                        postData(EVENT_KEY_DYNAMIC_SEARCH1,listReturnResult);
                        postState("4");
                    }
                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
        addDisposable(disposable);
    }


    /**
     * Fetches a topic list. Unlike the other paged searches, pageNum and pageSize arrive here
     * already as strings and are passed through without conversion, together with type, circleId
     * and keyWord.
     */
    public void getTopiclist(String type,String circleId,String keyWord, String pageNum, String pageSize) {
        Disposable disposable = apiService.getTopiclist(StaticMembers.TOKEN,type,circleId,keyWord,pageNum,pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<SearchTopicEntity>>>() {
                    // The parameter is the raw ReturnResult type, so the object reaches postData
                    // exactly as the endpoint delivered it, typed by the subscriber as a list of
                    // SearchTopicEntity.
                    @Override
                    public void onSuccess(ReturnResult returnResult) {
                        postData(EVENT_KEY_CIRCLE_SEARCH_TOPIC, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
        addDisposable(disposable);
    }


    /**
     * Same topic-list request as getTopiclist, posting to EVENT_KEY_CIRCLE_SEARCH_TOPIC1 so the
     * two callers' results do not mix.
     */
    public void getTopiclist1(String type,String circleId,String keyWord, String pageNum, String pageSize) {
        Disposable disposable = apiService.getTopiclist(StaticMembers.TOKEN,type,circleId,keyWord,pageNum,pageSize)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<SearchTopicEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult returnResult) {
                        postData(EVENT_KEY_CIRCLE_SEARCH_TOPIC1, returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
        addDisposable(disposable);
    }


    /**
     * Fetches the search record list using only the token and posts it under
     * EVENT_KEY_SEARCH_RECORDS.
     */
    public void getRecordsSearch() {
        Disposable disposable = apiService.getRecordsSearch(StaticMembers.TOKEN)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<RecordsSearchEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult returnResult) {
                        postData(EVENT_KEY_SEARCH_RECORDS, returnResult);
                        postState("4");

                    }
                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
        addDisposable(disposable);
    }
    /**
     * Runs the combined search for keyWord. The result is a single AllSearchEntity wrapper rather
     * than a list, posted under EVENT_KEY_ALL_SEARCH.
     */
    public void getAllSearch(String keyWord) {
        Disposable disposable = apiService.getAllSearch(StaticMembers.TOKEN,keyWord)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AllSearchEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult returnResult) {
                        postData(EVENT_KEY_ALL_SEARCH, returnResult);
                        postState("4");

                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
        addDisposable(disposable);
    }

    /**
     * Asks the endpoint to clear the search records for the token and posts the ReturnResult2
     * under EVENT_KEY_CLEAR_SEARCH_RECORDS. The listener on EVENT_KEY_SEARCH_RECORDS is not
     * notified, so fresh records require another getRecordsSearch call.
     */
    public void clearSearchRecords() {
        Disposable disposable = apiService.clearSearchRecords(StaticMembers.TOKEN)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult) {
                        postData(EVENT_KEY_CLEAR_SEARCH_RECORDS, returnResult);
                        postState("4");

                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
        addDisposable(disposable);
    }


    /**
     * Fetches hot topics using only the token and posts the TopicHotEntity wrapper under
     * EVENT_KEY_TOPIC_HOT.
     */
    public void getTopicHot() {
        Disposable disposable = apiService.getTopicHot(StaticMembers.TOKEN)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<TopicHotEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult returnResult) {
                        postData(EVENT_KEY_TOPIC_HOT, returnResult);
                        postState("4");
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                    }
                });
        addDisposable(disposable);
    }

    /**
     * 获取动态点赞 传dynamicId
     */
    public  void gotoLikeDynamicStateList(String dynamicId){
        // Calls the gotoLikeDynamicState endpoint for dynamicId, and the DynamicLikeEntity result
        // is published under EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST.
        Disposable disposable= apiService.gotoLikeDynamicState(StaticMembers.TOKEN,dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicLikeEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicLikeEntity> returnResult) {
                        postData(EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST,returnResult);
                        postState("4");
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                    }
                });
        addDisposable(disposable);
    }

    /**
     * 获取动态收藏 传dynamicId
     */
    public  void gotoCollectDynamicDetails(String dynamicId){
        // Calls gotoCollectDynamicDetails for dynamicId and posts the DynamicCollectEntity result
        // under EVENT_KEY_DYNAMIC_COLLECT_LIST.
        Disposable disposable= apiService.gotoCollectDynamicDetails(StaticMembers.TOKEN,dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicCollectEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicCollectEntity> returnResult) {
                        postData(EVENT_KEY_DYNAMIC_COLLECT_LIST,returnResult);
                        postState("4");
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                    }
                });
        addDisposable(disposable);
    }


    public  void gotoLikeDynamicStateList1(String dynamicId){
        // Same like-details request as gotoLikeDynamicStateList, but the result goes to
        // EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST1, so each caller hears only its own response.
        Disposable disposable= apiService.gotoLikeDynamicState(StaticMembers.TOKEN,dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicLikeEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicLikeEntity> returnResult) {
                        postData(EVENT_KEY_DYNAMIC_LIKE_DETAILS_LIST1,returnResult);
                        postState("4");
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                    }
                });
        addDisposable(disposable);
    }

    /**
     * 获取动态收藏 传dynamicId
     */
    public  void gotoCollectDynamicDetails1(String dynamicId){
        // Same collect-details request as gotoCollectDynamicDetails, with the result posted under
        // EVENT_KEY_DYNAMIC_COLLECT_LIST1.
        Disposable disposable= apiService.gotoCollectDynamicDetails(StaticMembers.TOKEN,dynamicId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicCollectEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicCollectEntity> returnResult) {
                        // The suffixed key is the only difference from gotoCollectDynamicDetails.
                        // A listener registered on the unsuffixed key never receives this
                        // response.
                        postData(EVENT_KEY_DYNAMIC_COLLECT_LIST1,returnResult);
                        postState("4");
                    }
                    @Override
                    public void onFailure(String msg, int code) {
                    }
                });
        addDisposable(disposable);
    }
}
