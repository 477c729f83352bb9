/*
 * Shows, read-only, a friend request that can no longer be handled: the requester's avatar,
 * nickname and message, taken from the "verifyfriends" intent extra, plus a status line. initViews
 * sets up the back button and then fills the views once from that extra. The screen makes no
 * view-model requests.
 */
package com.mimenia.network.imPart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.imPart.vo.Verifyfriends;
import com.mimenia.network.utils.ImageUtil;

import java.lang.ref.WeakReference;

public class FriendRequestDealAbnormalActivity extends AbsLifecycleActivity<IMViewModel> {
    EasyTitleBar titleBar;
    private WeakReference<FriendRequestDealAbnormalActivity> weakReference;
    private Context context = this;
    ImageView ivContactsHeaderImage;
    TextView tvContactsName;
    TextView tvContactCompany;

    TextView etRequestInfo;
    private Verifyfriends verifyfriends;
    TextView tvShowStateInfo;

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
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        initData();
    }

    private void initData() {
        // If the extra is missing, this block is skipped and every view keeps its layout default.
        verifyfriends = (Verifyfriends) getIntent().getSerializableExtra("verifyfriends");
        if (verifyfriends != null) {
            // context is this activity, so the cast to Activity always succeeds.
            ImageUtil.showSmallRadius(((Activity) context), ivContactsHeaderImage, verifyfriends.getHeaderImg());
            tvContactsName.setText(verifyfriends.getNickName());
            etRequestInfo.setText(verifyfriends.getPostscript());
            // States 1, 2 and 3 each pick their own status string. Any other state leaves
            // tvShowStateInfo as the layout set it.
            if (verifyfriends.getState() == 1) {
                tvShowStateInfo.setText(R.string.already_agree);
            } else if (verifyfriends.getState() == 2) {
                tvShowStateInfo.setText(R.string.already_resfuse);
            } else if (verifyfriends.getState() == 3) {
                tvShowStateInfo.setText(R.string.already_out_of_data);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friends_request_deal_abnormal;
    }
}
