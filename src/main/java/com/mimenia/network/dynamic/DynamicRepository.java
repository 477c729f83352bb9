/*
 * Wraps server calls for dynamics, their comments, comment replies, likes, collects, follows,
 * circle join and exit, reports, read marks and an upload token, and hands each response to the
 * base class's postData under a static event key. Every request method builds an apiService call
 * with StaticMembers.TOKEN as the first argument, composes it with RxSchedulers.io_main(),
 * subscribes an RxSubscriber and passes that subscriber to addDisposable. On success the whole
 * ReturnResult or ReturnResult2 is posted under the method's key, then postState("4") follows;
 * every onFailure body is empty. The keys are static fields that only the constructor fills, so a
 * repository must be constructed before any code reads a key.
 */
package com.mimenia.network.dynamic;

import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.base.BaseRepository;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.dynamic.bean.DynamicCollectEntity;
import com.mimenia.network.dynamic.bean.DynamicCommentReplayResult;
import com.mimenia.network.dynamic.bean.DynamicCommentResult;
import com.mimenia.network.dynamic.bean.DynamicLikeEntity;
import com.mimenia.network.dynamic.bean.DynamicStateDetailsV2Entity;
import com.mimenia.network.dynamic.bean.LikeListEntity;
import com.mimenia.network.dynamic.bean.ReportSubmitInfo;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.personalCenter.bean.AttentionMeCount;
import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;
import com.mimenia.network.utils.StringUtil;

import java.util.List;

/**
 * Everything the request methods rely on comes from BaseRepository: apiService, addDisposable,
 * postData and postState. This class adds only the key setup and the request methods.
 */
