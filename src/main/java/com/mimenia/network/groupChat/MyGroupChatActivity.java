/*
 * Lists the groups the user belongs to and opens the group chat screen when one is tapped. The
 * title bar gets a create-group menu that opens SelectGroupChatContactsActivity. The view model is
 * asked for the list in initViews and again on every onResume. The observer for the list event
 * swaps each successful result into the adapter. The activity's data field and the adapter get the
 * same list, which is how the click handler finds the tapped group by position.
 */
package com.mimenia.network.groupChat;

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
import com.mimenia.network.adapter.MyGroupChatAdapter;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.GroupChatInfo;
import com.mimenia.network.imPart.ChatActivity;
import com.mimenia.network.imPart.IMRepository;
import com.mimenia.network.imPart.IMViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class MyGroupChatActivity extends AbsLifecycleActivity<IMViewModel> {

    EasyTitleBar titleBar;
    RecyclerView rvMyGroup;
    private Context context = this;
    private WeakReference<MyGroupChatActivity> weakReference;
    /**
     * Set only by the list observer; it stays null until the first successful result arrives.
     */
    private List<GroupChatInfo> data;
    private MyGroupChatAdapter myGroupChatAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        //初始化标题栏
        TextView view = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                .text(getString(R.string.create_group_chat))
                .paddingleft(15)
                .paddingright(15)
                .menuTextColor(ContextCompat.getColor(this, R.color.common_text_3))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        startActivity(new Intent(context, SelectGroupChatContactsActivity.class));
                    }
                }).createText();
        titleBar.addRightView(view);
        initData();
        initRecycleView();
    }

    private void initRecycleView() {
        rvMyGroup.setHasFixedSize(true);
        rvMyGroup.setLayoutManager(new LinearLayoutManager(context));
        // On first creation data is still null here. The list that actually appears comes from
        // replaceData in the observer.
        myGroupChatAdapter = new MyGroupChatAdapter(R.layout.my_group_chat_list, data);
        rvMyGroup.setAdapter(myGroupChatAdapter);
        myGroupChatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ChatActivity.class);
                // Opens the chat screen with chatType 2, the group's getEasemobGid value under
                // "userId", and the group's id, name and icon.
                intent.putExtra("chatType", 2);
                intent.putExtra("userId", data.get(position).getEasemobGid());
                intent.putExtra("groupId", data.get(position).getId());
                intent.putExtra("groupName", data.get(position).getName());
                intent.putExtra("groupPicture", data.get(position).getIcon());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        mViewModel.getMyGroupChatList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after initViews on the first launch. So the list is requested twice
        // at first start and once on each later return to this screen.
        initData();
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(IMRepository.EVENT_KEY_MY_GROUP_CHAT_LIST, ReturnResult.class)
                .observe(this, returnResult -> {
                    // A failed result leaves the current list as it is. A successful one replaces
                    // the adapter's whole contents rather than adding to them.
                    if (returnResult.isSuccess()) {
                        data = (List<GroupChatInfo>) returnResult.getData();
                        myGroupChatAdapter.replaceData(data);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_group_chat;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
