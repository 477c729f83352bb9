/*
 * Event object naming the page to refresh as a free-form string; no value is checked, so null or
 * unknown names pass through.
 */
package com.mimenia.network.eventbus;

/**
 * 刷新首页动态页面的数据
 * */
public class RefreshHomepageFragmentDataEvent {

    private String refreshPage ;

    public RefreshHomepageFragmentDataEvent(String refreshPage) {
        this.refreshPage = refreshPage;
    }

    public String getRefreshPage() {
        return refreshPage;
    }

    public void setRefreshPage(String refreshPage) {
        this.refreshPage = refreshPage;
    }
}
