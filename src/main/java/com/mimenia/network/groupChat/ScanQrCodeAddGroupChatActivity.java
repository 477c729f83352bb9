/*
 * Shows a group's details and lets the current user join it. The group id comes from the launching
 * intent, and initViews requests the group info. The group-info observer then fills in the group
 * icon and name, the getHeaderImg avatar, the getMemberNick name and the member count. Tapping the
 * add button, which the view binding wires up, sends a join request for StaticMembers.USER_ID. The
 * observer for the member-change event then shows a success toast and closes the screen.
 */
package com.mimenia.network.groupChat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.GroupChatInfoAddGroup;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.imPart.IMRepository;
import com.mimenia.network.imPart.IMViewModel;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.ToastUtil;

import java.lang.ref.WeakReference;

import top.androidman.SuperButton;

public class ScanQrCodeAddGroupChatActivity extends AbsLifecycleActivity<IMViewModel> {

    EasyTitleBar titleBar;
    ImageView ivGroupHearderImage;
    TextView tvGroupName;
    ImageView ivheardimage;
    TextView tvGroupOwnerMark;
    TextView tvGroupNumber;
    TextView tvContactName;
    SuperButton btnAddGroupChat;
    private Context context = this;
    private WeakReference<ScanQrCodeAddGroupChatActivity> weakReference;
    private String groupId;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // Kept in a field because onViewClicked reuses the same id for the join request.
        groupId = getIntent().getStringExtra("groupId");
        initData(groupId);
    }

    private void initData(String groupId) {
        mViewModel.getGroupChatInfo(groupId);
    }

    private GroupChatInfoAddGroup data;

    @Override
    protected void dataObserver() {
        registerSubscriber(IMRepository.EVENT_KEY_GET_GROUP_INFO_ADD_GROUP, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        if (returnResult.getData() != null) {
                            data = (GroupChatInfoAddGroup) returnResult.getData();
                            setData(data);
                        }
                    }
                });
        // Only success is handled here. On failure the screen stays open and this code shows no
        // message.
        registerSubscriber(IMRepository.EVENT_KEY_ADD_CHANGE_GROUP_MUMBER, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        ToastUtil.successShortToast("添加群聊成功");
                        finish();
                    }
                });
    }

    private void setData(GroupChatInfoAddGroup data) {
        //设置群聊基本信息
        ImageUtil.showSmallRadius((Activity) context, ivGroupHearderImage, data.getIcon());
        tvGroupName.setText(data.getName());
        ImageUtil.showSmallRadius((Activity) context, ivheardimage, data.getHeaderImg());
        tvContactName.setText(data.getMemberNick());
        // Builds the count text around getMemberNum; for example, a value of 12 gives "共12人".
        tvGroupNumber.setText("共" + data.getMemberNum() + "人");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qr_code_add_group_chat;
    }

    public void onViewClicked() {
        //添加群聊
        mViewModel.addGroupChatMumbers(groupId, StaticMembers.USER_ID);
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
