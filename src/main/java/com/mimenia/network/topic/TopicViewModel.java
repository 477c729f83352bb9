/*
 * Exposes the topic operations to the UI layer by forwarding each call, with its arguments
 * unchanged, to the TopicRepository held in the inherited mRepository. It keeps no state of its
 * own. Results reach observers only through the repository's static event keys, not through return
 * values.
 */
package com.mimenia.network.topic;

import android.app.Application;

import com.mvvm.base.AbsViewModel;

/**
 * The type argument ties mRepository to TopicRepository, so every forward below calls that class
 * directly.
 */
public class TopicViewModel extends AbsViewModel<TopicRepository> {
    public TopicViewModel(Application application) {
        super(application);
    }

    //添加关注
    public void addAttention(String publisherId){
        mRepository.addAttention(publisherId);
    }
    //取消关注
    public void cancelAttention(String publisherId){
        mRepository.cancelAttention(publisherId);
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
    public void applyAddCircle(String circleId) {
        mRepository.applyAddCircle(circleId);
    }

    //申请退出圈子
    public void applyExitCircle(String circleId) {
        mRepository.applyExitCircle(circleId);
    }

    //添加关注
    public void addAttention2(String publisherId){
        // The suffixed methods forward to the repository variants that post under the _2 keys,
        // letting a second listener run the same requests separately.
        mRepository.addAttention2(publisherId);
    }
    //取消关注
    public void cancelAttention2(String publisherId){
        mRepository.cancelAttention2(publisherId);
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
    public void applyAddCircle2(String circleId) {
        mRepository.applyAddCircle2(circleId);
    }

    //申请退出圈子
    public void applyExitCircle2(String circleId) {
        mRepository.applyExitCircle2(circleId);
    }

    /**
     * Page numbers stay ints here; the repository turns them into strings before the request.
     */
    public void getFindHotTopic(int pageNo, int pageSize) {
        mRepository.getFindHotTopic(pageNo, pageSize);
    }
}
