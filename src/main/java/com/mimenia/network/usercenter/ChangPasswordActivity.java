/*
 * Lets the user set a new password. The first field is checked against the password format on
 * every keystroke, and on confirm both fields are validated before the password goes to the view
 * model. The server's answer comes back through the subscription made in dataObserver, keyed by
 * the repository's change-password event. Any non-null result is shown as a toast and the screen
 * closes. ButterKnife binds the views in onCreate.
 */
package com.mimenia.network.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.utils.PasswordUtils;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.PasswordEditText;

import java.lang.ref.WeakReference;

import top.androidman.SuperButton;

public class ChangPasswordActivity extends AbsLifecycleActivity<UserCenterViewModel> {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.et_password)
    PasswordEditText etPassword;
    @BindView(R.id.et_password_sure)
    PasswordEditText etPasswordSure;
    @BindView(R.id.btn_confirm)
    SuperButton btnConfirm;
    @BindView(R.id.tv_password_eroor_tip)
    AppCompatTextView tvPasswordErrorTip;
    /**
     * Kept as a plain Context so the anonymous TextWatcher can pass it to PasswordUtils.
     */
    private Context context = this;
    private WeakReference<ChangPasswordActivity> weakReference;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chang_password;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        // The screen has nothing to load first, so the content state is shown at once.
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener((v) -> {
            finish();
        });
        initListener();
    }

    private void initListener() {
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s and trims it, so surrounding spaces do not
                // count toward the 6 to 15 character rule shown in the tip.
                String password = etPassword.getText().toString().trim();
                if (!PasswordUtils.isPassword(context, password)) {
                    tvPasswordErrorTip.setText("设置以字母或数字组合的6~15位密码");
                    tvPasswordErrorTip.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the tip's space, so the form does not shift
                    // as the tip appears and disappears.
                    tvPasswordErrorTip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public ChangPasswordActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getScreenMode() {
        return 0;
    }


    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Checks run in order and stop at the first failure: both fields filled, format of the
        // first, then equality. For example "abc123" and "abc124" pass the first two checks and
        // show the mismatch tip.
        String password = etPassword.getText().toString().trim();
        String passwordSure = etPasswordSure.getText().toString().trim();
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordSure)) {
            ToastUtil.errorShortToast("请填写完整资料");
            return;
        }
        if (!PasswordUtils.isPassword(context, password)) {
            tvPasswordErrorTip.setText("请输入正确格式的密码");
            tvPasswordErrorTip.setVisibility(View.VISIBLE);
            return;
        }
        if (!password.equals(passwordSure)) {
            tvPasswordErrorTip.setText("两次密码不一致");
            tvPasswordErrorTip.setVisibility(View.VISIBLE);
            return;
        }
        // Nothing is returned here; the outcome arrives later in the observer registered in
        // dataObserver.
        mViewModel.changPassword(password);
    }

    @Override
    protected void dataObserver() {
        // Listens on the same static key that UserCneterRepository posts to after the request
        // succeeds.
        registerSubscriber(UserCneterRepository.EVENT_KEY_CHANG_PASSWORD, ReturnResult2.class).observe(this, (returnResult2) -> {
            if (returnResult2 != null) {
                if (returnResult2.isSuccess()) {
                    ToastUtil.successShortToast(returnResult2.getMessage());
                } else {
                    ToastUtil.errorShortToast(returnResult2.getMessage());
                }
                // The screen closes whether the server reports success or failure, once the
                // message has been shown.
                finish();
            }
        });
    }
}
