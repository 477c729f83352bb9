/*
 * Lets a user who signed in through QQ, WeChat or Alipay attach a phone number to that account: it
 * requests an SMS code for the typed number, fills the code in automatically from a matching
 * incoming SMS, and sends phone, code, inviter id and device id to the view model's bind call
 * chosen by the loginType extra. Results come back through dataObserver, where each repository
 * event key has an observer that either records the login and registers the push id, or opens a
 * dialog chosen by the server's error code. Those dialogs can start follow-up calls (replace an
 * existing binding, register the number, dial support), and their results return through the same
 * observers. The screen closes when a LoginSuccessEvent is delivered on the main thread.
 */
package com.mimenia.network.loginRegisterPart;

import com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.eventbus.LoginSuccessEvent;
import com.mimenia.network.utils.AppUtils;
import com.mimenia.network.utils.DeviceIdUtil;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.PhoneNumUtils;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.CountDownTextView;
import com.mimenia.network.view.DoubleButtonDialog;
import com.mimenia.network.view.SingleButtonDialog;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.michaelx.authcode.AuthCode;
import tech.michaelx.authcode.CodeConfig;

public class BindPhoneV2Activity extends AbsLifecycleActivity<LoginRegisterViewModel> {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.countDownTextView)
    CountDownTextView countDownTextView;
    @BindView(R.id.edtSmsCode)
    AppCompatEditText edtSmsCode;
    @BindView(R.id.etPhone)
    ClearEditText etPhone;
    @BindView(R.id.ll_phone_input)
    LinearLayout llPhoneInput;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.rl_sms_ver_code)
    RelativeLayout rlSmsVerCode;

    /**
     * Holds the activity itself and serves as the Context for resources, device id lookup, the SMS
     * matcher and every dialog constructor.
     */
    private Context context = BindPhoneV2Activity.this;
    /**
     * Set only by the send-code click and the bind button; the replace and register dialogs reuse
     * whatever value these two fields last held.
     */
    private String phoneNo;
    private String smsCode;
    /**
     * Filled from the intent, but the replace-binding dialog overwrites it with alipayId when
     * loginType is "alipay".
     */
    private String openId;
    /**
     * Compared against the exact strings "QQ", "wechat" and "alipay"; any other value makes the
     * bind button send nothing.
     */
    private String loginType;
    /**
     * The empty default is replaced in initViews by the intent extra, which is null when the
     * caller did not supply it.
     */
    private String inviterId = "";
    private String alipayId;

    private WeakReference<BindPhoneV2Activity> weakReference;

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(BindPhoneV2Activity.this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> {
            finish();
        });

        // Registration here is paired with the unregister in onDestroy, so the LoginSuccessEvent
        // subscriber below is live only while the screen exists.
        EventBus.getDefault().register(this);

        // Extras are read once here; every later bind, replace and register request uses these
        // copies.
        openId = getIntent().getStringExtra("openId");
        loginType = getIntent().getStringExtra("loginType");
        inviterId = getIntent().getStringExtra("inviterId");
        alipayId = getIntent().getStringExtra("alipayId");

        // Starts with the bind button disabled; the SMS code watcher enables it only when the
        // field holds exactly six characters.
        initViewShow();

        initListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the SMS code matcher configured at the end of initListener.
        AuthCode.getInstance().onDestroy();
    }

    private void initListener() {
        // Send-code flow: the countdown is reset on every rejection so the user can tap again, and
        // it only keeps running when a request is actually sent.
        countDownTextView.setOnClickListener(v -> {
            phoneNo = etPhone.getText().toString().trim();

            // Example: a 10-digit entry resets the countdown, turns the number and its frame red
            // and returns before PhoneNumUtils is consulted, so no request is made.
            if (phoneNo.length() != 11) {
                countDownTextView.reset();
                etPhone.setTextColor(getResources().getColor(R.color.common_text_red));
                llPhoneInput.setBackground(getResources().getDrawable(R.drawable.shape_login_phone_inputing_bg));
                return;
            }

            if (!TextUtils.isEmpty(phoneNo)) {
                // An 11-digit number that passes this check moves focus to the code field, starts
                // the countdown and requests a code; the reply arrives on EVENT_KEY_LOGIN_MESSAGE
                // in dataObserver.
                if (PhoneNumUtils.isPhone(context, phoneNo)) {
                    edtSmsCode.requestFocus();
                    countDownTextView.start();
                    mViewModel.sendSmsVerification(phoneNo, DeviceIdUtil.getDeviceId(context));
                } else {
                    countDownTextView.reset();
                    showErrorSingleDialog("手机号码不合法", "很抱歉！您输入手机号码不合法，请检查您输入的手机号码是否有误", "确定");
                }
            } else {
                countDownTextView.reset();
            }
        });

        // Any edit to the number clears the red error styling set by a failed send attempt.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                etPhone.setTextColor(getResources().getColor(R.color.common_text_3));
                llPhoneInput.setBackground(getResources().getDrawable(R.drawable.shape_login_phone_bg));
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
                // Trace: 3 characters gives red text and a disabled button; 6 characters gives
                // normal styling and an enabled button; 0 characters first takes the enabling
                // branch and is then disabled again by the check below, leaving neutral styling
                // with the button off.
                if (charSequence.toString().length() != 6 && charSequence.toString().length() != 0) {
                    initViewShow();
                    edtSmsCode.setTextColor(getResources().getColor(R.color.common_text_red));
                    rlSmsVerCode.setBackground(getResources().getDrawable(R.drawable.shape_login_phone_inputing_bg));
                } else {
                    btnLogin.setEnabled(true);
                    btnLogin.setTextColor(getResources().getColor(R.color.color_orange_cf));
                    btnLogin.setBackground(getDrawable(R.mipmap.icon_save_bg));

                    edtSmsCode.setTextColor(getResources().getColor(R.color.common_text_3));
                    rlSmsVerCode.setBackground(getResources().getDrawable(R.drawable.shape_login_phone_bg));
                }

                if (charSequence.toString().length() == 0) {
                    initViewShow();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Configures the SMS matcher to pick a six-character code from a message whose sender
        // starts with the given number and whose body starts with the bracketed tag and contains
        // the keyword, then writes it into the code field.
        CodeConfig config = new CodeConfig.Builder()
                // 设置验证码匹配规则
                .codeLength(6)
                .smsFromStart(10692)
                .smsBodyStartWith("【Topp交互平台】")
                .smsBodyContains("验证码")
                .build();

        // 初始化码匹配工具
        AuthCode.getInstance().with(context)
                .config(config)
                .into(edtSmsCode);
    }

    /**
     * The first argument is the title and the second is the body.
     * Confirming moves focus back to the phone field.
     */
    private void showErrorSingleDialog(String title, String message, String roger) {
        SingleButtonDialog singleButtonDialog = new SingleButtonDialog(context);
        singleButtonDialog.setMessage(message);
        singleButtonDialog.setTitle(title);
        // Confirming closes the dialog and returns focus to the number field so the user can
        // correct it.
        singleButtonDialog.setYesOnClickListener(roger, () -> {
            etPhone.requestFocus();
            singleButtonDialog.dismiss();
        });
        singleButtonDialog.show();
    }

    /**
     * Shared disabled state for the bind button, used at startup and by the code watcher whenever
     * the code length is not six.
     */
    private void initViewShow() {
        btnLogin.setEnabled(false);//设置按钮不点击
        btnLogin.setTextColor(getResources().getColor(R.color.tab_indicator_yellow_ff));
        btnLogin.setBackground(getDrawable(R.mipmap.icon_nosave_bg));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone_v2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick bind handler on this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void dataObserver() {
        // Result of the send-code request; only this observer guards against a null model.
        // "over_limit" gets a dialog, any other failure a toast, and both reset the countdown so
        // the send button is usable again.
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_MESSAGE, ReturnResult2.class)
                .observe(this, model -> {
                    if (model != null) {
                        if (model.isSuccess()) {
                            IToast.show(model.getMessage());
                            edtSmsCode.requestFocus();
                        } else {
                            if (model.getCode().equals("over_limit")) {
                                showErrorSingleDialog("验证码送达上限", model.getMessage(), "确定");
                                countDownTextView.reset();
                            } else {
                                ToastUtil.errorShortToast(model.getMessage());
                                countDownTextView.reset();
                                edtSmsCode.requestFocus();
                            }

                        }
                    }
                });

        // QQ bind result. On success the returned data is cast to LoginSuccessEntity for
        // AppUtils.loginSuccess, and the device's JPush registration id is sent through the view
        // model. A failure code outside the four handled here produces no visible feedback.
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_BING_PHONE_QQ, ReturnResult.class)
                .observe(this, model -> {
                    if (model.isSuccess()) {
                        AppUtils.loginSuccess(context, (LoginSuccessEntity) model.getData());

                        mViewModel.BindAurora(JPushInterface.getRegistrationID(context));
                        IToast.show(model.getMessage());
                    } else {
                        if (model.getCode().equals("code_invalid")) {
                            showErrorSingleDialog("验证码无效", model.getMessage(), "确定");
                        } else if (model.getCode().equals("user_disable")) {
                            // An account ban offers a call to support through
                            // showErrorDouableButtonDialog.
                            showErrorDouableButtonDialog("账号已封禁", model.getMessage(), "取消", "致电客服");
                        } else if (model.getCode().equals("account_exists_bind")) {
                            // The number is already bound elsewhere; confirming asks the server to
                            // replace that binding.
                            showAccountRepaceDouableButtonDialog("该账号已存在绑定关系", model.getMessage(), "取消", "替换");
                        } else if (model.getCode().equals("user_not_regist")) {
                            // The number has no account yet; confirming registers it through
                            // register2.
                            showAccountRepaceDouableButtonDialog2("您将立即注册Topp", model.getMessage(), "取消", "立即注册");
                        }
                    }
                });

        // WeChat bind result, handled exactly like the QQ result above.
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_BING_PHONE_WECHAT, ReturnResult.class)
                .observe(this, model -> {
                    if (model.isSuccess()) {
                        AppUtils.loginSuccess(context, (LoginSuccessEntity) model.getData());

                        mViewModel.BindAurora(JPushInterface.getRegistrationID(context));
                        IToast.show(model.getMessage());
                    } else {
                        if (model.getCode().equals("code_invalid")) {
                            showErrorSingleDialog("验证码无效", model.getMessage(), "确定");
                        } else if (model.getCode().equals("user_disable")) {
                            showErrorDouableButtonDialog("账号已封禁", model.getMessage(), "取消", "致电客服");
                        } else if (model.getCode().equals("account_exists_bind")) {
                            showAccountRepaceDouableButtonDialog("该账号已存在绑定关系", model.getMessage(), "取消", "替换");
                        } else if (model.getCode().equals("user_not_regist")) {
                            showAccountRepaceDouableButtonDialog2("您将立即注册Topp", model.getMessage(), "取消", "立即注册");
                        }
                    }
                });

        // Alipay bind result, handled exactly like the QQ result above.
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_BING_PHONE_ALIPAY, ReturnResult.class)
                .observe(this, model -> {
                    if (model.isSuccess()) {
                        AppUtils.loginSuccess(context, (LoginSuccessEntity) model.getData());

                        mViewModel.BindAurora(JPushInterface.getRegistrationID(context));
                        IToast.show(model.getMessage());
                    } else {
                        if (model.getCode().equals("code_invalid")) {
                            showErrorSingleDialog("验证码无效", model.getMessage(), "确定");
                        } else if (model.getCode().equals("user_disable")) {
                            showErrorDouableButtonDialog("账号已封禁", model.getMessage(), "取消", "致电客服");
                        } else if (model.getCode().equals("account_exists_bind")) {
                            showAccountRepaceDouableButtonDialog("该账号已存在绑定关系", model.getMessage(), "取消", "替换");
                        } else if (model.getCode().equals("user_not_regist")) {
                            showAccountRepaceDouableButtonDialog2("您将立即注册Topp", model.getMessage(), "取消", "立即注册");
                        }
                    }
                });

        // Result of register2, started from the register-now dialog; its failures can open the
        // same dialogs again.
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_PHONE_REGISTER_2, ReturnResult.class)
                .observe(this, model -> {
                    if (model.isSuccess()) {
                        AppUtils.loginSuccess(context, (LoginSuccessEntity) model.getData());

                        mViewModel.BindAurora(JPushInterface.getRegistrationID(context));
                        IToast.show(model.getMessage());
                    } else {
                        if (model.getCode().equals("code_invalid")) {
                            showErrorSingleDialog("验证码无效", model.getMessage(), "确定");
                        } else if (model.getCode().equals("user_disable")) {
                            showErrorDouableButtonDialog("账号已封禁", model.getMessage(), "取消", "致电客服");
                        } else if (model.getCode().equals("account_exists_bind")) {
                            showAccountRepaceDouableButtonDialog("该账号已存在绑定关系", model.getMessage(), "取消", "替换");
                        } else if (model.getCode().equals("user_not_regist")) {
                            showAccountRepaceDouableButtonDialog2("您将立即注册Topp", model.getMessage(), "取消", "立即注册");
                        }
                    }
                });

        // Result of the replace-binding request. It has no replace or register branch, so any
        // failure other than an invalid code or a banned account falls back to a toast.
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_BIND_REPLACE_ACCOUNT, ReturnResult.class)
                .observe(this, model -> {
                    if (model.isSuccess()) {
                        AppUtils.loginSuccess(context, (LoginSuccessEntity) model.getData());
                        mViewModel.BindAurora(JPushInterface.getRegistrationID(context));
                        IToast.show(model.getMessage());
                    } else {
                        if (model.getCode().equals("code_invalid")) {
                            showErrorSingleDialog("验证码无效", model.getMessage(), "确定");
                        } else if (model.getCode().equals("user_disable")) {
                            showErrorDouableButtonDialog("账号已封禁", model.getMessage(), "取消", "致电客服");
                        } else {
                            ToastUtil.errorShortToast(model.getMessage());
                        }
                    }
                });
    }

    //账号存在绑定关系
    private void showAccountRepaceDouableButtonDialog(String message, String title, String roger, String no) {
        // The first argument becomes the dialog title and the second its body; the third labels
        // the dismiss button and the fourth the action button.
        DoubleButtonDialog doubleButtonDialog = new DoubleButtonDialog(context);
        doubleButtonDialog.setTitle(message);
        doubleButtonDialog.setMessage(title);

        doubleButtonDialog.setNoOnClickListener(roger, new DoubleButtonDialog.onNoClickListener() {
            @Override
            public void onNoClick() {
                doubleButtonDialog.dismiss();
            }
        });
        doubleButtonDialog.setYesOnClickListener(no, new DoubleButtonDialog.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                doubleButtonDialog.dismiss();

                // Maps the login source to the numeric type the replace call expects, for example
                // "wechat" becomes "2" and an unrecognised type becomes "0".
                int loginType1;
                if (loginType.equals("QQ")) {
                    loginType1 = 1;
                } else if (loginType.equals("wechat")) {
                    loginType1 = 2;
                } else if (loginType.equals("alipay")) {
                    loginType1 = 3;
                    // For Alipay the replace request sends alipayId as the open id, and the field
                    // keeps that value from then on.
                    openId = alipayId;
                } else {
                    loginType1 = 0;
                }

                // Uses the phone and code captured by the last bind-button press; the reply
                // arrives on EVENT_KEY_LOGIN_BIND_REPLACE_ACCOUNT.
                mViewModel.bindReplaceAccount(openId, phoneNo, smsCode, DeviceIdUtil.getDeviceId(context), String.valueOf(loginType1));
            }
        });
        doubleButtonDialog.show();
    }

    //立即注册
    private void showAccountRepaceDouableButtonDialog2(String message, String title, String roger, String no) {
        // Same argument order as the replace dialog; confirming registers the number with the
        // stored inviter id instead of replacing a binding.
        DoubleButtonDialog doubleButtonDialog = new DoubleButtonDialog(context);
        doubleButtonDialog.setTitle(message);
        doubleButtonDialog.setMessage(title);

        doubleButtonDialog.setNoOnClickListener(roger, new DoubleButtonDialog.onNoClickListener() {
            @Override
            public void onNoClick() {
                doubleButtonDialog.dismiss();
            }
        });
        doubleButtonDialog.setYesOnClickListener(no, new DoubleButtonDialog.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                doubleButtonDialog.dismiss();

                mViewModel.register2(phoneNo, smsCode, inviterId, DeviceIdUtil.getDeviceId(context));
            }
        });
        doubleButtonDialog.show();
    }

    private void showErrorDouableButtonDialog(String message, String title, String roger, String no) {
        // Same argument order as the other two dialogs; the action button leads to the support
        // dialer.
        DoubleButtonDialog doubleButtonDialog = new DoubleButtonDialog(context);
        doubleButtonDialog.setTitle(message);
        doubleButtonDialog.setMessage(title);

        doubleButtonDialog.setNoOnClickListener(roger, new DoubleButtonDialog.onNoClickListener() {
            @Override
            public void onNoClick() {
                doubleButtonDialog.dismiss();
            }
        });
        doubleButtonDialog.setYesOnClickListener(no, new DoubleButtonDialog.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                doubleButtonDialog.dismiss();

                // Without CALL_PHONE granted, the dialer is opened later from
                // onRequestPermissionsResult once the user answers the system prompt.
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(BindPhoneV2Activity.this,
                            new String[]{Manifest.permission.CALL_PHONE},
                            PERMISSION_REQUEST_CALL_PHONE);
                } else {
                    callPhone();
                }
            }
        });
        doubleButtonDialog.show();
    }

    private void callPhone() {
        // ACTION_DIAL opens the dialer with the support number filled in; the user still has to
        // place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:400-555-0100");
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Request code that ties the permission prompt started in showErrorDouableButtonDialog to its
     * result below.
     */
    private static final int PERMISSION_REQUEST_CALL_PHONE = 1000;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults can be empty when the prompt is interrupted, which counts as a refusal here
        // and shows the toast.
        if (requestCode == PERMISSION_REQUEST_CALL_PHONE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 用户同意授权，进行相应操作
                callPhone();
            } else {
                // 用户拒绝授权
                ToastUtil.errorShortToast("您已拒绝拨打电话权限");
            }
        }
        // Results for any other request code pass straight to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        // Re-reads both fields so the replace and register dialogs later send exactly what was
        // submitted here.
        phoneNo = etPhone.getText().toString().trim();
        smsCode = edtSmsCode.getText().toString().trim();

        // Example: a five-character code shows a toast and stops before any network call; only
        // exactly six characters go on.
        if (smsCode.length() != 6) {
            ToastUtil.errorShortToast("请输入正确位数的短信验证码");
            return;
        }

        // A number rejected by PhoneNumUtils, or an unrecognised loginType, ends the click
        // silently with no request and no message.
        if (PhoneNumUtils.isPhone(context, phoneNo)) {
            if (loginType.equals("QQ")) {
                mViewModel.qqBingPhone(openId, phoneNo, smsCode, inviterId, DeviceIdUtil.getDeviceId(context));
            } else if (loginType.equals("wechat")) {
                mViewModel.wechatBingPhone(openId, phoneNo, smsCode, inviterId, DeviceIdUtil.getDeviceId(context));
            } else if (loginType.equals("alipay")) {
                // Alipay binding sends alipayId rather than openId; each bind result is handled by
                // its own observer in dataObserver.
                mViewModel.alipayBindPhone(alipayId, phoneNo, smsCode, inviterId, DeviceIdUtil.getDeviceId(context));
            }
        }
    }
}
