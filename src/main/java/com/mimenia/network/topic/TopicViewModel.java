package com.mimenia.network.topic;

import android.app.Application;

import com.mvvm.base.AbsViewModel;

/**
 * Passes every call through to mRepository. A call only starts a request, and its result appears
 * only under the matching TopicRepository event key.
 */
public class TopicViewModel extends AbsViewModel<TopicRepository> {
    public TopicViewModel(Application application) {
        super(application);
    }

    //添加关注
    public void addAttention(String userTag){
        mRepository.addAttention(userTag);
    }
    //取消关注
    public void cancelAttention(String userTag){
        mRepository.cancelAttention(userTag);
    }

    //跳转点赞状态列表
    public void gotoLikeDynamicStateList(String dynamicId) {
        mRepository.gotoLikeDynamicStateList(dynamicId);
    }

    //跳转收藏状态列表
    public void gotoCollectDynamicDetails(String dynamicId) {
        mRepository.gotoCollectDynamicDetails(dynamicId);
    }

    //申请加入圈子
    public void applyAddCircle(String userTag) {
        mRepository.applyAddCircle(userTag);
    }

    //申请退出圈子
    public void applyExitCircle(String userTag) {
        mRepository.applyExitCircle(userTag);
    }

    //添加关注
    public void addAttention2(String userTag){
        mRepository.addAttention2(userTag);
    }
    //取消关注
    public void cancelAttention2(String userTag){
        mRepository.cancelAttention2(userTag);
    }

    //跳转点赞状态列表
    public void gotoLikeDynamicStateList2(String dynamicId) {
        mRepository.gotoLikeDynamicStateList2(dynamicId);
    }

    //跳转收藏状态列表
    public void gotoCollectDynamicDetails2(String dynamicId) {
        mRepository.gotoCollectDynamicDetails2(dynamicId);
    }

    //申请加入圈子
    public void applyAddCircle2(String userTag) {
        mRepository.applyAddCircle2(userTag);
    }

    //申请退出圈子
    public void applyExitCircle2(String userTag) {
        mRepository.applyExitCircle2(userTag);
    }

    /**
     * Page numbers are forwarded unchanged. The repository converts them to strings.
     */
    public void getFindHotTopic(int pageNo, int pageSize) {
        mRepository.getFindHotTopic(pageNo, pageSize);
    }
}
