/*
 * Lets the user choose between personal and company circle authentication. It reads the circle id,
 * name and logo from the launching intent, then forwards the same three extras to whichever
 * authentication screen is tapped. It also listens on the default EventBus for
 * CircleAuthSuccessEvent and closes itself when one arrives, so a completed authentication
 * dismisses this chooser too. Registration happens in initViews and is undone in onDestroy.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.event.CircleAuthSuccessEvent;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleAuthenticationActivity extends AbsLifecycleActivity<CircleViewModel> {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.tvAuthPersonalCircle)
    TextView tvAuthPersonalCircle;
    @BindView(R.id.tvAuthCompanyCircle)
    TextView tvAuthCompanyCircle;
    private Context context = this;
    private String circleId;
    private String circleName;
    private String circleLogo;
    private WeakReference<CircleAuthenticationActivity> weakReference;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_authentication;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // This registration must be balanced by the unregister in onDestroy; EventBus throws if
        // the same instance is registered twice without unregistering.
        EventBus.getDefault().register(this);
        weakReference = new WeakReference<>(this);

        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(view -> finish());

        // Missing extras come back as null and are forwarded unchanged, under the same keys, by
        // onViewClicked.
        circleId = getIntent().getStringExtra("circle_id");
        circleName = getIntent().getStringExtra("CircleName");
        circleLogo = getIntent().getStringExtra("circle_logo");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields and attaches the @OnClick handler through
        // CircleAuthenticationActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Delivered on the main thread whatever thread posted the event, so finish() runs on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleAuthSuccessEvent(CircleAuthSuccessEvent authSuccessEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tvAuthPersonalCircle, R.id.tvAuthCompanyCircle})
    public void onViewClicked(View view) {
        // Both text views route here. The view id decides which authentication activity starts,
        // and each one receives the same three extras.
        switch (view.getId()) {
            case R.id.tvAuthPersonalCircle:
                Intent personalIntent = new Intent(context, PersonalCircleAuthActivity.class);
                personalIntent.putExtra("circle_id", circleId);
                personalIntent.putExtra("CircleName", circleName);
                personalIntent.putExtra("circle_logo", circleLogo);
                startActivity(personalIntent);
                break;
            case R.id.tvAuthCompanyCircle:
                Intent companyIntent = new Intent(context, CompanyCircleAuthActivity.class);
                companyIntent.putExtra("circle_id", circleId);
                companyIntent.putExtra("CircleName", circleName);
                companyIntent.putExtra("circle_logo", circleLogo);
                startActivity(companyIntent);
                break;
        }
    }
}
