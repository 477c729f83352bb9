/*
 * Runs the code-and-new-password step of a password reset for the number passed in the "phone"
 * intent extra. It sends an SMS code as soon as the screen is set up and again on each tap of the
 * countdown. It enables submit only while the code has exactly six characters and the password at
 * least six. A valid tap stores the code and password in fields and asks the view model to verify
 * the code; the verify-code observer then sends the reset request with those stored values and the
 * inviter id. A successful reset logs the user in and opens the main screen, and a
 * LoginSuccessEvent on the bus closes this screen.
 */
package com.mimenia.network.loginRegisterPart;

import com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.mimenia.network.eventbus.LoginSuccessEvent;
import com.mimenia.network.loginRegisterPart.entity.OpenInstallDataEntity;
import com.mimenia.network.utils.AppUtils;
import com.mimenia.network.utils.DeviceIdUtil;
import com.mimenia.network.utils.KeyBoardUtil;
import com.mimenia.network.utils.PasswordUtils;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.CountDownTextView;
import com.mimenia.network.view.DoubleButtonDialog;
import com.mimenia.network.view.FamilyDialog4;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.michaelx.authcode.AuthCode;
import tech.michaelx.authcode.CodeConfig;

public class ForgetPasswordV2Activity extends AbsLifecycleActivity<LoginRegisterViewModel> {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.edt_sms_code)
    AppCompatEditText edtSmsCode;
    @BindView(R.id.countDownTextView)
    CountDownTextView countDownTextView;
    @BindView(R.id.rl_sms_verCode)
    RelativeLayout rlSmsVerCode;
    @BindView(R.id.etPassword)
    ClearEditText etPassword;
    @BindView(R.id.rl_password_input)
    RelativeLayout rlPasswordInput;
    @BindView(R.id.btn_forgetPassword)
    Button btnForgetPassword;
    @BindView(R.id.tvError)
    TextView tvError;

    /**
     * Number from the intent extra, reused unchanged by the SMS request, the code check and the
     * reset call.
     */
    private String phone;
    private String phoneNo;
    /**
     * Code captured on the last submit tap; the reset observer reads this copy, so edits made
     * after the tap do not change what is sent.
     */
    private String smsCode;
    /**
     * Password that passed the local check on the last tap; it keeps its previous value (null at
     * first) when a tap is rejected.
     */
    private String newPassword;
    private Context context = this;
    private WeakReference<ForgetPasswordV2Activity> weakReference;
    /**
     * Inviter id from install data; it is still empty if the install callback has not returned, or
     * carried no data, by the time the reset is sent.
     */
    private String inviterId = "";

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
     * Closes this screen whenever a LoginSuccessEvent is posted, which works only between the
     * register call in initViews and the unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent loginSuccessEvent){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the bus registration made in initViews and releases the SMS auto-fill set up in
        // initListener.
        EventBus.getDefault().unregister(this);
        AuthCode.getInstance().onDestroy();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        weakReference = new WeakReference<>(this);
        // EventBus throws if the same object registers twice, so this must run once per instance;
        // the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(view -> finish());
        phone = getIntent().getStringExtra("phone");
        // The number is concatenated into the hint, so a missing extra shows the text "null" here.
        tv2.setText("验证码已通过短信发送至+86 " + phone + "。密码需要6-12位，至少含字母、数字、字符的任意两种");

        // Submit starts disabled until both inputs pass the watchers below.
        initViewShow();

        // Reset before initListener starts the countdown for the first code request.
        countDownTextView.reset();

        initListener();

        // Install data arrives asynchronously; when its data string holds JSON with an id, that id
        // replaces the empty inviterId used by the reset call.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                Log.d("OpenInstall", "getInstall : installData = " + appData.toString());
                appData.getChannel();
                String bindData = appData.getData();

                if (!TextUtils.isEmpty(bindData)) {
                    OpenInstallDataEntity openInstallDataEntity = new Gson().fromJson(bindData, OpenInstallDataEntity.class);
                    inviterId = openInstallDataEntity.getId();
                }

            }

            @Override
            public void onInstallFinish(AppData appData, com.fm.openinstall.model.Error error) {
                super.onInstallFinish(appData, error);
            }
        });
    }

    /**
     * Focuses the code field, sends the first SMS and starts the countdown, then wires the resend
     * tap, the two input watchers and SMS auto-fill.
     */
    private void initListener() {

        edtSmsCode.requestFocus();
        KeyBoardUtil.openKeyboard(edtSmsCode, context);

        countDownTextView.start();
        mViewModel.sendSmsVerification(phone, DeviceIdUtil.getDeviceId(context));

        // A resend repeats the initial request exactly, restarting the countdown; a failed send
        // resets it from the observer in dataObserver.
        countDownTextView.setOnClickListener(view -> {
            edtSmsCode.requestFocus();
            KeyBoardUtil.openKeyboard(edtSmsCode, context);
            countDownTextView.start();
            mViewModel.sendSmsVerification(phone, DeviceIdUtil.getDeviceId(context));
        });

        edtSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvError.setVisibility(View.GONE);
                if (charSequence.toString().length() != 6 && charSequence.toString().length() != 0) {
                    initViewShow();

                    edtSmsCode.setTextColor(getResources().getColor(R.color.common_text_red));
                    rlSmsVerCode.setBackground(getResources().getDrawable(R.drawable.shape_login_phone_inputing_bg));
                } else {
                    if (etPassword.getText().toString().trim().length() >= 6) {
                        btnForgetPassword.setEnabled(true);
                        btnForgetPassword.setTextColor(getColor(R.color.color_orange_cf));
                        btnForgetPassword.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));
                    }

                    edtSmsCode.setTextColor(getResources().getColor(R.color.common_text_3));
                    rlSmsVerCode.setBackground(getResources().getDrawable(R.drawable.shape_login_phone_bg));
                }
                // An empty code falls into the else branch above, which may enable submit; this
                // call disables it again so an empty field never leaves the button active.
                if (charSequence.toString().length() == 0) {
                    initViewShow();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvError.setVisibility(View.GONE);
                if (charSequence.toString().length() < 6 && charSequence.toString().length() != 0) {
                    initViewShow();
                } else {
                    etPassword.setTextColor(getResources().getColor(R.color.common_text_3));
                    rlPasswordInput.setBackground(getResources().getDrawable(R.drawable.shape_login_phone_bg));

                    if (edtSmsCode.getText().length() == 6) {
                        btnForgetPassword.setEnabled(true);
                        btnForgetPassword.setTextColor(getColor(R.color.color_orange_cf));
                        btnForgetPassword.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));
                    }
                }
                // Same guard as in the code watcher: an empty password passes the else branch, so
                // submit is disabled again here.
                if (charSequence.toString().length() == 0) {
                    initViewShow();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Auto-fill accepts only six-character codes from messages whose sender and body match the
        // values below.
        CodeConfig config = new CodeConfig.Builder()
                .codeLength(6)//验证码长度
                .smsFromStart(10692)//短信号码来源起始值
                .smsBodyStartWith("【Topp交互平台】")//短信内容起始值
                .smsBodyContains("验证码")//短信内容包含值
                .build();

        AuthCode
                .getInstance()
                .with(context).
                config(config).
                into(edtSmsCode);

    }

    /**
     * Disables submit and applies the inactive background; the text colour matches the enabled
     * state, so only the background marks the difference.
     */
    private void initViewShow() {
        btnForgetPassword.setEnabled(false);
        btnForgetPassword.setTextColor(getColor(R.color.color_orange_cf));
        btnForgetPassword.setBackground(getDrawable(R.mipmap.icon_user_info_save));
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Handles the result of sending the SMS code. over_limit shows a dialog; other failures
        // show the server message. Any failure resets the countdown.
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_MESSAGE, ReturnResult2.class).observe(this, result -> {
            if (result != null) {
                if (result.isSuccess()) {
                    edtSmsCode.requestFocus();
                } else {
                    //进行错误处理；
                    if (result.getCode().equals("over_limit")) {
                        edtSmsCode.requestFocus();
                        showErrorSingleDialog("错误次数过多或验证码过期，请稍后重试", "确定");

                        countDownTextView.reset();
                    } else {
                        ToastUtil.errorShortToast(result.getMessage());
                        countDownTextView.reset();
                        edtSmsCode.requestFocus();
                    }

                }
            }
        });

        // Second step: only a successful code check triggers the reset request. The code and
        // password are the values taken on click, not re-read from the fields at this point.
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_FORGET_PASSWORD_VERIFI_CODE, ReturnResult2.class).observe(this, result -> {
            if (result != null) {
                if (result.isSuccess()) {
                    mViewModel.resettingPassword(phone,
                            smsCode,
                            newPassword,
                            inviterId,
                            DeviceIdUtil.getDeviceId(context));
                } else {
                    //进行错误处理；
                    if (result.getCode().equals("code_invalid")) {
                        showErrorSingleDialog("验证码错误，请重新输入", "确定");
                    } else {
                        ToastUtil.successShortToast(result.getMessage());
                    }

                }
            }
        });

        // Final step: on success the returned LoginSuccessEntity is stored through AppUtils, the
        // push registration id is bound and MainActivity is started; this observer does not call
        // finish itself.
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_RESET_PASSWORD, ReturnResult.class).observe(this, result -> {
            if (result != null) {
                if (result.isSuccess()) {
                    AppUtils.loginSuccess(context, (LoginSuccessEntity) result.getData());
                    mViewModel.BindAurora(JPushInterface.getRegistrationID(context));
                    ToastUtil.successShortToast(result.getMessage());
                    startActivity(new Intent(context, MainActivity.class));
                } else {
                    //进行错误处理；
                    if (result.getCode().equals("verification_code_invalid")) {
                        showErrorSingleDialog(result.getMessage(), "确定");
                    } else {
                        ToastUtil.errorShortToast(result.getMessage());
                    }
                }
            }
        });
    }

    /**
     * One-button dialog whose button only dismisses it and does not touch the form.
     */
    private void showErrorSingleDialog(String message, String yesMessage) {

        FamilyDialog4 customDialog4 = new FamilyDialog4(context);
        customDialog4.setMessage(message);
        customDialog4.setYesOnClickListener(yesMessage, new FamilyDialog4.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                customDialog4.dismiss();
            }
        });
        customDialog4.show();
    }

    /**
     * Two-button dialog: the no button only dismisses it, while the yes button dismisses it and
     * also closes this screen.
     */
    private void showErrorDouableButtonDialog(String title, String message, String noMessage,
                                              String yesMessage) {
        DoubleButtonDialog doubleButtonDialog = new DoubleButtonDialog(context);
        doubleButtonDialog.setTitle(title);
        doubleButtonDialog.setMessage(message);

        doubleButtonDialog.setNoOnClickListener(noMessage,
                new DoubleButtonDialog.onNoClickListener() {
                    @Override
                    public void onNoClick() {
                        doubleButtonDialog.dismiss();
                    }
    });
        doubleButtonDialog.setYesOnClickListener(yesMessage,
                new DoubleButtonDialog.onYesOnClickListener() {
                    @Override
                    public void onYesClick() {
                        doubleButtonDialog.dismiss();
                        finish();
                    }
                });
        doubleButtonDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password_v2;
    }

    @OnClick(R.id.btn_forgetPassword)
    public void onViewClicked() {
        // Stored before the password check, so even a rejected tap updates smsCode.
        smsCode = edtSmsCode.getText().toString().trim();
        String s = etPassword.getText().toString().trim();
        if (!PasswordUtils.isPassword(context, s)) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText("密码需要6-12位，至少含字母、数字、字符的任意两种");

            return;
        }

        newPassword = s;
        mViewModel.forgetPasswordVerifyCode(phone, smsCode, DeviceIdUtil.getDeviceId(context));
    }
}
