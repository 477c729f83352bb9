/*
 * Runs the forgotten-password screen. The user enters a phone number, requests an SMS code, types
 * a new password twice and confirms. The view model's reset result then either logs the user in or
 * shows its message under the code field. initViews sets up the title bar, the input watchers, and
 * an OpenInstall lookup that may fill inviterId from install data. phoneNo is captured only when a
 * code is requested and is reused on confirm, so the reset is sent for the number the code was
 * requested for, not for whatever the field holds later. dataObserver listens on two keys defined
 * in LoginRegisterRepository: one for the SMS message and one for the reset result.
 */
package com.mimenia.network.loginRegisterPart;

import com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.loginRegisterPart.entity.OpenInstallDataEntity;
import com.mimenia.network.utils.AppUtils;
import com.mimenia.network.utils.DeviceIdUtil;
import com.mimenia.network.utils.PasswordUtils;
import com.mimenia.network.utils.PhoneNumUtils;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.CountDownTextView;
import com.mimenia.network.view.PasswordEditText;

import java.lang.ref.WeakReference;

import top.androidman.SuperButton;

public class ForgetPasswordActivity extends AbsLifecycleActivity<LoginRegisterViewModel> {
    EasyTitleBar titleBar;
    ClearEditText etPhone;
    AppCompatTextView tvPhoneErrorTip;
    AppCompatEditText edtSmsCode;
    CountDownTextView countDownTextView;
    AppCompatTextView tvSmsErrorTip;
    PasswordEditText etPassword;
    AppCompatTextView tvPasswordErrorTip;
    AppCompatImageView ivPasswordSure;
    PasswordEditText etPasswordSure;
    SuperButton btnConfirm;
    private WeakReference<ForgetPasswordActivity> weakReference;
    private Context context=this;
    /**
     * Set only by the countdown click handler; it stays null until the first code request.
     */
    private String phoneNo;
    /**
     * Stays empty unless OpenInstall install data carries an id, and confirm sends whatever value
     * it holds at that moment.
     */
    private String inviterId="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        // Tapping the title bar's back area just closes the screen and keeps nothing that was
        // entered.
        titleBar.getBackLayout().setOnClickListener(v -> {
            finish();
        });
        initListener();

        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                Log.d("OpenInstall", "getInstall : installData = " + appData.toString());
                appData.getChannel();
                String bindData = appData.getData();//渠道自定义参数
                // The channel's custom data is parsed as JSON into OpenInstallDataEntity and only
                // its id is used; empty data leaves inviterId unchanged.
                if (!TextUtils.isEmpty(bindData)) {
                    Gson gson = new Gson();
                    OpenInstallDataEntity openInstallDataEntity = gson.fromJson(bindData, OpenInstallDataEntity.class);
                    inviterId = openInstallDataEntity.getId();
                }
            }

            @Override
            public void onInstallFinish(AppData appData, com.fm.openinstall.model.Error error) {
                super.onInstallFinish(appData, error);
            }
        });
    }

    private void initListener() {
        // Tapping the countdown stores the trimmed number in phoneNo. It starts the timer and
        // sends the code request only if PhoneNumUtils.isPhone accepts the number. An empty or
        // rejected number resets the timer and shows the phone error tip instead, and nothing is
        // sent.
        countDownTextView.setOnClickListener(v -> {
            phoneNo = etPhone.getText().toString().trim();
            if (!TextUtils.isEmpty(phoneNo)) {
                boolean isPhone = PhoneNumUtils.isPhone(context, phoneNo);
                if (isPhone) {
                    countDownTextView.start();
                    // The device id goes along with the phone number on the code request, and
                    // again later with the reset request.
                    mViewModel.sendSmsVerification(phoneNo, DeviceIdUtil.getDeviceId(context));
                } else {
                    countDownTextView.reset();
                    tvPhoneErrorTip.setText("请输入正确的手机号");
                    tvPhoneErrorTip.setVisibility(View.VISIBLE);
                }
            } else {
                countDownTextView.reset();
                tvPhoneErrorTip.setText("请输入正确的手机号");
                tvPhoneErrorTip.setVisibility(View.VISIBLE);
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvPhoneErrorTip.setVisibility(View.INVISIBLE);
                if (s.length() == 11) {
                    boolean phone = PhoneNumUtils.isPhone(context, s.toString());
                    if (!phone) {
                        tvPhoneErrorTip.setText(getResources().getString(R.string.phone_style_error));
                        tvPhoneErrorTip.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvSmsErrorTip.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String password = etPassword.getText().toString().trim();
                boolean passWord = PasswordUtils.isPassword(context, password);
                if (!passWord) {
                    tvPasswordErrorTip.setText("设置以字母或数字组合的6~15位密码");
                    tvPasswordErrorTip.setVisibility(View.VISIBLE);
                } else {
                    tvPasswordErrorTip.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Confirm needs phoneNo from a code request, plus a non-empty code and both passwords. For
     * example, before any code request phoneNo is null, TextUtils.isEmpty treats null as empty,
     * and only the fill-in toast appears. If both passwords match, the reset request is sent with
     * inviterId and the device id; a mismatch shows a tip under the password field instead.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                //确定
                String password = etPassword.getText().toString().trim();
                String passwordSure = etPasswordSure.getText().toString().trim();
                String sms = edtSmsCode.getText().toString().trim();
                if (!TextUtils.isEmpty(phoneNo) && !TextUtils.isEmpty(sms) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordSure)) {
                    if (!password.equals(passwordSure)) {
                        tvPasswordErrorTip.setText("两次密码不一致");
                        tvPasswordErrorTip.setVisibility(View.VISIBLE);
                    } else {
                        mViewModel.resettingPassword(phoneNo, sms,password,inviterId,DeviceIdUtil.getDeviceId(context));
                    }
                }else {
                    ToastUtil.errorShortToast("请填写完整资料");
                }
                break;
        }
    }

    @Override
    protected void dataObserver() {
        // Every non-null result on this key is shown as a toast, whether or not it reports
        // success.
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_MESSAGE, ReturnResult2.class).observe(this, returnResult -> {
            if (returnResult!=null) {
                ToastUtil.successShortToast(returnResult.getMessage());
            }
        });

        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_RESET_PASSWORD, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult!=null) {
                if (returnResult.isSuccess()) {
                    // On success, the returned data is cast to LoginSuccessEntity and stored
                    // through AppUtils.loginSuccess before MainActivity starts. The JPush
                    // registration id is then passed to BindAurora, and this activity itself is
                    // not finished here.
                    AppUtils.loginSuccess(context, (LoginSuccessEntity) returnResult.getData());
                    ToastUtil.successShortToast(returnResult.getMessage());
                    startActivity(new Intent(context,MainActivity.class));
                    mViewModel.BindAurora(JPushInterface.getRegistrationID(context));
                } else {
                    // On failure, the result's message appears under the code field, where the
                    // next keystroke in that field hides it again.
                    tvSmsErrorTip.setText(returnResult.getMessage());
                    tvSmsErrorTip.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
