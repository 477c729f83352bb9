/*
 * Entry screen for inviting circle members: it reads the circle id from its intent and, on a
 * click, opens either the friends picker or the phone invite screen with that id.
 */
package com.mimenia.network.circlePart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import java.lang.ref.WeakReference;

public class CircleInviteMemberActivity extends AbsLifecycleActivity<CircleViewModel> {

    EasyTitleBar titleBar;
    RelativeLayout rlFrinds;
    RelativeLayout rlPhone;
    RelativeLayout rlUser;

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_invite_member;
    }

    /**
     * Only the rl_frinds and rl_phone ids do anything. Both pass circleId under "circle_id", the
     * key CircleInviteFriendsActivity reads back in its initViews.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_frinds:
                startActivity(new Intent(this, CircleInviteFriendsActivity.class)
                        .putExtra("circle_id", circleId)
                );
                break;
            case R.id.rl_phone:
                startActivity(new Intent(this, CircleInvitePhoneActivity.class)
                        .putExtra("circle_id", circleId)
                );
                break;
        }
    }

    private WeakReference<CircleInviteMemberActivity> weakReference;

    String circleId;
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<CircleInviteMemberActivity>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        circleId = getIntent().getStringExtra("circle_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate and attaches this activity's view bindings.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
