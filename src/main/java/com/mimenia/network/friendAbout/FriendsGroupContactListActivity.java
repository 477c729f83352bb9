/*
 * Shows the friends in one contact group as a paged list, with pull to refresh and load more. The
 * group comes from the groupInfo extra. The Add button opens GroupSelectContactsActivity for that
 * group, and tapping a row opens FriendDataSettingActivity for that friend. Requests go through
 * IMViewModel.getFriendsGroupContactList with the current page, and results come back on the
 * EVENT_KEY_FRIENDS_GROUP_LIST subscription. That subscriber uses page to decide between replacing
 * and appending, so page must not change between a request and its response. onResume resets to
 * page 1 each time the screen is shown.
 */
package com.mimenia.network.friendAbout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.mimenia.network.R;
import com.mimenia.network.adapter.GroupFriendslistAdapter;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.GroupFriendsList;
import com.mimenia.network.bean.GroupInfo;
import com.mimenia.network.imPart.IMRepository;
import com.mimenia.network.imPart.IMViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/***
 *Describe:分组联系人列表/Activity
 */
public class FriendsGroupContactListActivity extends AbsLifecycleActivity<IMViewModel> {
    EasyTitleBar titleBar;
    RecyclerView rvMyGroup;
    SmartRefreshLayout refreshLayout;
    /**
     * Null until the first successful response. After that it is the same list object the adapter
     * shows, so row clicks can index into it directly.
     */
    private List<GroupFriendsList> data;
    private Context context = this;
    /**
     * Pages start at 1. With pageSize 15, page 3 asks for the 31st to 45th friends.
     */
    private int page = 1;
    private int pageSize = 15;
    private GroupInfo groupInfo;
    private WeakReference<FriendsGroupContactListActivity> weakReference;
    private GroupFriendslistAdapter groupFriendslistAdapter;

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> {
            finish();
        });
        TextView tvAdd = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("添加")
                .paddingleft(15)
                .paddingright(15)
                .menuTextColor(ContextCompat.getColor(this, R.color.common_text_3))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        Intent intent = new Intent(context, GroupSelectContactsActivity.class);
                        // groupInfo is assigned further down in initViews, before any click can
                        // happen, so it is set by the time this runs.
                        intent.putExtra("groupId", groupInfo.getId());
                        startActivity(intent);
                    }
                })
                .createText();
        titleBar.addRightView(tvAdd);


        // The groupInfo extra must be present, because its name and id are used right away and in
        // every request.
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        titleBar.setTitle(groupInfo.getGroupName());
        initRecycleView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Going back to page 1 on resume means that after adding contacts the list reloads from
        // the start instead of keeping stale pages.
        page = 1;
        initData();
    }

    private void initRecycleView() {
        rvMyGroup.setHasFixedSize(true);
        rvMyGroup.setLayoutManager(new LinearLayoutManager(context));
        // data is still null here, so the adapter starts empty until the first response calls
        // replaceData.
        groupFriendslistAdapter = new GroupFriendslistAdapter(R.layout.item_group_friends_list, data);
        rvMyGroup.setAdapter(groupFriendslistAdapter);
        groupFriendslistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                GroupFriendsList groupFriendsList = data.get(i);
                Intent intent = new Intent(context, FriendDataSettingActivity.class);
                intent.putExtra("friendId", groupFriendsList.getId());
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData();
                // finishRefresh(2000) closes the header after 2000 ms. This happens on a timer and
                // does not wait for the response.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // page moves forward before the request. The subscriber sets it back if that page
                // fails.
                page = page + 1;
                initData();
            }
        });
    }

    private void initData() {
        // 查询当前分组下的所有好友
        mViewModel.getFriendsGroupContactList(groupInfo.getId(), String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(IMRepository.EVENT_KEY_FRIENDS_GROUP_LIST, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        // On page 1, the old list is cleared and the response list becomes data.
                        // For example, after 30 friends loaded over two pages, a refresh returning
                        // 15 leaves exactly those 15.
                        if (page == 1) {
                            if (data != null) {
                                data.clear();
                            }
                            data = (List<GroupFriendsList>) returnResult.getData();
                            groupFriendslistAdapter.replaceData(data);
                        } else if (page > 1) {
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            data.addAll((Collection<? extends GroupFriendsList>) returnResult.getData());
                            groupFriendslistAdapter.setNewData(data);
                            // The load-more indicator is finished when a later page comes back.
                            refreshLayout.finishLoadMore(2000);
                        }
                    } else if (page > 1) {
                        // Rolling back means a failed page 3 leaves page at 2, so the next load
                        // more asks for page 3 again. finishLoadMore(false) ends the footer in its
                        // failed state. A failure on page 1 changes nothing here.
                        page = page - 1;
                        refreshLayout.finishLoadMore(false);
                    }
                });
    }

    /**
     * The layout must contain titleBar, rvMyGroup and refreshLayout, because initViews
     * dereferences all three.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_friends_group_list;
    }

}
