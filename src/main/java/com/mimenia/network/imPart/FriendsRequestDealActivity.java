/*
 * Lets the user accept or refuse the friend request passed in as the "verifyfriends" extra, with a
 * remark and a target group. initViews fills the requester's details and asks for the user's group
 * list. The first group returned becomes the default, and any SelectGroupEvent received on the
 * main thread replaces it. The agree and refuse actions send dealNewFriendsRequest with "1" or
 * "2". The server's answer comes back on EVENT_KEY_USER_ADD_FRIEND_DEAL: success shows a toast and
 * closes the screen, failure shows the error message.
 */
package com.mimenia.network.imPart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.GroupInfo;
import com.mimenia.network.eventbus.SelectGroupEvent;
import com.mimenia.network.imPart.vo.Verifyfriends;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.androidman.SuperButton;

public class FriendsRequestDealActivity extends AbsLifecycleActivity<IMViewModel> {
    EasyTitleBar titleBar;
    private WeakReference<FriendsRequestDealActivity> weakReference;
    private Context context = this;
    ImageView ivContactsHeaderImage;
    TextView tvContactsName;
    TextView tvContactCompany;
    EditText etRemarkInfo;
    TextView etRequestInfo;
    ImageView ivChooseGroup;
    SuperButton btnRefuse;
    SuperButton btnAgree;
    private Verifyfriends verifyfriends;
    TextView etGroupInfo;
    private String remaekInfo;
    /**
     * The target group id stays null until either the group-list response or a SelectGroupEvent
     * sets it, and it is sent as it stands.
     */
    private String groupId;

    @Override
    protected int getScreenMode() {
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy, so events stop reaching this
        // activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets both the shown group name and groupId. Whichever runs last, this handler or the
     * group-list subscriber, decides which group is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectGroup(SelectGroupEvent selectGroupEvent) {
        etGroupInfo.setText(selectGroupEvent.getGroupInfo().getGroupName());
        groupId = selectGroupEvent.getGroupInfo().getId();
    }

    /**
     * Dispatches by view id. Refuse and agree both read the trimmed remark and
     * verifyfriends.getId(), so they rely on the "verifyfriends" extra having been present.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_choose_group:
                // Only opens the group chooser. The chosen group comes back through the
                // SelectGroup event handler.
                startActivity(new Intent(context, SelectFriendChooseGroupActivity.class));
                break;
            case R.id.btn_refuse:
                remaekInfo = etRemarkInfo.getText().toString().trim();
                mViewModel.dealNewFriendsRequest(verifyfriends.getId(), "2", remaekInfo, groupId);
                break;
            case R.id.btn_agree:
                remaekInfo = etRemarkInfo.getText().toString().trim();
                mViewModel.dealNewFriendsRequest(verifyfriends.getId(), "1", remaekInfo, groupId);
                break;
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        initData();
        initGroupinfo();
    }

    private void initGroupinfo() {
        mViewModel.getUserGroupList();
    }


    @Override
    protected void dataObserver() {

        registerSubscriber(IMRepository.EVENT_KEY_USER_GROUP_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                List<GroupInfo> groupInfoList = (List<GroupInfo>) returnResult.getData();
                // The first group in the list becomes the default choice. An empty list leaves the
                // choice unset.
                if (!groupInfoList.isEmpty()) {
                    etGroupInfo.setText(groupInfoList.get(0).getGroupName());
                    groupId = groupInfoList.get(0).getId();
                }
            }
        });
        // On success the screen closes after the toast. On failure it stays open so the user can
        // try again.
        registerSubscriber(IMRepository.EVENT_KEY_USER_ADD_FRIEND_DEAL, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                ToastUtil.successShortToast(returnResult2.getMessage());
                finish();
            } else {
                ToastUtil.errorShortToast(returnResult2.getMessage());
            }

        });
    }

    private void initData() {
        // If the extra is missing, the details stay at their layout defaults.
        verifyfriends = (Verifyfriends) getIntent().getSerializableExtra("verifyfriends");
        if (verifyfriends != null) {
            ImageUtil.showSmallRadius(((Activity) context), ivContactsHeaderImage, verifyfriends.getHeaderImg());
            tvContactsName.setText(verifyfriends.getNickName());
            etRequestInfo.setText(verifyfriends.getPostscript());
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_friends_request_deal;
    }
}
