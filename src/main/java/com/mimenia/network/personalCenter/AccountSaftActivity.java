/*
 * Reads the phone from the static StaticMembers.MOBILE during setup and masks its middle four
 * digits when it has exactly 11 characters. Tapping the change-password row opens
 * ChangPasswordActivity. No view model calls are made.
 */
package com.mimenia.network.personalCenter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.usercenter.ChangPasswordActivity;

/**
 * Account safety: shows the signed-in phone number and leads to changing the password.
 */
public class AccountSaftActivity extends AbsLifecycleActivity<PersonalViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_saft;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Nothing is fetched, so the loading state is cleared at once.
        loadManager.showSuccess();
        EasyTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // Read once during setup, so a later change of number only shows when the screen is opened
        // again. A null value, or one that is not 11 characters, is shown unmasked; null shows as
        // empty text.
        String phone = StaticMembers.MOBILE;
        // 13812345678 shows as 138****5678.
        ((TextView) findViewById(R.id.tvPhone)).setText(phone != null && phone.length() == 11
                ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        TextView tvChangePassword = findViewById(R.id.tvChangePassword);
        tvChangePassword.setText("修改密码");
        // Opens the password screen on top of this one, which stays on the back stack.
        tvChangePassword.setOnClickListener(v -> startActivity(new Intent(this, ChangPasswordActivity.class)));
    }
}
