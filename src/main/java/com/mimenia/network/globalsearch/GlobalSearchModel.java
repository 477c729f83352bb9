/*
 * Passes global-search requests from the UI layer to a repository: each public method hands its
 * arguments unchanged to the repository method of the same name and returns nothing. Keyword
 * searches for users, circles, dynamics and topics take paging values, while other calls follow,
 * join or leave by id, or load and clear search records and hot topics. Numbered twins call
 * separate repository methods with the same arguments, so any difference between them is decided
 * by the repository.
 */
package com.mimenia.network.globalsearch;

import android.app.Application;

import com.mvvm.base.AbsViewModel;

public class GlobalSearchModel extends AbsViewModel<GlobalSearchRepository> {


    /**
     * mRepository, used by every method here, is not declared in this class, so it comes from the
     * base class that receives the application.
     */
    public GlobalSearchModel(Application application) {
        super(application);
    }


    /**
     * Paging values are not checked here, so zero or negative numbers reach the repository as
     * given.
     */
    public void getUserSearch(String keyWords, int currentPage, int pageSize) {
        mRepository.getUserSearch(keyWords,currentPage,pageSize);
    }

    public void getUserSearch1(String keyWords, int currentPage, int pageSize) {
        mRepository.getUserSearch1(keyWords,currentPage,pageSize);
    }

    public void getCircleSearch(String keyWords, int currentPage, int pageSize) {
        mRepository.getCircleSearch(keyWords,currentPage,pageSize);
    }
    public void getCircleSearch1(String keyWords, int currentPage, int pageSize) {
        mRepository.getCircleSearch1(keyWords,currentPage,pageSize);
    }

    public void addAttention(String personalId) {
        mRepository.addAttention(personalId);
    }

    public void addAttention2(String personalId) {
        mRepository.addAttention2(personalId);
    }

    public void cancelAttention(String personalId) {
        mRepository.cancelAttention(personalId);
    }

    public void cancelAttention2(String personalId) {
        mRepository.cancelAttention2(personalId);
    }

    public void applyExitCircle(String circleId) {
        mRepository.applyExitCircle(circleId);
    }

    public void applyExitCircle2(String circleId) {
        mRepository.applyExitCircle2(circleId);
    }

    public void applyAddCircle(String circleId) {
        mRepository.applyAddCircle(circleId);
    }

    public void applyAddCircle2(String circleId) {
        mRepository.applyAddCircle2(circleId);
    }

    /**
     * This class applies no rule linking beforeId to the page number and forwards a null beforeId
     * as null.
     */
    public void getDynamicSearch(String keyword, int page, int pageSize, String beforeId) {
        mRepository.getDynamicSearch(keyword,page,pageSize,beforeId);
    }

    public void getDynamicSearch1(String keyword, int page, int pageSize, String beforeId) {
        mRepository.getDynamicSearch1(keyword,page,pageSize,beforeId);
    }

    /**
     * Unlike the other searches, page and page size are strings here, so callers must format
     * numbers before calling.
     */
    public void getTopiclist(String type, String circleId, String keyWord, String page, String pageSize) {
        mRepository.getTopiclist(type,circleId,keyWord,page,pageSize);
    }

    public void getTopiclist1(String type, String circleId, String keyWord, String page, String pageSize) {
        mRepository.getTopiclist1(type,circleId,keyWord,page,pageSize);
    }

    public void getRecordsSearch() {
        mRepository.getRecordsSearch();
    }

    public void getAllSearch(String keyWords) {
        mRepository.getAllSearch(keyWords);
    }

    public void getTopicHot() {
        mRepository.getTopicHot();
    }

    public void clearSearchRecords() {
        mRepository.clearSearchRecords();
    }

    /**
     * This class holds no state of its own, so nothing in it changes after the call.
     */
    public void gotoLikeDynamicStateList(String dynamicId) {
        mRepository.gotoLikeDynamicStateList(dynamicId);
    }

    public void gotoCollectDynamicDetails(String dynamicId) {
        mRepository.gotoCollectDynamicDetails(dynamicId);
    }

    public void gotoLikeDynamicStateList1(String dynamicId) {
        mRepository.gotoLikeDynamicStateList1(dynamicId);
    }

    public void gotoCollectDynamicDetails1(String dynamicId) {
        mRepository.gotoCollectDynamicDetails1(dynamicId);
    }
}
