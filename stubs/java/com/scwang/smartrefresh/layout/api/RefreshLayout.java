// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): what a refresh or load-more
// listener is handed, to end the refresh or the load-more it started.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(int delayed);
}
