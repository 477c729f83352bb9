/*
 * Shows the user's friend groups in a list. A right-side title menu opens
 * FriendsGroupMangerActivity, and tapping a row opens FriendsGroupContactListActivity with that
 * row's GroupInfo. The list is requested through IMViewModel and arrives through the
 * EVENT_KEY_USER_GROUP_LIST subscriber, which replaces the shared data list and the adapter's
 * rows. The list is requested again in onResume, so changes made on the manager screen show up on
 * return.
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
import com.mimenia.network.R;
import com.mimenia.network.adapter.MyGroupAdapter;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.GroupInfo;
import com.mimenia.network.imPart.IMRepository;
import com.mimenia.network.imPart.IMViewModel;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

import butterknife.BindView;

public class MyFriendsGroupListActivity extends AbsLifecycleActivity<IMViewModel> {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.rv_my_group)
    RecyclerView rvMyGroup;

    /**
     * Refers to the activity itself; it is used for the layout manager and the row-click intent.
     */
    private Context context = this;

    private WeakReference<MyFriendsGroupListActivity> weakReference;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_friends_group_list;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }


    private MyGroupAdapter groupAdapter;
    /**
     * Replaced on each successful list result. Row clicks read it by position, so it must match
     * what the adapter shows.
     */
    private List<GroupInfo> data;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        TextView v = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("分组管理")
                .paddingleft(15)
                .paddingright(15)
                .menuTextColor(ContextCompat.getColor(this, R.color.common_text_3))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        startActivity(new Intent(MyFriendsGroupListActivity.this, FriendsGroupMangerActivity.class));

                    }
                })
                .createText();
        titleBar.addRightView(v);
        // Only sends the request; the rows are filled in later by the subscriber in dataObserver.
        initData();
        initRecycleView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-requesting here refreshes the list after returning from the manager or contact
        // screens.
        initData();
    }

    private void initRecycleView() {
        rvMyGroup.setHasFixedSize(true);
        rvMyGroup.setLayoutManager(new LinearLayoutManager(context));
        groupAdapter = new MyGroupAdapter(R.layout.my_group_list, data);
        rvMyGroup.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, FriendsGroupContactListActivity.class);
                // The cast requires GroupInfo to be Serializable. The receiving screen reads it
                // under the key "groupInfo".
                intent.putExtra("groupInfo", (Serializable) data.get(position));
                startActivity(intent);
            }
        });
    }

    private void initData() {
        mViewModel.getUserGroupList();
    }

    @Override
    protected void dataObserver() {
        this.<ReturnResult>registerSubscriber(IMRepository.EVENT_KEY_USER_GROUP_LIST, ReturnResult.class)
                .observe(this, objectReturnResult -> {
                    // Failed results are ignored, so the previously shown groups remain.
                    if (objectReturnResult.isSuccess()) {
                        data = (List<GroupInfo>) objectReturnResult.getData();
                        groupAdapter.replaceData(data);
                    }
                });
    }
}
