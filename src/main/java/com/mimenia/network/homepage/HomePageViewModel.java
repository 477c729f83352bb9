/*
 * Exposes the home-page requests to the UI by forwarding each call, with its arguments unchanged,
 * to mRepository from AbsViewModel. No method returns data; results arrive as events under the
 * repository's static keys. A screen calls a method here and observes the matching key.
 */
package com.mimenia.network.homepage;

import android.app.Application;

import com.mvvm.base.AbsViewModel;

public class HomePageViewModel extends AbsViewModel<HomePageRepository> {

    public HomePageViewModel(Application application) {
        super(application);
    }

    public void getRecommendDynamicData(int page, int pageSize, String beforeId) {
        mRepository.getRecommendDynamicData(page, pageSize, beforeId);
    }

    public void getNewsDynamicData(int page, int pageSize, String beforeId) {
        mRepository.getNewsDynamicData(page, pageSize, beforeId);
    }

    public void addAttention(String publisherId) {
        mRepository.addAttention(publisherId);
    }

    /**
     * The methods ending in 2 send the same requests as their twins but post under the _2 keys,
     * keeping two observers of one operation apart.
     */
    public void addAttention2(String publisherId) {
        mRepository.addAttention2(publisherId);
    }

    public void cancelAttention(String publisherId) {
        mRepository.cancelAttention(publisherId);
    }

    public void cancelAttention2(String publisherId) {
        mRepository.cancelAttention2(publisherId);
    }

    public void applyAddCircle(String publisherId) {
        mRepository.applyAddCircle(publisherId);
    }

    public void applyAddCircle2(String publisherId) {
        mRepository.applyAddCircle2(publisherId);
    }

    public void applyExitCircle(String publisherId) {
        mRepository.applyExitCircle(publisherId);
    }

    public void applyExitCircle2(String publisherId) {
        mRepository.applyExitCircle2(publisherId);
    }

    public void getGetAttentionData(int page, int pageSize, String beforeId) {
        mRepository.getGetAttentionData(page, pageSize, beforeId);
    }

    public void gotoLikeDynamicStateList(String dynamicId) {
        mRepository.gotoLikeDynamicStateList(dynamicId);
    }

    public void gotoCollectDynamicDetails(String dynamicId) {
        mRepository.gotoCollectDynamicDetails(dynamicId);
    }

    public void deleteDynamic(String dynamicId) {
        mRepository.deleteDynamic(dynamicId);
    }

    /**
     * Argument order is location first, then paging, matching the repository signature.
     */
    public void getAreaDynamicList(String location, int page, int pageSize, String beforeId) {
        mRepository.getAreaDynamicList(location, page, pageSize, beforeId);
    }

    public void gotoLikeDynamicStateList2(String dynamicId) {
        mRepository.gotoLikeDynamicStateList2(dynamicId);
    }
    /**
     * pid stays an int here and becomes a string only inside the repository call.
     */
    public void getAreaData(int pid) {
        mRepository.getAreaData(pid);
    }
}