public class DynamicRepository extends BaseRepository {
    /**
     * Assigns StringUtil.getEventKey() to each static key that is still null. The fields are
     * static and only null ones are assigned, so the first instance fixes every key and later
     * instances leave them as they are. A key read from its field therefore keeps the same value
     * no matter how many repositories are created afterwards. Any key read before the first
     * instance exists is null.
     */
    public DynamicRepository() {
        // The same check-then-assign block repeats for every key below. A new key field needs its
        // own block here; without one it stays null, and its request method would post with a null
        // key.
        if (EVENT_KEY_MESSAGE_HAVEREAD == null){
            EVENT_KEY_MESSAGE_HAVEREAD = StringUtil.getEventKey();
        }
        // The plain and _2 detail keys are filled separately. This gives getDynamicStateDetails
        // and getDynamicStateDetails2 separate fields to post under, although both call the same
        // endpoint.
        if(EVENT_KEY_DYNAMIC_GET_DYNAMIC_DETAILS==null){
            EVENT_KEY_DYNAMIC_GET_DYNAMIC_DETAILS = StringUtil.getEventKey();
        }
        if(EVENT_KEY_DYNAMIC_GET_DYNAMIC_DETAILS_2==null){
            EVENT_KEY_DYNAMIC_GET_DYNAMIC_DETAILS_2 = StringUtil.getEventKey();
        }
        // The comment, like and collect keys come in plain and _2 pairs. Each pair is used by the
        // method and its "2" twin further down.
        if(EVENT_KEY_DYNAMIC_ADD_COMMENT==null){
            EVENT_KEY_DYNAMIC_ADD_COMMENT = StringUtil.getEventKey();
        }
        if(EVENT_KEY_DYNAMIC_ADD_COMMENT_2==null){
            EVENT_KEY_DYNAMIC_ADD_COMMENT_2 = StringUtil.getEventKey();
        }
        if(EVENT_KEY_DYNAMIC_ADD_LIKE_DETAILS==null){
            EVENT_KEY_DYNAMIC_ADD_LIKE_DETAILS = StringUtil.getEventKey();
        }
        if(EVENT_KEY_DYNAMIC_ADD_LIKE_DETAILS_2==null){
            EVENT_KEY_DYNAMIC_ADD_LIKE_DETAILS_2 = StringUtil.getEventKey();
        }
        if(EVENT_KEY_DYNAMIC_ADD_COLLECT_DETAILS==null){
            EVENT_KEY_DYNAMIC_ADD_COLLECT_DETAILS = StringUtil.getEventKey();
        }
        if(EVENT_KEY_DYNAMIC_ADD_COLLECT_DETAILS_2==null){
            EVENT_KEY_DYNAMIC_ADD_COLLECT_DETAILS_2= StringUtil.getEventKey();
        }
        if(EVENT_KEY_DYNAMIC_GET_COMMENT_DETAILS==null){
            EVENT_KEY_DYNAMIC_GET_COMMENT_DETAILS = StringUtil.getEventKey();
        }
        // EVENT_KEY_DYNAMIC_ADD_COMMENT_REPLAY and its _2 twin serve addDynamicStateCommentReplay
        // and addDynamicStateCommentReplay2. The reply list fetch uses its own separate key.
        if(EVENT_KEY_DYNAMIC_ADD_COMMENT_REPLAY==null){
            EVENT_KEY_DYNAMIC_ADD_COMMENT_REPLAY = StringUtil.getEventKey();
        }
        if(EVENT_KEY_DYNAMIC_ADD_COMMENT_REPLAY_2==null){
            EVENT_KEY_DYNAMIC_ADD_COMMENT_REPLAY_2 = StringUtil.getEventKey();
        }
        if(EVENT_KEY_DYNAMIC_GET_COMMENT_REPLAY_LIST==null){
            EVENT_KEY_DYNAMIC_GET_COMMENT_REPLAY_LIST= StringUtil.getEventKey();
        }
        if(EVENT_KEY_DYNAMIC_DELETE == null){
            EVENT_KEY_DYNAMIC_DELETE = StringUtil.getEventKey();
        }
        if(EVENT_KEY_DYNAMIC_LIKE_LIST == null){
            EVENT_KEY_DYNAMIC_LIKE_LIST = StringUtil.getEventKey();
        }
        if(EVENT_KEY_DYNAMIC_COMMENT_DELETE == null){
            EVENT_KEY_DYNAMIC_COMMENT_DELETE = StringUtil.getEventKey();
        }
        // The follow keys are used by addAttention and addAttention2. The cancel-follow keys just
        // below serve cancelAttention and cancelAttention2.
        if(EVENT_KEY_ADD_ATTENTION == null){
            EVENT_KEY_ADD_ATTENTION = StringUtil.getEventKey();
        }

        if(EVENT_KEY_ADD_ATTENTION_2 == null){
            EVENT_KEY_ADD_ATTENTION_2 = StringUtil.getEventKey();
        }

        if(EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION == null){
            EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION = StringUtil.getEventKey();
        }
        if(EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION_2 == null){
            EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION_2 = StringUtil.getEventKey();
        }
        // The upload-token and report keys have no _2 twin, because getOSSuploadToken and
        // reportDynamic have no duplicate method.
        if(EVENT_KEY_DYNAMIC_GET_OSS_TOKEN == null){
            EVENT_KEY_DYNAMIC_GET_OSS_TOKEN = StringUtil.getEventKey();
        }
        if(EVENT_KEY_DYNAMIC_REPORT_SUBMIT == null){
            EVENT_KEY_DYNAMIC_REPORT_SUBMIT = StringUtil.getEventKey();
        }
        if(EVENT_KEY_GET_DYNAMIC_SYNC_CIRCLE == null){
            EVENT_KEY_GET_DYNAMIC_SYNC_CIRCLE = StringUtil.getEventKey();
        }
        // The circle join and exit keys, plain and _2, belong to applyAddCircle, applyAddCircle2,
        // applyExitCircle and applyExitCircle2.
        if(EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE == null){
            EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE = StringUtil.getEventKey();
        }
        if(EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2 == null){
            EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2 = StringUtil.getEventKey();
        }
        if(EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE == null){
            EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE = StringUtil.getEventKey();
        }
        if(EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_2 == null){
            EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_2 =StringUtil.getEventKey();
        }
    }

