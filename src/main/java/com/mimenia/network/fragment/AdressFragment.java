/*
 * Contacts list screen built on a refreshable list base. initView creates the refresh helper, the
 * adapter and the layout manager, and wires the add icon to open the add-friend activity. A
 * refresh clears the item list, then getRemoteData puts one AdressItemType at position zero and
 * hands the list to the adapter. initView must run before onRefresh, because mItems, adapter and
 * refreshHelper are created there.
 */
package com.mimenia.network.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.adapter.adapter.DelegateAdapter;
import com.adapter.adapter.ItemData;
import com.adapter.listener.OnItemClickListener;
import com.mimenia.network.base.BaseListFragment;
import com.mimenia.network.imPart.AddFrienfActivity;
import com.mimenia.network.imPart.IMViewModel;
import com.mimenia.network.imPart.vo.AdressItemType;
import com.mimenia.network.utils.AdapterPool;
import com.mimenia.network.utils.RefreshHelper;

/**
 * 通讯录
 * */
public class AdressFragment  extends BaseListFragment<IMViewModel> implements OnItemClickListener {

    /**
     * Assigned by AdressFragment_ViewBinding, not by this class.
     */
    ImageView ivAdd;
    /**
     * The single list the adapter shows; onRefresh clears it and getRemoteData refills it.
     */
    private ItemData mItems;
    private RefreshHelper refreshHelper;
    /**
     * Adapter
     */
    protected DelegateAdapter adapter;

    /**
     * Whether it is in load more load state。
     */
    protected boolean isLoadMore = false;
    /**
     * Whether it is in refresh load state。
     */
    protected boolean isRefresh = false;


        /**
         * @return A new instance of fragment AdressFragment.
         */
        public static AdressFragment newInstance() {
            AdressFragment fragment = new AdressFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return  fragment;
        }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // Switches the load state to content at once instead of waiting for data.
        loadManager.showSuccess();
        mItems = new ItemData();


        refreshHelper = new RefreshHelper.Builder()
                .setRefreshLayout(mSmartRefreshLayout)
                .setOnRefreshListener(this)
                .setOnLoadMoreListener(this)
                .build();

        adapter = createAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(createLayoutManager());

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AddFrienfActivity.class));
            }
        });

    }



    @Override
    protected void onStateRefresh() {

    }

    @Override
    public void onRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // Clearing first stops repeated refreshes from stacking header items: after three
        // refreshes the list still holds one item, not three.
        mItems.clear();
        getRemoteData();
        // When isRefresh is false, refreshComplete is not called here.
        if (isRefresh) {
            refreshHelper.refreshComplete();
        }
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();

        // mItems is private to this class, so after the clear in onRefresh this entry is the
        // list's only item.
        mItems.add(0, new AdressItemType());

        // notifyDataSetChanged redraws every row, which costs little for a one-item list.
        adapter.setDatas(mItems);
        adapter.notifyDataSetChanged();
    }

        @Override
        public void onItemClick(View view, int position, Object data) {

        }

    @Override
    protected DelegateAdapter createAdapter() {
        // The adapter comes from the shared AdapterPool builder, with this fragment as its item
        // click listener.
        return AdapterPool.newInstance().getContactsBookAdapter(getActivity())
                .setOnItemClickListener(this)
                .build();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }
}
