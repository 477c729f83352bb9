/*
 * Shows the paged list of incoming friend requests and lets the user open one to handle it. Each
 * onResume clears the list, then asks the view model for the group list and the first page.
 * Results come back through the subscribers set up in dataObserver, which append to mItems and
 * push the whole list into the adapter. Pull-to-refresh reloads page one, and load-more appends
 * the page whose index RefreshHelper supplies. An AgreeAddFriendsEvent from the bus triggers a
 * deal request with the stored groupId, and when it succeeds page one is reloaded.
 */
package com.mimenia.network.imPart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.adapter.adapter.DelegateAdapter;
import com.adapter.adapter.ItemData;
import com.adapter.listener.OnItemClickListener;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.GroupInfo;
import com.mimenia.network.eventbus.AgreeAddFriendsEvent;
import com.mimenia.network.imPart.db.InviteMessgeDao;
import com.mimenia.network.imPart.vo.Verifyfriends;
import com.mimenia.network.utils.AdapterPool;
import com.mimenia.network.utils.RefreshHelper;
import com.mimenia.network.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewFriendsActivity extends AbsLifecycleActivity<IMViewModel> implements
        RefreshHelper.OnHelperRefreshListener, RefreshHelper.OnHelperLoadMoreListener, OnItemClickListener {

    private Context context = this;
    private WeakReference<NewFriendsActivity> weakReference;
    /**
     * isLoadMore and isRefresh record which gesture started the pending request, so that setData
     * and the failure branch know which RefreshHelper indicator to close.
     */
    protected boolean isLoadMore = false;
    protected boolean isRefresh = false;
    private RefreshHelper refreshHelper;
    /**
     * Only onResume reads page, and nothing here changes it, so each resume loads page 1. Later
     * pages come from the pageIndex passed to onLoadMore.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Id of the first group in the user's group list, filled when that list arrives. It is null
     * until then, or if the list is empty, and is passed as it is with every deal request.
     */
    private String groupId;
    /**
     * Rows gathered across pages. The list is cleared before each reload and handed whole to the
     * adapter after every page.
     */
    private ItemData mItems;
    RecyclerView mRecyclerView;
    SmartRefreshLayout refreshLayout;
    EasyTitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_friends;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        // 左边图标
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // Registered here and unregistered in onDestroy. The subscriber method below receives its
        // events on the main thread.
        EventBus.getDefault().register(this);
        // 右边文字
        final TextView text = new EasyTitleBar.MenuBuilder(context, titleBar)
                .text("添加好友")
                .menuTextSize(15)
                .paddingleft(15)
                .paddingright(15)
                .menuTextColor(ContextCompat.getColor(context, R.color.common_text_3))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        Intent closeIntent = new Intent(context, AddFrienfActivity.class);
                        startActivity(closeIntent);
                    }
                })
                .createText();
        titleBar.addRightView(text);
        mItems = new ItemData();
        // 刷新
        refreshHelper = new RefreshHelper.Builder()
                .setRefreshLayout(refreshLayout)
                .setOnRefreshListener(this)
                .setOnLoadMoreListener(this)
                .build();
        // 设置适配器 第一步
        adapter = createAdapter();
        // 设置列表适配器 第二布
        mRecyclerView.setAdapter(adapter);
        // 设置列表样式 第三步
        mRecyclerView.setLayoutManager(createLayoutManager());
        // Opening this screen resets the stored unread count to zero.
        new InviteMessgeDao(this).saveUnreadMessageCount(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list subscriber only appends, so clearing first keeps the rows from each return to
        // the screen from stacking on the previous ones.
        mItems.clear();
        // The group list is fetched so that groupId is ready before the user accepts a request.
        mViewModel.getUserGroupList();
        mViewModel.getnNewFriendsList(String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AgreeAddFriendsEvent(AgreeAddFriendsEvent verifyfriends) {
        mViewModel.dealNewFriendsRequest2(verifyfriends.getVerifyfriends().getId(), "1", "", groupId);
    }

    @Override
    protected void dataObserver() {
        // After a deal succeeds, onRefresh(true) reloads the first page and also marks the pending
        // request as a refresh.
        registerSubscriber(IMRepository.EVENT_KEY_USER_ADD_FRIEND_DEAL_2, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                ToastUtil.successShortToast(returnResult2.getMessage());
                onRefresh(true);
            } else {
                ToastUtil.errorShortToast(returnResult2.getMessage());
            }
        });
        registerSubscriber(IMRepository.EVENT_KEY_USER_GROUP_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                List<GroupInfo> data = (List<GroupInfo>) returnResult.getData();
                // An empty list leaves groupId unchanged.
                if (!data.isEmpty()) {
                    groupId = data.get(0).getId();
                }
            }
        });
        registerSubscriber(IMRepository.EVENT_KEY_USER_ADD_FRIEND_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                List data = (List) returnResult.getData();
                // Appends rather than replaces. Refresh and resume clear mItems before they
                // request, so a reload leaves only page one, while each load-more adds a page.
                mItems.addAll(data);
                setData();
            } else {
                // On failure no rows change, but the spinner that started the request still has to
                // be stopped.
                if (isRefresh) {
                    refreshHelper.refreshComplete();
                }
                if (isLoadMore) {
                    refreshHelper.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Rebinds the full list, then closes whichever indicator has its flag set. If both flags are
     * set, both indicators are closed.
     */
    protected void setData() {
        // 设置数据
        adapter.setDatas(mItems);
        adapter.notifyDataSetChanged();
        if (isRefresh) {
            refreshHelper.refreshComplete();
        }
        if (isLoadMore) {
            refreshHelper.loadMoreComplete();
        }
    }

    protected DelegateAdapter adapter;

    private RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    private DelegateAdapter createAdapter() {
        return AdapterPool.newInstance()
                .getNewFriendsListAdapter(context)
                .setOnItemClickListener(this)
                .build();
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
        mItems.clear();
        mViewModel.getnNewFriendsList("1", String.valueOf(pageSize));
    }

    @Override
    public void onLoadMore(boolean isLoadMore, int pageIndex) {
        this.isLoadMore = isLoadMore;
        mViewModel.getnNewFriendsList(String.valueOf(pageIndex), String.valueOf(pageSize));
    }

    @Override
    public void onItemClick(View view, int position, Object o) {
        if (mItems.get(position) instanceof Verifyfriends) {
            int state = ((Verifyfriends) mItems.get(position)).getState();
            if (state != 0) {
                Intent closeIntent = new Intent(context, FriendRequestDealAbnormalActivity.class);
                closeIntent.putExtra("verifyfriends", (Verifyfriends) mItems.get(position));
                startActivity(closeIntent);
            }
            if (state == 0) {
                Intent closeIntent = new Intent(context, FriendsRequestDealActivity.class);
                closeIntent.putExtra("verifyfriends", (Verifyfriends) mItems.get(position));
                startActivity(closeIntent);
            }
        }
    }

}