    /**
     * 获取动态信息
     */
    public void getDynamicStateDetails(String dynamicId) {
        // TOKEN is read when this method runs and passed along with dynamicId, so changing TOKEN
        // later does not alter a request already built. subscribeWith in RxJava returns the
        // subscriber it was given, and that subscriber is the object addDisposable receives.
        addDisposable(apiService.getDynamicStateDetails(
                StaticMembers.TOKEN
                , dynamicId
        )
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>>() {
                    // The ReturnResult wrapper is posted unchanged. Its
                    // DynamicStateDetailsV2Entity payload is neither unwrapped nor checked here,
                    // so observers must inspect the wrapper themselves.
                    @Override
                    public void onSuccess(ReturnResult<DynamicStateDetailsV2Entity> dynamicStateDetailsReturnResult) {
                        // The data is posted before the state, and every success callback in this
                        // class keeps that order.
                        postData(EVENT_KEY_DYNAMIC_GET_DYNAMIC_DETAILS, dynamicStateDetailsReturnResult);
                        // Every success callback in this class passes the same "4" argument to
                        // postState.
                        postState("4");
                    }

                    // A failed request produces neither a data post nor a state post. error and
                    // errCode are dropped, so an observer of this key gets no event for the
                    // failure.
                    @Override
                    public void onFailure(String error, int errCode) {
                    }
                }));
    }

    /**
     * 获取动态信息
     */
    public void getDynamicStateDetails2(String dynamicId) {
        // Calls the same endpoint with the same arguments as getDynamicStateDetails. The only
        // difference is that success posts under the _2 field.
        addDisposable(apiService.getDynamicStateDetails(
                StaticMembers.TOKEN
                , dynamicId
        )
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicStateDetailsV2Entity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicStateDetailsV2Entity> dynamicStateDetailsReturnResult) {
                        // Observers bound to EVENT_KEY_DYNAMIC_GET_DYNAMIC_DETAILS_2 receive this
                        // result.
                        postData(EVENT_KEY_DYNAMIC_GET_DYNAMIC_DETAILS_2, dynamicStateDetailsReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String error, int errCode) {
                    }
                }));
    }


    /**
     * 添加动态评论
     * @param dynamicId
     * @param content
     */
    public void addDynamicStateComment(String dynamicId,String content) {
        // content is forwarded as given, with no empty or null check. The response type is the
        // untyped ReturnResult2 rather than a ReturnResult with a payload.
        addDisposable(apiService.addDynamicStateComment(StaticMembers.TOKEN
                ,dynamicId
                ,content)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        // Observers read the ReturnResult2 itself to decide whether the comment
                        // was accepted; this callback runs whenever the subscriber reports
                        // success.
                        postData(EVENT_KEY_DYNAMIC_ADD_COMMENT,returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String error, int errCode) {

                    }
                }));
    }

    /**
     * 添加动态评论2
     * @param dynamicId
     * @param content
     */
    public void addDynamicStateComment2(String dynamicId,String content) {
        // Same request as addDynamicStateComment, but the result goes to
        // EVENT_KEY_DYNAMIC_ADD_COMMENT_2.
        addDisposable(apiService.addDynamicStateComment(StaticMembers.TOKEN
                ,dynamicId
                ,content)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_DYNAMIC_ADD_COMMENT_2,returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String error, int errCode) {

                    }
                }));
    }

    /**
     * 点赞动态
     * @param dynamicId
     */
    public void gotoLikeDynamicStateDetails(String dynamicId) {
        // Only the token and dynamicId are sent, with no like or unlike flag. The
        // DynamicLikeEntity inside the result is what observers read after the call.
        addDisposable(apiService.gotoLikeDynamicState(
                StaticMembers.TOKEN
                , dynamicId
        )
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicLikeEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicLikeEntity> dynamicLikeEntityReturnResult) {
                        // The whole ReturnResult<DynamicLikeEntity> is posted, not the entity
                        // alone.
                        postData(EVENT_KEY_DYNAMIC_ADD_LIKE_DETAILS,dynamicLikeEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String error, int errCode) {
                    }
                }));
    }

    /**
     * 点赞动态
     * @param dynamicId
     */
    public void gotoLikeDynamicStateDetails2(String dynamicId) {
        // Repeats gotoLikeDynamicStateDetails, posting to EVENT_KEY_DYNAMIC_ADD_LIKE_DETAILS_2
        // instead.
        addDisposable(apiService.gotoLikeDynamicState(
                StaticMembers.TOKEN
                , dynamicId
        )
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicLikeEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicLikeEntity> dynamicLikeEntityReturnResult) {
                        postData(EVENT_KEY_DYNAMIC_ADD_LIKE_DETAILS_2,dynamicLikeEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String error, int errCode) {
                    }
                }));
    }

    /**
     * 收藏动态
     * @param dynamicId
     */
    public void gotoCollectDynamicDetails(String dynamicId) {
        // Sends the token and dynamicId to gotoCollectDynamicDetails. The response payload type is
        // DynamicCollectEntity.
        addDisposable(apiService.gotoCollectDynamicDetails(
                StaticMembers.TOKEN
                , dynamicId
        )
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicCollectEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicCollectEntity> dynamicLikeEntityReturnResult) {
                        // The parameter is named dynamicLikeEntityReturnResult, but it holds a
                        // ReturnResult<DynamicCollectEntity>.
                        postData(EVENT_KEY_DYNAMIC_ADD_COLLECT_DETAILS,dynamicLikeEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String error, int errCode) {
                    }
                }));
    }

    /**
     * 收藏动态
     * @param dynamicId
     */
    public void gotoCollectDynamicDetails2(String dynamicId) {
        // Repeats gotoCollectDynamicDetails, posting to EVENT_KEY_DYNAMIC_ADD_COLLECT_DETAILS_2.
        addDisposable(apiService.gotoCollectDynamicDetails(
                StaticMembers.TOKEN
                , dynamicId
        )
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicCollectEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicCollectEntity> dynamicLikeEntityReturnResult) {
                        postData(EVENT_KEY_DYNAMIC_ADD_COLLECT_DETAILS_2,dynamicLikeEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String error, int errCode) {
                    }
                }));
    }

    /**
     * 获取评论信息
     */
    public void getDynamicStateComment(String dynamicId, int pageCode, int pageSize) {
        // pageCode and pageSize are turned into strings with String.valueOf; for example, page 2
        // with size 20 is sent as "2" and "20". No range check is made, so 0 or a negative value
        // reaches the server as written.
        addDisposable(apiService.getDynamicStateComment(
                StaticMembers.TOKEN
                , dynamicId
                , String.valueOf(pageCode)
                , String.valueOf(pageSize)
        )
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicCommentResult>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicCommentResult> dynamicCommentResultReturnResult) {
                        // Each page result is posted under the same key. An observer that loads
                        // several pages has to tell them apart from the result content or from its
                        // own request order.
                        postData(EVENT_KEY_DYNAMIC_GET_COMMENT_DETAILS, dynamicCommentResultReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String error, int errCode) {
                    }
                }));
    }

    /**
     * 添加评论回复
     * @param commentId
     * @param userId
     * @param userName
     * @param comment
     */
    public void addDynamicStateCommentReplay(String commentId,String userId,String userName,String comment) {
        // All four values are Strings, sent after TOKEN in the order commentId, userId, userName,
        // comment. If a caller swaps userId and userName, the code still compiles and the values
        // go into each other's slots.
        addDisposable(apiService.addDynamicStateCommentReplay(StaticMembers.TOKEN
                ,commentId
                ,userId
                ,userName
                ,comment)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_DYNAMIC_ADD_COMMENT_REPLAY,returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String error, int errCode) {

                    }
                }));
    }


    /**
     * 获取评论回复列表
     * @param commentId
     * @param dynamicId
     * @param pageCode
     * @param pageSize
     */
    public void getDynamicCommentReplayList(String commentId,String dynamicId,int pageCode, int pageSize) {
        // Here commentId comes before dynamicId, the reverse of getDynamicStateComment, where
        // dynamicId comes first. The page values are stringified the same way, so pageCode 1 and
        // pageSize 10 become "1" and "10".
        addDisposable(apiService.getDynamicCommentReplayList(StaticMembers.TOKEN
                ,commentId
                ,dynamicId
                ,String.valueOf(pageCode)
                ,String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<DynamicCommentReplayResult>>() {
                    @Override
                    public void onSuccess(ReturnResult<DynamicCommentReplayResult> listReturnResult) {
                        // The ReturnResult<DynamicCommentReplayResult> is posted whole under
                        // EVENT_KEY_DYNAMIC_GET_COMMENT_REPLAY_LIST.
                        postData(EVENT_KEY_DYNAMIC_GET_COMMENT_REPLAY_LIST,listReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String error, int errCode) {

                    }
                }));
    }

    /**
     * 添加评论回复
     * @param commentId
     * @param userId
     * @param userName
     * @param comment
     */
    public void addDynamicStateCommentReplay2(String commentId,String userId,String userName,String comment) {
        // The same apiService call as addDynamicStateCommentReplay; only the event key differs.
        addDisposable(apiService.addDynamicStateCommentReplay(StaticMembers.TOKEN
                ,commentId
                ,userId
                ,userName
                ,comment)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_DYNAMIC_ADD_COMMENT_REPLAY_2,returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String error, int errCode) {

                    }
                }));
    }

    /**
     * 删除动态
     * @param ospId
     */
    public void deleteDynamic(String ospId){
        // ospId is the only value sent besides the token. Success posts the ReturnResult2 under
        // EVENT_KEY_DYNAMIC_DELETE.
        addDisposable(apiService.deleteDynamic(StaticMembers.TOKEN,ospId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_DYNAMIC_DELETE,returnResult2);
                        postState("4");

                    }

                    @Override
                    public void onFailure(String error, int errCode) {

                    }
                }));
    }
    /**
     * 获取点赞列表
     * @param pageCode
     * @param pageSize
     */
    public void getDynamicLikeList(String ospId,int pageCode, int pageSize) {
        // ospId comes first, followed by the stringified page values. The whole
        // ReturnResult<List<LikeListEntity>> is posted, so an empty page reaches observers without
        // any handling here.
        addDisposable(apiService.getDynamicLikeList(StaticMembers.TOKEN
                ,ospId
                , String.valueOf(pageCode)
                , String.valueOf(pageSize))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<LikeListEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<LikeListEntity>> listReturnResult) {
                        // The list is not unwrapped, so observers take it out of the ReturnResult
                        // themselves.
                        postData(EVENT_KEY_DYNAMIC_LIKE_LIST,listReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String error, int errCode) {

                    }
                }));
    }

    /**
     * 删除动态的评论
     * @param pid
     */
    public void deleteDynamicComment(String pid){
        // Sends only the token and pid. Success posts the ReturnResult2 under
        // EVENT_KEY_DYNAMIC_COMMENT_DELETE.
        addDisposable(apiService.deleteDynamicComment(StaticMembers.TOKEN,pid)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_DYNAMIC_COMMENT_DELETE,returnResult2);
                        postState("4");

                    }

                    @Override
                    public void onFailure(String error, int errCode) {

                    }
                }));

    }

    /**
     * 关注他人
     * @param publisherId
     */
    public void addAttention(String publisherId){
        // Sends the token and publisherId. The response carries an AttentionMeCount, posted inside
        // its ReturnResult under EVENT_KEY_ADD_ATTENTION.
        addDisposable(apiService.addAttention(StaticMembers.TOKEN,publisherId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> returnResult) {
                        postData(EVENT_KEY_ADD_ATTENTION,returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String error, int errCode) {

                    }
                }));
    }

    /**
     * 关注他人
     * @param publisherId
     */
    public void addAttention2(String publisherId){
        // Same follow request as addAttention, posting to EVENT_KEY_ADD_ATTENTION_2.
        addDisposable(apiService.addAttention(StaticMembers.TOKEN,publisherId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> returnResult) {
                        postData(EVENT_KEY_ADD_ATTENTION_2,returnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String error, int errCode) {

                    }
                }));
    }

    /**
     * 取消关注
     * @param publisherId
     */
    public void cancelAttention(String publisherId){
        // Mirrors addAttention with apiService.cancelAttention and the same AttentionMeCount
        // result type. It posts under EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION.
        addDisposable(apiService.cancelAttention(StaticMembers.TOKEN,publisherId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> returnResult) {
                        postData(EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION,returnResult);
                        postState("4");

                    }

                    @Override
                    public void onFailure(String error, int errCode) {

                    }
                }));
    }


    /**
     * 取消关注
     * @param publisherId
     */
    public void cancelAttention2(String publisherId){
        // Same cancel request as cancelAttention, posting to
        // EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION_2.
        addDisposable(apiService.cancelAttention(StaticMembers.TOKEN,publisherId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AttentionMeCount>>() {
                    @Override
                    public void onSuccess(ReturnResult<AttentionMeCount> returnResult) {
                        postData(EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION_2,returnResult);
                        postState("4");

                    }

                    @Override
                    public void onFailure(String error, int errCode) {

                    }
                }));
    }

    /**
     * 获取上传文件的token
     */
    public void getOSSuploadToken(String bucket){
        // bucket is forwarded unchanged after the token. The ReturnResult<OssToken> is posted
        // whole under EVENT_KEY_DYNAMIC_GET_OSS_TOKEN for the observer that performs the upload.
        addDisposable(apiService.getOSSuploadToken(StaticMembers.TOKEN,bucket)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<OssToken>>() {
                    @Override
                    public void onSuccess(ReturnResult<OssToken> ossTokenReturnResult) {
                        postData(EVENT_KEY_DYNAMIC_GET_OSS_TOKEN,ossTokenReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String error, int errCode) {

                    }
                }));
    }

    /**
     * 举报动态
     */
    public void reportDynamic(String ospId, ReportSubmitInfo reportSubmitInfo){
        // The ReportSubmitInfo object goes to apiService as the third argument. Whatever
        // conversion it gets happens inside that call, not here.
        addDisposable(apiService.reportDynamic(StaticMembers.TOKEN,ospId,reportSubmitInfo)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_DYNAMIC_REPORT_SUBMIT,returnResult2);
                        postState("4");

                    }

                    @Override
                    public void onFailure(String error, int errCode) {

                    }
                }));
    }

    /**
     * 获取同步圈子列表
     * @param ospId
     */
    public void getDynamicSnycCircleList(String ospId){
        // Sends the token and ospId. The ReturnResult<List<DynamicBelongCircle>> is posted whole
        // under EVENT_KEY_GET_DYNAMIC_SYNC_CIRCLE.
        addDisposable(apiService.getDynamicSnycCircleList(StaticMembers.TOKEN,ospId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<DynamicBelongCircle>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<DynamicBelongCircle>> listReturnResult) {
                        postData(EVENT_KEY_GET_DYNAMIC_SYNC_CIRCLE,listReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String error, int errCode) {

                    }
                }));
    }

    /**
     * 申请加入圈子
     * @param circleId
     */
    public void applyAddCircle(String circleId){
        // Sends only the token and circleId. The ReturnResult2 is posted under
        // EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE.
        addDisposable(apiService.applyAddCircle(StaticMembers.TOKEN,circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE,returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String error, int errCode) {

                    }
                }));
    }

    /**
     * 申请加入圈子
     * @param circleId
     */
    public void applyAddCircle2(String circleId){
        // Same join request as applyAddCircle, posting to EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2.
        addDisposable(apiService.applyAddCircle(StaticMembers.TOKEN,circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2,returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String error, int errCode) {

                    }
                }));
    }

    /**
     * 申请退出圈子
     * @param circleId
     */
    public void applyExitCircle(String circleId){
        // Calls apiService.applyExitCircle with the token and circleId and posts under
        // EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE.
        addDisposable(apiService.applyExitCircle(StaticMembers.TOKEN,circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE,returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String error, int errCode) {

                    }
                }));
    }

    /**
     * 申请退出圈子
     * @param circleId
     */
    public void applyExitCircle2(String circleId){
        // Same exit request as applyExitCircle, posting to EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_2.
        addDisposable(apiService.applyExitCircle(StaticMembers.TOKEN,circleId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_2,returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String error, int errCode) {

                    }
                }));
    }

    /**
     * 已读评论和点赞
     * @param type
     */
    public void HAVE_READ(String type,String id){
        // type and id are forwarded to apiService.HaveRead after the token, with no check on
        // either value.
        addDisposable(apiService.HaveRead(StaticMembers.TOKEN,type,id)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        // Success posts under EVENT_KEY_MESSAGE_HAVEREAD, the first key the
                        // constructor fills.
                        postData(EVENT_KEY_MESSAGE_HAVEREAD,returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String error, int errCode) {

                    }
                }));
    }

    /**
     * The key fields are public, static and not final. They start as null, get their values on the
     * first constructor call, and any code can reassign them; all DynamicRepository instances
     * share them.
     */
    public static  String EVENT_KEY_DYNAMIC_GET_DYNAMIC_DETAILS;
    public static  String EVENT_KEY_ADD_ATTENTION_2;
    public static  String EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION_2;
    public static  String EVENT_KEY_MESSAGE_HAVEREAD;
    public static  String EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE_2;
    public static  String EVENT_KEY_DYNAMIC_GET_OSS_TOKEN;
    public static  String EVENT_KEY_DYNAMIC_REPORT_SUBMIT;
    public static  String EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE;
    public static  String EVENT_KEY_CIRCLE_APPLY_EXIT_CIRCLE_2;
    public static  String EVENT_KEY_DYNAMIC_ADD_COMMENT;
    public static  String EVENT_KEY_DYNAMIC_ADD_LIKE_DETAILS;
    public static  String EVENT_KEY_DYNAMIC_ADD_COLLECT_DETAILS;
    public static  String EVENT_KEY_DYNAMIC_COMMENT_DELETE;
    public static  String EVENT_KEY_DYNAMIC_USER_CANCEL_ATTENTION;
    public static  String EVENT_KEY_DYNAMIC_GET_COMMENT_DETAILS;
    public static  String EVENT_KEY_DYNAMIC_DELETE;
    public static  String EVENT_KEY_DYNAMIC_GET_COMMENT_REPLAY_LIST;
    public static  String EVENT_KEY_DYNAMIC_ADD_COMMENT_REPLAY;
    public static  String EVENT_KEY_GET_DYNAMIC_SYNC_CIRCLE;
    public static  String EVENT_KEY_ADD_ATTENTION;
    public static  String EVENT_KEY_DYNAMIC_ADD_COMMENT_2;
    public static  String EVENT_KEY_DYNAMIC_ADD_LIKE_DETAILS_2;
    public static  String EVENT_KEY_DYNAMIC_ADD_COLLECT_DETAILS_2;
    public static  String EVENT_KEY_DYNAMIC_ADD_COMMENT_REPLAY_2;
    public static  String EVENT_KEY_CIRCLE_APPLY_ADD_CIRCLE;
    public static  String EVENT_KEY_DYNAMIC_LIKE_LIST;
    /**
     * Each key field must have a matching null-check block in the constructor, or it stays null.
     */
    public static  String EVENT_KEY_DYNAMIC_GET_DYNAMIC_DETAILS_2;
}
