/*
 * Shows a group chat's notice. It reads the group id from the launching intent and asks the view
 * model for the group info. When the matching result event arrives, it fills in the owner's
 * avatar, nickname, the notice text and its update time. initViews only sends the request; the
 * subscriber registered in dataObserver under the group-info event key is what draws the screen.
 * When the returned role is "2", an edit menu is added to the title bar that opens
 * EditGroupChatNoticeActivity.
 */
package com.mimenia.network.groupChat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.bean.GroupChatInfoAddGroup;
import com.mimenia.network.imPart.IMRepository;
import com.mimenia.network.imPart.IMViewModel;
import com.mimenia.network.utils.ImageUtil;

import java.lang.ref.WeakReference;

public class LookGroupChatNoticeActivity extends AbsLifecycleActivity<IMViewModel> {

    EasyTitleBar titleBar;
    ImageView ivHearderImage;
    TextView tvGroupOwerName;
    TextView tvNoticeTime;
    TextView tvNotice;
    private Context context = this;
    private WeakReference<LookGroupChatNoticeActivity> weakReference;
    private String groupId;
    /**
     * Holds the last group info that the observer delivered. setData gets the same object as a
     * parameter, and its menu callback reads from that parameter.
     */
    private GroupChatInfoAddGroup data;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // This is null if the intent has no "groupId" extra; it is passed to the view model as it
        // stands.
        groupId = getIntent().getStringExtra("groupId");
        initData(groupId);
    }

    private void initData(String groupId) {
        mViewModel.getGroupChatInfo(groupId);
    }

    @Override
    protected void dataObserver() {
        // Only successful results with non-null data are drawn. A failure or an empty payload
        // leaves the views as the layout defines them. observe(this, ...) ties the subscriber to
        // this activity's lifecycle.
        registerSubscriber(IMRepository.EVENT_KEY_GET_GROUP_INFO_ADD_GROUP, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        if (returnResult.getData() != null) {
                            data = (GroupChatInfoAddGroup) returnResult.getData();
                            setData(data);
                        }
                    }
                });
    }

    private void setData(GroupChatInfoAddGroup data) {
        // The header image is loaded only when its URL is present; with an empty URL it keeps its
        // layout default. Owner name, notice and time are always filled.
        if (!TextUtils.isEmpty(data.getHeaderImg())) {
            ImageUtil.showSmallRadius((Activity) context, ivHearderImage, data.getHeaderImg());
        }
        tvGroupOwerName.setText(data.getMemberNick());
        tvNotice.setText(data.getNotice());
        tvNoticeTime.setText(data.getUpdateTime());

        // Only the exact string "2" adds the edit menu. Any other role leaves the title bar
        // without it.
        if (data.getRole().equals("2")) {
            TextView view = (TextView) new EasyTitleBar.MenuBuilder(LookGroupChatNoticeActivity.this, titleBar)
                    .text("编辑")
                    .paddingleft(15)
                    .paddingright(15)
                    .menuTextColor(ContextCompat.getColor(LookGroupChatNoticeActivity.this, R.color.common_text_3))
                    .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                        @Override
                        public void OnMenuEvent() {
                            // The editor gets the group id taken from the response, not the
                            // groupId from the intent, along with the current notice text.
                            Intent intent = new Intent(context, EditGroupChatNoticeActivity.class);
                            intent.putExtra("groupId", data.getId());
                            intent.putExtra("notice", data.getNotice());
                            startActivity(intent);
                        }
                    }).createText();
            titleBar.addRightView(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through LookGroupChatNoticeActivity_ViewBinding, which looks up
        // each one by id in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // The binding class looks up its ids in this layout. If one of those ids is removed,
        // binding throws.
        return R.layout.activity_look_group_chat_notice;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
