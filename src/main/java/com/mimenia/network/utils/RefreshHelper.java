package com.mimenia.network.utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects a SmartRefreshLayout to a page's refresh and load-more callbacks and counts the pages:
 * a refresh goes back to page 1, each load-more asks for the next page. The page calls
 * refreshComplete / loadMoreComplete when its data has arrived.
 */
public class RefreshHelper {

    public interface OnHelperRefreshListener {
        void onRefresh(boolean isRefresh);
    }

    public interface OnHelperLoadMoreListener {
        void onLoadMore(boolean isLoadMore, int pageIndex);
    }

    private final SmartRefreshLayout refreshLayout;
    private int pageIndex = 1;

    private RefreshHelper(Builder builder) {
        refreshLayout = builder.refreshLayout;
        if (refreshLayout == null) {
            return;
        }
        OnHelperRefreshListener onRefresh = builder.refreshListener;
        OnHelperLoadMoreListener onLoadMore = builder.loadMoreListener;
        refreshLayout.setEnableRefresh(onRefresh != null);
        refreshLayout.setEnableLoadMore(onLoadMore != null);
        if (onRefresh != null) {
            refreshLayout.setOnRefreshListener(layout -> {
                pageIndex = 1;
                onRefresh.onRefresh(true);
            });
        }
        if (onLoadMore != null) {
            refreshLayout.setOnLoadMoreListener(layout -> {
                pageIndex++;
                onLoadMore.onLoadMore(true, pageIndex);
            });
        }
    }

    /** Turns pulling up for more on or off (off when the page was built without a load-more listener). */
    public void setEnableLoadMore(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(enabled);
        }
    }

    /**
     * Ends a failed page request: on page 1 the refresh stops; on a later page the load-more stops
     * and the page is given back, so the next pull asks for it again. Returns the page to keep.
     */
    public static int failedPage(SmartRefreshLayout layout, int page) {
        if (page == 1) {
            layout.finishRefresh(false);
            return page;
        }
        layout.finishLoadMore(false);
        return page - 1;
    }

    public void refreshComplete() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    public void loadMoreComplete() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    public static class Builder {
        private SmartRefreshLayout refreshLayout;
        private OnHelperRefreshListener refreshListener;
        private OnHelperLoadMoreListener loadMoreListener;

        public Builder setRefreshLayout(SmartRefreshLayout refreshLayout) {
            this.refreshLayout = refreshLayout;
            return this;
        }

        public Builder setOnRefreshListener(OnHelperRefreshListener listener) {
            refreshListener = listener;
            return this;
        }

        public Builder setOnLoadMoreListener(OnHelperLoadMoreListener listener) {
            loadMoreListener = listener;
            return this;
        }

        public RefreshHelper build() {
            return new RefreshHelper(this);
        }
    }
}
