/*
 * Runs a login screen where the user signs in with a phone number and SMS code, or with QQ or
 * WeChat. initViews styles the agreement text and jumps straight to MainActivity when a stored
 * user id exists. It also fills inviterId from OpenInstall install or wake-up data. Taps reach
 * onViewClicked through the view binding, which checks the agreement checkbox, validates input and
 * calls the view model. Results return through the subscribers set up in dataObserver, which
 * complete the login, show an error or open BindPhoneActivity. The openId and inviterId fields
 * carry values from earlier callbacks into those later handlers.
 */
package com.mimenia.network.loginRegisterPart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.WebViewActivity;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity;
import com.mimenia.network.loginRegisterPart.entity.OpenInstallDataEntity;
import com.mimenia.network.utils.AppUtils;
import com.mimenia.network.utils.DeviceIdUtil;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.PhoneNumUtils;
import com.mimenia.network.utils.QMUITouchableSpan;
import com.mimenia.network.utils.SharedPreferencesUtils;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.CountDownTextView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.Map;

import top.androidman.SuperButton;

/**
 * The view fields below have no annotations; MessageLoginActivity_ViewBinding assigns them
 * directly when ButterKnife.bind runs in onCreate.
 */
public class MessageLoginActivity extends AbsLifecycleActivity<LoginRegisterViewModel> {


    EasyTitleBar titleBar;
    ClearEditText etPhone;
    AppCompatTextView tvLoginErrorTip;
    AppCompatEditText edtSmsCode;
    CountDownTextView countDownTextView;
    SuperButton btnLogin;
    TextView tvPasswordLogin;
    AppCompatImageView btnWechatLogin;
    AppCompatImageView btnQqLogin;
    TextView tvRegisterProtocol;
    RelativeLayout rlSmsVerCode;
    TextView tvRegisterTips;
    CheckBox checkbox;
    /**
     * phoneNo and smsCode are re-read from the inputs on each send or login tap, so they only hold
     * the last values submitted.
     */
    private String phoneNo;
    private String smsCode;
    /**
     * Set in authListener when WeChat authorization completes and read later by the WeChat result
     * subscriber. The QQ path takes its openId from the server response instead.
     */
    private String openId;
    private Context context = this;
    /**
     * These four colors are passed to every QMUITouchableSpan that generateSp creates, so
     * initViews must assign them before it calls generateSp.
     */
    private int highlightTextNormalColor;
    private int highlightTextPressedColor;
    private int highlightBgNormalColor;
    private int highlightBgPressedColor;
    private WeakReference<MessageLoginActivity> weakReference;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_message;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up MessageLoginActivity_ViewBinding, which fills the view fields and routes clicks
        // on the four buttons to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        //设置部分文字颜色


        highlightTextNormalColor = ContextCompat.getColor(this, R.color.btn_color_blue);
        // Normal and pressed states use the same color resources, so the agreement links look the
        // same while pressed.
        highlightTextPressedColor = ContextCompat.getColor(this, R.color.btn_color_blue);
        highlightBgNormalColor = ContextCompat.getColor(this, R.color.color_transparent);
        highlightBgPressedColor = ContextCompat.getColor(this, R.color.color_transparent);
        // Lets the TextView pass touches to the spans that generateSp attaches, so the agreement
        // links respond to taps.
        tvRegisterProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvRegisterProtocol.setText(generateSp(getResources().getString(R.string.agreement_and_policy)));
        initListener();

        //已登录则直接进入主页
        if (!TextUtils.isEmpty(AppUtils.getFromSharedPreferences(context, "Login_File", "Login_Userid")))
        {
            // There is no return after finish(), so the OpenInstall calls and checkbox setup below
            // still run in this case.
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }

