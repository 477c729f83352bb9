/*
 * View model for the dynamic (post) screens. Each public method forwards its arguments unchanged
 * to the same-named method on mRepository and returns nothing. Results reach callers through event
 * subscriptions instead; for example, DynamicSyncCircleActivity receives
 * getDynamicSnycCircleList's result under DynamicRepository.EVENT_KEY_GET_DYNAMIC_SYNC_CIRCLE.
 * Many operations come in a plain and a "2" form, and each form calls its own repository method.
 */
package com.mimenia.network.dynamic;

import android.app.Application;

import com.mvvm.base.AbsViewModel;
import com.mimenia.network.dynamic.bean.ReportSubmitInfo;

public class DynamicViewModel extends AbsViewModel<DynamicRepository> {

    public DynamicViewModel(Application application) {
        super(application);
    }

    public void getDynamicStateDetails(String id) {
        mRepository.getDynamicStateDetails(id);
    }

    public void getDynamicStateDetails2(String id) {
        mRepository.getDynamicStateDetails2(id);
    }

    public void addDynamicStateComment(String dynamicId, String comment) {
        mRepository.addDynamicStateComment(dynamicId, comment);
    }

    public void addDynamicStateComment2(String dynamicId, String comment) {
        mRepository.addDynamicStateComment2(dynamicId, comment);
    }

    public void gotoLikeDynamicStateDetails(String dynamicId) {
        mRepository.gotoLikeDynamicStateDetails(dynamicId);
    }

    public void gotoLikeDynamicStateDetails2(String dynamicId) {
        mRepository.gotoLikeDynamicStateDetails2(dynamicId);
    }

    public void gotoCollectDynamicDetails(String dynamicId) {
        mRepository.gotoCollectDynamicDetails(dynamicId);
    }

    public void gotoCollectDynamicDetails2(String dynamicId) {
        mRepository.gotoCollectDynamicDetails2(dynamicId);
    }

    /**
     * page and pageSize are passed through unchecked; any range rules belong to the repository.
     */
    public void getDynamicStateComment(String dynamicId, int page, int pageSize) {
        mRepository.getDynamicStateComment(dynamicId, page, pageSize);
    }

    /**
     * Argument order is commentId, userId, userName, comment. Callers must keep it, because all four
     * are Strings and a swap still compiles.
     */
    public void addDynamicStateCommentReplay(String commentId, String userId, String userName, String comment) {
        mRepository.addDynamicStateCommentReplay(commentId, userId, userName, comment);
    }

    /**
     * commentId comes before dynamicId. Both are Strings, so swapping them still compiles and only
     * fails at run time.
     */
    public void getDynamicCommentReplayList(String commentId, String dynamicId, int page, int pageSize) {
        mRepository.getDynamicCommentReplayList(commentId, dynamicId, page, pageSize);
    }

    /**
     * Takes the same argument order as addDynamicStateCommentReplay, commentId, userId, userName,
     * comment, and must be called the same way.
     */
    public void addDynamicStateCommentReplay2(String commentId, String userId, String userName, String comment) {
        mRepository.addDynamicStateCommentReplay2(commentId, userId, userName, comment);
    }

    public void deleteDynamic(String dynamicId) {
        mRepository.deleteDynamic(dynamicId);
    }

    public void getDynamicLikeList(String dynamicId, int page, int pageSize) {
        mRepository.getDynamicLikeList(dynamicId, page, pageSize);
    }

    public void deleteDynamicComment(String commentId) {
        mRepository.deleteDynamicComment(commentId);
    }

    public void addAttention(String actionId) {
        mRepository.addAttention(actionId);
    }

    public void addAttention2(String actionId) {
        mRepository.addAttention2(actionId);
    }

    public void cancelAttention(String actionId) {
        mRepository.cancelAttention(actionId);
    }

    public void cancelAttention2(String actionId) {
        mRepository.cancelAttention2(actionId);
    }

    public void getOSSuploadToken(String type) {
        mRepository.getOSSuploadToken(type);
    }

    /**
     * The ReportSubmitInfo object is handed over as is, together with the dynamic id it refers to.
     */
    public void reportDynamic(String dynamicId , ReportSubmitInfo reportSubmitInfo){
        mRepository.reportDynamic(dynamicId,reportSubmitInfo);
    }

    /**
     * The only request in this view model whose result event is subscribed to in
     * DynamicSyncCircleActivity.
     */
    public void getDynamicSnycCircleList(String dynamicId){
        mRepository.getDynamicSnycCircleList(dynamicId);
    }

    public void applyAddCircle(String circleId){
        mRepository.applyAddCircle(circleId);
    }

    public void applyAddCircle2(String circleId){
        mRepository.applyAddCircle2(circleId);
    }

    public void applyExitCircle(String circleId) {
        mRepository.applyExitCircle(circleId);
    }

    public void applyExitCircle2(String circleId) {
        mRepository.applyExitCircle2(circleId);
    }

    /**
     * Delegates to the repository method HAVE_READ, whose name differs from this one; type and id
     * are passed in that order.
     */
    public void HaveRead(String type,String id) {
        mRepository.HAVE_READ(type,id);
    }
}
