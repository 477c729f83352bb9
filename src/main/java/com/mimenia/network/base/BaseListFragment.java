package com.mimenia.network.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.adapter.adapter.DelegateAdapter;
import com.adapter.adapter.ItemData;
import com.mimenia.network.R;
import com.mimenia.network.utils.RefreshHelper;
import com.mvvm.base.AbsLifecycleFragment;
import com.mvvm.base.AbsViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * List page: a RecyclerView in a pull-to-refresh layout (layout fragment_base_list). Subclasses
 * give the adapter and layout manager and load their rows in getRemoteData, which runs once the
 * view is made and again on refresh and load-more; the rows collected in mItems are shown by
 * setData.
 */
public abstract class BaseListFragment<T extends AbsViewModel> extends AbsLifecycleFragment<T>
        implements RefreshHelper.OnHelperRefreshListener, RefreshHelper.OnHelperLoadMoreListener {

    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected RefreshHelper refreshHelper;
    protected DelegateAdapter adapter;
    protected ItemData mItems;
    protected boolean isRefresh;
    protected boolean isLoadMore;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mSmartRefreshLayout = rootView.findViewById(R.id.refresh_layout);
        mItems = new ItemData();
        refreshHelper = new RefreshHelper.Builder()
                .setRefreshLayout(mSmartRefreshLayout)
                .setOnRefreshListener(this)
                .setOnLoadMoreListener(this)
                .build();
        adapter = createAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(createLayoutManager());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRemoteData();
    }

    protected abstract DelegateAdapter createAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    /** Requests the rows; the answers arrive in the observers of dataObserver. */
    protected void getRemoteData() {
    }

    @Override
    public void onRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
        mItems.clear();
        getRemoteData();
    }

    @Override
    public void onLoadMore(boolean isLoadMore, int pageIndex) {
        this.isLoadMore = isLoadMore;
        getRemoteData();
    }

    /** Shows mItems and ends the refresh or load-more that asked for them. */
    protected void setData() {
        adapter.setDatas(mItems);
        adapter.notifyDataSetChanged();
        if (isRefresh) {
            refreshHelper.refreshComplete();
        }
        if (isLoadMore) {
            refreshHelper.loadMoreComplete();
        }
    }
}
