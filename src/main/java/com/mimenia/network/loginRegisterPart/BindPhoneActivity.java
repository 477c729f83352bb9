/*
 * Links a phone number to a QQ or WeChat sign-in. The intent supplies openId, loginType and
 * inviterId; the user requests an SMS code and then submits the phone and the code. The countdown
 * view's click checks the number before starting the countdown and asking the view model to send
 * the code. onViewClicked, wired to the login button, checks for a six-character code and a valid
 * phone and then makes the QQ or WeChat binding call chosen by loginType. dataObserver listens for
 * both binding results and, on success, stores the login, registers the JPush registration id and
 * shows the server message.
 */
package com.mimenia.network.loginRegisterPart;

import com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.utils.AppUtils;
import com.mimenia.network.utils.DeviceIdUtil;
import com.mimenia.network.utils.PhoneNumUtils;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.CountDownTextView;

import java.lang.ref.WeakReference;

import top.androidman.SuperButton;

public class BindPhoneActivity extends AbsLifecycleActivity<LoginRegisterViewModel> {

    EasyTitleBar titleBar;
    ClearEditText etPhone;
    AppCompatTextView tvLoginErrorTip;
    AppCompatEditText edtSmsCode;
    CountDownTextView countDownTextView;
    SuperButton btnLogin;
    private String openId;
    private String loginType;
    private Context context = this;
    private String phoneNo;
    private String smsCode;
    /**
     * The "" default is replaced in initViews by the intent extra, which is null when the extra is
     * absent.
     */
    private String inviterId = "";
    private WeakReference<BindPhoneActivity> weakReference;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        openId = getIntent().getStringExtra("openId");
        // onViewClicked compares this with "QQ" and "wechat", case-sensitively. Any other value
        // submits nothing, and a missing extra makes equals throw there.
        loginType = getIntent().getStringExtra("loginType");
        inviterId = getIntent().getStringExtra("inviterId");

        initListener();
    }

    private void initListener() {
        // The countdown starts only for a non-empty number that PhoneNumUtils accepts. An empty or
        // invalid number resets the countdown and shows the same tip.
        countDownTextView.setOnClickListener(v -> {
            phoneNo = etPhone.getText().toString().trim();

            if (!TextUtils.isEmpty(phoneNo)) {
                if (PhoneNumUtils.isPhone(context, phoneNo)) {
                    countDownTextView.start();
                    mViewModel.sendSmsVerification(phoneNo, DeviceIdUtil.getDeviceId(context));
                } else {
                    countDownTextView.reset();
                    tvLoginErrorTip.setText("请输入正确的手机号");
                    tvLoginErrorTip.setVisibility(View.VISIBLE);
                }
            } else {
                countDownTextView.reset();
                tvLoginErrorTip.setText("请输入正确的手机号");
                tvLoginErrorTip.setVisibility(View.VISIBLE);
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit to either field hides the tip again; INVISIBLE keeps its layout space,
                // so the form does not shift.
                tvLoginErrorTip.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edtSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvLoginErrorTip.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    public void onViewClicked() {
        phoneNo = etPhone.getText().toString().trim();
        smsCode = edtSmsCode.getText().toString().trim();
        // The code length is checked before the phone. A five-character code such as "12345" stops
        // here with a toast, and only a six-character code reaches the phone check and its inline
        // tip.
        if (smsCode.length() != 6) {
            ToastUtil.errorShortToast("请输入正确位数的短信验证码");
            return;
        }
        if (PhoneNumUtils.isPhone(context, phoneNo)) {
            if (loginType.equals("QQ")) {
                mViewModel.qqBingPhone(openId, phoneNo, smsCode, inviterId, DeviceIdUtil.getDeviceId(context));
            } else if (loginType.equals("wechat")) {
                mViewModel.wechatBingPhone(openId, phoneNo, smsCode, inviterId, DeviceIdUtil.getDeviceId(context));
            }
        } else {
            tvLoginErrorTip.setText("请输入正确的手机号");
            tvLoginErrorTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The result arrives as a raw ReturnResult, hence the cast of getData to
        // LoginSuccessEntity. The two subscriptions do the same work, with the event key telling
        // which binding call answered; unsuccessful results are ignored.
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_BING_PHONE_QQ, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        AppUtils.loginSuccess(context, (LoginSuccessEntity) returnResult.getData());
                        // BindAurora is called only after AppUtils.loginSuccess has handled the
                        // returned login data.
                        mViewModel.BindAurora(JPushInterface.getRegistrationID(context));
                        ToastUtil.successShortToast(returnResult.getMessage());

                    }
                });
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_BING_PHONE_WECHAT, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        AppUtils.loginSuccess(context, (LoginSuccessEntity) returnResult.getData());
                        mViewModel.BindAurora(JPushInterface.getRegistrationID(context));
                        ToastUtil.successShortToast(returnResult.getMessage());
                    }
                });
    }

}