        // Reads wake-up data from the launching intent; onNewIntent repeats this for intents
        // delivered to an already running instance.
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);


            //openinstall上报安装数据回调接口
            OpenInstall.getInstall(new AppInstallAdapter() {
                @Override
                public void onInstall(AppData appData) {
                    Log.d("OpenInstall", "getInstall : installData = " + appData.toString());
                    String channelCode = appData.getChannel();
                    String bindData = appData.getData();
                    // Bind data is JSON whose id becomes inviterId. The wake-up adapter writes the
                    // same field, so whichever callback runs last wins.
                    if (!TextUtils.isEmpty(bindData))
                    {
                        OpenInstallDataEntity entity = new Gson().fromJson(bindData, OpenInstallDataEntity.class);
                        inviterId = entity.getId();
                    }
                }

                @Override
                public void onInstallFinish(AppData appData, com.fm.openinstall.model.Error error)
                {
                    super.onInstallFinish(appData, error);
                }
            });



        // The flag is "1" once a login was attempted with the box checked (see onViewClicked), so
        // the box starts checked on later visits.
        if(SharedPreferencesUtils.getFromSharedPreferences(context, "login_file_agree", "agree_user_agreement").equals("1"))
        {
            checkbox.setChecked(true);

        }else
        {
            checkbox.setChecked(false);
        }



    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wakeUpAdapter = null;
    }

    private void initListener() {

        // The countdown starts and a code is requested only for a non-empty number that passes
        // PhoneNumUtils.isPhone; otherwise the countdown is reset and the error tip shown.
        countDownTextView.setOnClickListener(v -> { //发送短信验证码
            phoneNo = etPhone.getText().toString().trim();
            //判断手机号码是否是手机号码格式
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

        //修改手机号码时，取消错误提示
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit hides the error tip; INVISIBLE keeps its layout space, so the form does
                // not shift.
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
                // Same as for the phone field: typing in the code field hides the error tip.
                tvLoginErrorTip.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * Attaches a tappable span to every occurrence of the two bracketed agreement markers. Each
     * span opens WebViewActivity with type "user_agreement" or "privacy_policy".
     */
    private SpannableString generateSp(String text) {
        SpannableString sp = new SpannableString(text);

        int userAgreementStart = 0;
        while (true) {
            userAgreementStart = text.indexOf("《用户协议》", userAgreementStart);
            // The marker is 6 chars long. A match at index 2 gives the span [2, 8). When indexOf
            // returns -1, this end value is never used because the loop breaks.
            int userAgreementEnd = userAgreementStart + "《用户协议》".length();
            if (userAgreementStart > -1) {
                QMUITouchableSpan userAgreementSpan = new QMUITouchableSpan(highlightTextNormalColor, highlightTextPressedColor, highlightBgNormalColor, highlightBgPressedColor) {
                    @Override
                    public void onSpanClick(View widget) {
                        Intent intent = new Intent(MessageLoginActivity.this.context, WebViewActivity.class);
                        intent.putExtra("type", "user_agreement");
                        startActivity(intent);
                    }
                };
                userAgreementSpan.setIsNeedUnderline(false);
                // INCLUSIVE_EXCLUSIVE only matters if the text were edited; it is fixed here.
                sp.setSpan(userAgreementSpan, userAgreementStart, userAgreementEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Resuming the search after the match moves on to the next occurrence; restarting
                // at the same index would find the same match forever.
                userAgreementStart = userAgreementEnd;
            } else {
                break;
            }
        }

        int privacyAgreementStart = 0;
        while (true) {
            privacyAgreementStart = text.indexOf("《隐私政策》", privacyAgreementStart);
            int privacyAgreementEnd = privacyAgreementStart + "《隐私政策》".length();
            if (privacyAgreementStart > -1) {
                QMUITouchableSpan privacySpan = new QMUITouchableSpan(highlightTextNormalColor, highlightTextPressedColor, highlightBgNormalColor, highlightBgPressedColor) {
                    @Override
                    public void onSpanClick(View widget) {
                        Intent intent = new Intent(MessageLoginActivity.this.context, WebViewActivity.class);
                        intent.putExtra("type", "privacy_policy");
                        startActivity(intent);
                    }
                };
                privacySpan.setIsNeedUnderline(false);
                sp.setSpan(privacySpan, privacyAgreementStart, privacyAgreementEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                privacyAgreementStart = privacyAgreementEnd;
            } else {
                break;
            }
        }


        return sp;
    }

    /**
     * Called for the four views whose click listeners the view binding sets, and dispatched by
     * view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                //使用验证码登录

                if (!checkbox.isChecked())
                {
                    ToastUtil.errorShortToast("请先仔细阅读并同意用户协议和隐私政策");
                    return;
                }
                SharedPreferencesUtils.save2SharedPreferences(context,"login_file_agree","agree_user_agreement","1");

                phoneNo = etPhone.getText().toString().trim();
                smsCode = edtSmsCode.getText().toString().trim();
                // Checks run in order: phone format, then a code of exactly 6 chars. The first
                // failure shows its message and stops.
                if (!PhoneNumUtils.isPhone(context, phoneNo)) {
                    tvLoginErrorTip.setText(getResources().getString(R.string.phone_style_error));
                    tvLoginErrorTip.setVisibility(View.VISIBLE);
                    return;
                }
                if (smsCode.length() != 6) {
                    tvLoginErrorTip.setText("请输入正确位数的短信验证码");
                    tvLoginErrorTip.setVisibility(View.VISIBLE);
                    return;
                }
                if (PhoneNumUtils.isPhone(context, phoneNo)) {
                    // inviterId is "" unless OpenInstall supplied bind data. The answer arrives on
                    // the EVENT_KEY_LOGIN_PHONE subscriber.
                    mViewModel.gotoLoginRegister(phoneNo, smsCode, inviterId, DeviceIdUtil.getDeviceId(context));
                }
                break;

            case R.id.btn_qq_login:

                if (!checkbox.isChecked())
                {
                    ToastUtil.errorShortToast("请先仔细阅读并同意用户协议和隐私政策");
                    return;
                }
                SharedPreferencesUtils.save2SharedPreferences(context,"login_file_agree","agree_user_agreement","1");

                // The result is delivered to authListener; onActivityResult forwards the auth
                // screen's result to UMShareAPI for this.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.btn_wechat_login:

                if (!checkbox.isChecked())
                {
                    ToastUtil.errorShortToast("请先仔细阅读并同意用户协议和隐私政策");
                    return;
                }
                SharedPreferencesUtils.save2SharedPreferences(context,"login_file_agree","agree_user_agreement","1");

                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.tvPasswordLogin: //使用密碼登录
                // This screen is not finished, so back returns here from the password login.
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }

    /**
     * On success, QQ sends only its access token, while WeChat also sends the openid and saves it
     * in openId for the bind-phone handoff.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtil.d("login sucess: ", platform.toString() + data.toString());
            if (platform == SHARE_MEDIA.QQ) {
                String accessToken = data.get("accessToken");
                mViewModel.gotoLoginByQQ(accessToken);
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                String accessToken = data.get("accessToken");
                openId = data.get("openid");
                mViewModel.gotoLoginByWechat(openId, accessToken);
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Shows a failure toast with the throwable's message.
            Toast.makeText(context, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(context, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the auth screen's result to UMShareAPI so it can call authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void dataObserver() { //开启发送短信验证码服务成功
        // Any non-null reply shows its message and moves focus to the code field; isSuccess is not
        // checked here.
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_MESSAGE, ReturnResult2.class)
                .observe(this, returnResult -> {
                    if (returnResult != null) {
                        ToastUtil.successShortToast(returnResult.getMessage());
                        edtSmsCode.requestFocus();

                    }
                });


        //短信快捷登录
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_PHONE, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult != null) {
                        if (returnResult.isSuccess()) {
                            LoginSuccessEntity data = (LoginSuccessEntity) returnResult.getData();

                            // Stores the login data, binds the JPush registration id, shows a
                            // toast and finishes. Code after finish() still runs, so
                            // reportRegister is sent as well.
                            AppUtils.loginSuccess(context, data);

                            //绑定极光推送
                            mViewModel.BindAurora(JPushInterface.getRegistrationID(context));

                            ToastUtil.successShortToast(returnResult.getMessage());
                            finish();

                            OpenInstall.reportRegister();


                        } else {
                            //验证码登录失败
                            tvLoginErrorTip.setText(returnResult.getMessage());
                            tvLoginErrorTip.setVisibility(View.VISIBLE);
                        }
                    }
                });



        //QQ登录返回结果
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_BY_QQ, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult != null) {
                        if (returnResult.isSuccess()) {
                            if (returnResult.getData() instanceof LoginSuccessEntity) {
                                // An empty token sends the user to BindPhoneActivity with the
                                // response's openId, inviterId and loginType "QQ", and this screen
                                // stays open.
                                if (!((LoginSuccessEntity) returnResult.getData()).getToken().equals("")) {
                                    AppUtils.loginSuccess(context, (LoginSuccessEntity) returnResult.getData());
                                    //绑定极光推送
                                    mViewModel.BindAurora(JPushInterface.getRegistrationID(context));
                                    ToastUtil.successShortToast(returnResult.getMessage());
                                    finish();
                                } else {
                                    Intent intent = new Intent(this, BindPhoneActivity.class);
                                    intent.putExtra("openId", ((LoginSuccessEntity) returnResult.getData()).getOpenId());
                                    intent.putExtra("inviterId", inviterId);
                                    intent.putExtra("loginType", "QQ");
                                    startActivity(intent);

                                    OpenInstall.reportRegister();
                                }
                            }

                        } else {
                            // Failures only show a toast; unlike SMS login, the error tip is left
                            // untouched.
                            ToastUtil.errorShortToast(returnResult.getMessage());
                        }
                    }
                });
        //微信登录返回信息
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_BY_WECHAT, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult != null) {
                        if (returnResult.isSuccess()) {

                            if (returnResult.getData() instanceof LoginSuccessEntity) {

                                if (!((LoginSuccessEntity) returnResult.getData()).getToken().equals("")) {
                                    AppUtils.loginSuccess(context, (LoginSuccessEntity) returnResult.getData());
                                    //绑定极光推送
                                    mViewModel.BindAurora(JPushInterface.getRegistrationID(context));
                                    ToastUtil.successShortToast(returnResult.getMessage());
                                    finish();
                                } else {
                                    Intent intent = new Intent(this, BindPhoneActivity.class);
                                    // Unlike QQ, the openId comes from the value saved in
                                    // authListener, not from the response.
                                    intent.putExtra("openId", openId);
                                    intent.putExtra("inviterId", inviterId);
                                    intent.putExtra("loginType", "wechat");
                                    startActivity(intent);

                                    OpenInstall.reportRegister();

                                }
                            }

                        } else {
                            ToastUtil.errorShortToast(returnResult.getMessage());
                        }
                    }
                });

    }


    /**
     * Starts as "" so login and bind-phone calls get an empty inviter when no OpenInstall data
     * arrives.
     */
    private String inviterId ="";
    //openinstall
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            //获取渠道数据
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
            String channelCode = appData.getChannel();
            String bindData = appData.getData();
            // Same parsing as the install callback: non-empty bind data is JSON whose id
            // overwrites inviterId.
            if (!TextUtils.isEmpty(bindData)) {
                OpenInstallDataEntity openInstallDataEntity = new Gson().fromJson(bindData,OpenInstallDataEntity.class);
                inviterId = openInstallDataEntity.getId();
            }
        }
    };


}
