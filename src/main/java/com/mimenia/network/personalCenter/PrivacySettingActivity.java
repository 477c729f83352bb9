/*
 * Shows one switch for the FANS_ATTENT_CONTROL setting and a row that opens the blacklist screen.
 * initViews sets the switch from StaticMembers.FANS_ATTENT_CONTROL, where "0" means checked, and
 * only then attaches the change listener, which calls addAttFansControl on PersonalViewModel.
 * dataObserver listens for the repository's att-fans-control result, applies the returned value to
 * the switch under the updatingFromServer flag so no new request goes out, and stores it in
 * SharedPreferences and StaticMembers.
 */
package com.mimenia.network.personalCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.personalCenter.bean.AttFansControlEntity;
import com.mimenia.network.personalCenter.bean.UserBaseInfoEntity;
import com.mimenia.network.utils.SharedPreferencesUtils;

import java.lang.ref.WeakReference;

public class PrivacySettingActivity extends AbsLifecycleActivity<PersonalViewModel> {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.switch_setting)
    Switch switchSetting;
    @BindView(R.id.rlBlackList)
    RelativeLayout rlBlackList;
    UserBaseInfoEntity userBaseInfoEntity;
    private WeakReference<PrivacySettingActivity> weakReference;
    /**
     * True only while dataObserver applies a server value to the switch; the listener checks it to
     * skip the request that the resulting change event would otherwise send.
     */
    private boolean updatingFromServer;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<PrivacySettingActivity>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs before the listener is attached below, so setting the initial state here sends no
        // request; any value other than "0" leaves the switch unchecked.
        if (StaticMembers.FANS_ATTENT_CONTROL.equals("0")) {
            switchSetting.setChecked(true);
        } else {
            switchSetting.setChecked(false);
        }

        // Any change of state from here on sends the request, except one applied from a server
        // response. isChecked itself is never sent.
        switchSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (updatingFromServer) {
                    return;
                }
                mViewModel.addAttFansControl();
            }
        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_GET_ATT_FANS_CONTROL_LIST, ReturnResult.class)
                .observe(this, returnResult -> {
                    // A failed result changes nothing: the switch, SharedPreferences and
                    // StaticMembers keep their values.
                    if (returnResult.isSuccess()) {
                        AttFansControlEntity attFansControlEntity = (AttFansControlEntity) returnResult.getData();
                        updatingFromServer = true;
                        if (attFansControlEntity.getFansAttentControl().equals("0")) {
                            // setChecked reaches the listener only when the value differs from the
                            // switch's current state, and the listener then sends no request.
                            switchSetting.setChecked(true);
                        } else {
                            switchSetting.setChecked(false);
                        }
                        // Reset straight after setChecked so later user taps send requests again;
                        // setChecked notifies the listener synchronously on this thread, so the
                        // flag is still set when the listener runs.
                        updatingFromServer = false;
                        // The value is saved under file "Login_File", key "fansAttentControl", and
                        // also copied to StaticMembers, which initViews reads the next time this
                        // screen opens.
                        SharedPreferencesUtils.save2SharedPreferences(PrivacySettingActivity.this, "Login_File", "fansAttentControl", attFansControlEntity.getFansAttentControl());
                        StaticMembers.FANS_ATTENT_CONTROL = attFansControlEntity.getFansAttentControl();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }


    @Override
    protected int getScreenMode() {
        return 0;
    }


    @OnClick(R.id.rlBlackList)
    public void onViewClicked() {
        // Opens BlackBlackListActivity on each click of the blacklist row, which the generated
        // binding wires to this method.
        startActivity(new Intent(this, BlackBlackListActivity.class));
    }
}
