// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): called when the user pulls
// the content up past its end far enough to load more.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
