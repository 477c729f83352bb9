/*
 * Runs a phone-and-password login screen that also offers WeChat, QQ and Alipay sign-in. Text
 * watchers and the agreement checkbox switch the login button between enabled and disabled, and
 * the click handler checks the input before asking the view model to log in. Results come back
 * through event subscriptions registered in dataObserver. A non-empty token saves the session,
 * binds the push registration ID and closes the screen, while an empty token from a third-party
 * login sends the user to phone binding. Alipay takes two steps: the server sign is fetched first,
 * then the SDK authorisation runs on a worker thread and hands its result to mHandler.
 */
package com.mimenia.network.loginRegisterPart;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alipay.sdk.app.AuthTask;
import com.fm.openinstall.OpenInstall;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.WebViewActivity;
import com.mimenia.network.alipay.AlipayAuthSignEntity;
import com.mimenia.network.alipay.AuthResult;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity;
import com.mimenia.network.utils.AppUtils;
import com.mimenia.network.utils.DeviceIdUtil;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.LogUtil;
import com.mimenia.network.utils.PhoneNumUtils;
import com.mimenia.network.utils.QMUITouchableSpan;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.DoubleButtonDialog;
import com.mimenia.network.view.SingleButtonDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.Map;

public class PasswordLoginActivity extends AbsLifecycleActivity<LoginRegisterViewModel> {

    private WeakReference<PasswordLoginActivity> weakReference;
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_wechat_login)
    AppCompatImageView btnWechatLogin;
    @BindView(R.id.btn_qq_login)
    AppCompatImageView btnQqLogin;
    @BindView(R.id.tvForgetPassword)
    TextView tvForgetPassword;
    @BindView(R.id.ll_phone_input)
    LinearLayout llPhoneInput;
    @BindView(R.id.rl_password_input)
    RelativeLayout rlPasswordInput;
    @BindView(R.id.btn_alipay_login)
    AppCompatImageView btnAlipayLogin;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_register_protocol)
    TextView tvRegisterProtocol;

    /**
     * Colours for the agreement links, filled in by initViewShow; normal and pressed use the same
     * values, so the links look the same while touched.
     */
    private int highlightTextNormalColor;
    private int highlightTextPressedColor;
    private int highlightBgNormalColor;
    private int highlightBgPressedColor;
    private Context context = this;
    @BindView(R.id.tvMessageLogin)
    TextView tvMessageLogin;
    /**
     * Holds the WeChat openid captured in authListener so the WeChat login observer can pass it to
     * the phone-binding screen; it stays null until a WeChat authorisation completes.
     */
    private String openId;
    /**
     * Sent as the inviterId extra to the binding screen; nothing in this class assigns it, so the
     * extra is an empty string.
     */
    private String inviterId = "";

    /**
     * The what-code that tags Alipay authorisation results posted from the worker thread to
     * mHandler.
     */
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Request code matched in onRequestPermissionsResult to resume the support call after the
     * CALL_PHONE prompt.
     */
    private static final int PERMISSION_REQUEST_CALL_PHONE = 1000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_login;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener((View v)-> {
            finish();
        });
        // initViewShow must run here so the button starts disabled and the highlight colours exist
        // before generateSp builds the spans that copy them.
        initViewShow();
        initListener();
    }

    private void initListener() {
        // Rechecks all three login conditions on every toggle: a non-empty trimmed phone, a
        // non-empty trimmed password and a checked box. Unchecking always disables the button
        // whatever the fields hold, and only the enabled flag and background differ between
        // branches.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String phone = etPhone.getText().toString().trim();
                String verification = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verification) || !isChecked) {
                    btnLogin.setEnabled(false);
                    btnLogin.setTextColor(getColor(R.color.color_orange_cf));
                    btnLogin.setBackground(getDrawable(R.mipmap.icon_user_info_save));
                } else {
                    btnLogin.setEnabled(true);
                    btnLogin.setTextColor(getColor(R.color.color_orange_cf));
                    btnLogin.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));
                }
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the error line and resets the phone field from the red look set
                // by the login click back to normal colours.
                tvError.setVisibility(View.GONE);
                etPhone.setTextColor(getResources().getColor(R.color.common_text_3));
                llPhoneInput.setBackground(getResources().getDrawable(R.drawable.shape_login_phone_bg));
                String verification = etPassword.getText().toString().trim();
                // Uses the new text s untrimmed, so a phone of only spaces counts as non-empty
                // here; the click handler then trims it and shows the enter-phone-or-password
                // toast.
                if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(verification) || !checkbox.isChecked()) {
                    btnLogin.setEnabled(false);
                    btnLogin.setTextColor(getColor(R.color.color_orange_cf));
                    btnLogin.setBackground(getDrawable(R.mipmap.icon_user_info_save));
                } else {
                    btnLogin.setEnabled(true);
                    btnLogin.setTextColor(getColor(R.color.color_orange_cf));
                    btnLogin.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));
                }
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
                tvError.setVisibility(View.GONE);
                // The button state is recomputed only when the password is empty or at least six
                // characters long. For lengths one to five it keeps its previous state, so
                // deleting from "abcdef" to "abcde" leaves it enabled.
                if (s.toString().length() >= 6 || s.toString().length() == 0) {
                    etPassword.setTextColor(getResources().getColor(R.color.common_text_3));
                    rlPasswordInput.setBackground(getResources().getDrawable(R.drawable.shape_login_phone_bg));
                    if (TextUtils.isEmpty(etPhone.getText().toString().trim()) || !checkbox.isChecked()) {
                        btnLogin.setEnabled(false);
                        btnLogin.setTextColor(getColor(R.color.color_orange_cf));
                        btnLogin.setBackground(getDrawable(R.mipmap.icon_user_info_save));
                    } else {
                        btnLogin.setEnabled(true);
                        btnLogin.setTextColor(getColor(R.color.color_orange_cf));
                        btnLogin.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));
                    }
                }

                // Clearing the password fully sets the button back to disabled and rebuilds the
                // agreement text, overriding the branch above.
                if (s.toString().length() == 0) {
                    initViewShow();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Puts the button in its disabled look and builds the clickable agreement line; the four
     * highlight colours must be set before generateSp because each span takes them at
     * construction.
     */
    private void initViewShow() {
        btnLogin.setEnabled(false);
        btnLogin.setTextColor(getColor(R.color.color_orange_cf));
        btnLogin.setBackground(getDrawable(R.mipmap.icon_user_info_save));
        highlightTextNormalColor = ContextCompat.getColor(context, R.color.btn_guide_blue);
        highlightTextPressedColor = ContextCompat.getColor(context, R.color.btn_guide_blue);
        highlightBgNormalColor = ContextCompat.getColor(context, R.color.color_transparent);
        highlightBgPressedColor = ContextCompat.getColor(context, R.color.color_transparent);
        // Without LinkMovementMethod the TextView would not pass touches to the spans, and the
        // agreement links would not open.
        tvRegisterProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvRegisterProtocol.setText(generateSp("我已阅读并同意《用户服务协议》和《隐私政策》"));
    }

    /**
     * Returns the text with a touchable span over every occurrence of each bracketed title; each
     * span opens WebViewActivity with a "type" extra naming the document to show.
     */
    private SpannableString generateSp(String text) {
        SpannableString sp = new SpannableString(text);
        int start = 0;
        int end;
        // In the fixed text the service-agreement title starts at index 7 and is 8 characters
        // long, so its span covers 7 to 15; setting start to end moves the next search past the
        // match, so the loop ends.
        while ((start = text.indexOf("《用户服务协议》", start)) > -1) {
            end = start + "《用户服务协议》".length();
            QMUITouchableSpan clickableSpan1 = new QMUITouchableSpan(highlightTextNormalColor, highlightTextPressedColor,
                    highlightBgNormalColor, highlightBgPressedColor) {
                @Override
                public void onSpanClick(View widget) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("type", "user_agreement");
                    startActivity(intent);
                }
            };
            clickableSpan1.setIsNeedUnderline(false);
            sp.setSpan(clickableSpan1, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            start = end;
        }
        // end is reset because the first loop left it at 15. The second loop swaps roles: end is
        // the match index and start its exclusive end, so the privacy title at 16, 6 characters
        // long, gets the span 16 to 22, the end of the text.
        end = 0;
        while ((end = text.indexOf("《隐私政策》", end)) > -1) {
            start = end + "《隐私政策》".length();
            QMUITouchableSpan clickableSpan2 = new QMUITouchableSpan(highlightTextNormalColor, highlightTextPressedColor,
                    highlightBgNormalColor, highlightBgPressedColor) {
                @Override
                public void onSpanClick(View widget) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("type", "privacy_policy");
                    startActivity(intent);
                }
            };
            clickableSpan2.setIsNeedUnderline(false);
            sp.setSpan(clickableSpan2, end, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            end = start;
        }
        return sp;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * 友盟第三方登录回调接口
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            LogUtil.d("login sucess: ", platform.toString() + data.toString());

            // QQ sends only the access token, and the openId for binding comes later from the
            // server response. WeChat sends both openid and token and keeps the openid in a field
            // for the binding screen.
            if (platform == SHARE_MEDIA.QQ) {
                String accessToken = data.get("accessToken");
                mViewModel.gotoLoginByQQ2(accessToken);
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                String accessToken = data.get("accessToken");
                openId = data.get("openid");
                mViewModel.gotoLoginByWechat2(openId, accessToken);
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    //第三方登录
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so it can process the platform's response and
        // report it to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    String resultCode = authResult.getResultCode();

                    // resultStatus 为“9000”且 resultCode 为“200”时视为授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
                        // Any other status or code is dropped here and the user gets no feedback.
                        String authCode = authResult.getAuthCode();
                        LogUtil.d("alipay", authCode);
                        mViewModel.gotoLoginByAlipay2(authCode);

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Handles every button on the screen. WeChat and QQ start SDK authorisation that is answered
     * in authListener. Alipay first asks the server for a sign, which is handled in dataObserver.
     * The message-login link just closes this screen.
     */
    @OnClick({R.id.btn_wechat_login, R.id.btn_qq_login, R.id.btn_alipay_login, R.id.tvMessageLogin, R.id.btn_login, R.id.tvForgetPassword})
    public void onViewClicked(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.btn_wechat_login:
                UMShareAPI.get(this).getPlatformInfo(PasswordLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.btn_qq_login:
                UMShareAPI.get(this).getPlatformInfo(PasswordLoginActivity.this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.btn_alipay_login:
                mViewModel.getAlipayAuthSign2();
                break;
            case R.id.btn_login:
                String phone = etPhone.getText().toString().trim();
                String verification = etPassword.getText().toString().trim();
                // Checks run in order and stop at the first failure: length, then number format,
                // then agreement. A 10-digit entry such as "1381234567" only turns the phone field
                // red with no text, while an 11-digit number that fails PhoneNumUtils.isPhone
                // shows the error line.
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verification)) {
                    if (phone.length() != 11) {
                        etPhone.setTextColor(getResources().getColor(R.color.common_text_red));
                        llPhoneInput.setBackground(getResources().getDrawable(R.drawable.shape_login_phone_inputing_bg));
                        return;
                    }
                    if (!PhoneNumUtils.isPhone(this, phone)) {
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText("手机号错误，请重新填写");
                        return;
                    }
                    if (!checkbox.isChecked()) {
                        IToast.show("请先仔细阅读并同意用户协议和隐私政策");
                        return;
                    }
                    // The device ID is sent together with the trimmed phone and password.
                    mViewModel.gotoLoginByPassword(phone, verification, DeviceIdUtil.getDeviceId(context));

                } else {
                    ToastUtil.errorShortToast("请输入手机号或密码");
                }
                break;
            case R.id.tvForgetPassword:
                // Forgot-password needs the same valid 11-digit phone as login and passes it to
                // the reset screen as the "phone" extra, so the user does not retype it.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim()) || etPhone.getText().toString().trim().length() != 11 || !PhoneNumUtils.isPhone(this, etPhone.getText().toString().trim())) {
                    IToast.show("请输入正确手机号");
                    return;
                }
                i = new Intent(context, ForgetPasswordV2Activity.class);
                i.putExtra("phone", etPhone.getText().toString().trim());
                startActivity(i);
                break;
            case R.id.tvMessageLogin:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a one-button error dialog whose button moves focus back to the phone field before
     * dismissing.
     */
    private void showErrorSingleDialog(String title, String message, String btnName) {
        SingleButtonDialog singleButtonDialog = new SingleButtonDialog(context);
        singleButtonDialog.setMessage(message);
        singleButtonDialog.setTitle(title);
        singleButtonDialog.setYesOnClickListener(btnName, () -> {
            etPhone.requestFocus();
            singleButtonDialog.dismiss();
        });
        singleButtonDialog.show();
    }

    /**
     * Two-button dialog whose confirm button opens the password reset screen without a phone
     * extra, unlike the forgot-password link.
     */
    private void showRePasswordDouableButtonDialog(String title, String message, String noBtnName, String yesBtnName) {
        DoubleButtonDialog doubleButtonDialog = new DoubleButtonDialog(context);
        doubleButtonDialog.setTitle(title);
        doubleButtonDialog.setMessage(message);
        doubleButtonDialog.setNoOnClickListener(noBtnName, new DoubleButtonDialog.onNoClickListener() {
            @Override
            public void onNoClick() {
                doubleButtonDialog.dismiss();
            }
        });
        doubleButtonDialog.setYesOnClickListener(yesBtnName, new DoubleButtonDialog.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                doubleButtonDialog.dismiss();
                startActivity(new Intent(context, ForgetPasswordV2Activity.class));
            }
        });
        doubleButtonDialog.show();
    }

    /**
     * Shown for the "user_disable" code. The confirm button dials support, asking for CALL_PHONE
     * first if it is not granted, and onRequestPermissionsResult then finishes the call.
     */
    private void showErrorDouableButtonDialog(String title, String message, String noBtnName, String yesBtnName) {
        DoubleButtonDialog doubleButtonDialog = new DoubleButtonDialog(context);
        doubleButtonDialog.setTitle(title);
        doubleButtonDialog.setMessage(message);
        doubleButtonDialog.setNoOnClickListener(noBtnName, new DoubleButtonDialog.onNoClickListener() {
            @Override
            public void onNoClick() {
                doubleButtonDialog.dismiss();
            }
        });
        doubleButtonDialog.setYesOnClickListener(yesBtnName, new DoubleButtonDialog.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                doubleButtonDialog.dismiss();
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(PasswordLoginActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CALL_PHONE);
                } else {
                    callPhone();
                }
            }
        });
        doubleButtonDialog.show();
    }

    private void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "400-000-0000");
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults, which Android returns when the prompt is interrupted, counts as a
        // refusal and shows the denial toast.
        if (requestCode == PERMISSION_REQUEST_CALL_PHONE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            } else {
                ToastUtil.errorShortToast("您已拒绝拨打电话权限");
            }
        }
        // Passed on to the base class for every request code, this one included.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_GET_ALIPAY_AUTH_SIGN_2, ReturnResult.class).observe(this, returnResult -> {
            // A failed sign request is ignored with no feedback; on success the server's sign
            // string drives the Alipay SDK.
            if (returnResult != null && returnResult.isSuccess()) {
                AlipayAuthSignEntity entity = (AlipayAuthSignEntity) returnResult.getData();
                String sign = entity.getSign();
                // authV2 waits for the user to finish in Alipay, so it runs on a new thread and
                // posts the result map to mHandler instead of calling the view model from this
                // thread.
                Runnable authRunnable = new Runnable() {

                    @Override
                    public void run() {
                        //构造AuthTask 对象
                        LogUtil.d("alipay", sign);
                        AuthTask authTask = new AuthTask(PasswordLoginActivity.this);
                        //调用授权接口，获取授权结果
                        Map<String, String> result = authTask.authV2(sign, true);
                        Message msg = new Message();
                        msg.what = SDK_AUTH_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 在子线程中调用授权接口
                Thread authThread = new Thread(authRunnable);
                authThread.start();
            }
        });

        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_BY_ALIPAY_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult != null) {
                if (returnResult.isSuccess()) {
                    // An empty token means the Alipay account has no linked phone. The user goes
                    // to BindPhoneV2Activity with the alipayId, an install registration is
                    // reported, and this screen stays open underneath.
                    if (returnResult.getData() instanceof LoginSuccessEntity) {
                        if (!((LoginSuccessEntity) returnResult.getData()).getToken().equals("")) {
                            AppUtils.loginSuccess(context, (LoginSuccessEntity) returnResult.getData());//保存本地信息
                            mViewModel.BindAurora(JPushInterface.getRegistrationID(context));
                            ToastUtil.successShortToast(returnResult.getMessage());
                            finish();
                        } else {
                            Intent intent = new Intent(this, BindPhoneV2Activity.class);
                            intent.putExtra("alipayId", ((LoginSuccessEntity) returnResult.getData()).getAlipayId());
                            intent.putExtra("inviterId", inviterId);
                            intent.putExtra("loginType", "alipay");
                            startActivity(intent);
                            OpenInstall.reportRegister();
                        }
                    }
                }else {
                    // The "user_disable" code gets the blocked-account dialog with a call-support
                    // option; every other failure shows the server message as a toast.
                    if (returnResult.getCode().equals("user_disable")){
                        showErrorDouableButtonDialog("账号已封禁",returnResult.getMessage(),"取消","致电客服");
                    }else {
                        ToastUtil.errorShortToast(returnResult.getMessage());
                    }
                }
            }
        });

        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_PASSWORD, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult != null) {
                if (returnResult.isSuccess()) {
                    // Unlike the third-party observers, success here casts getData directly with
                    // no type or token check before saving the session, binding push and closing.
                    AppUtils.loginSuccess(context, (LoginSuccessEntity) returnResult.getData());//保存本地信息
                    mViewModel.BindAurora(JPushInterface.getRegistrationID(context));
                    ToastUtil.successShortToast(returnResult.getMessage());
                    finish();
                } else {
                    // Too many attempts and a wrong password show the same inline message,
                    // "user_disable" opens the dialog, and any other failure code shows nothing.
                    if (returnResult.getCode().equals("password_over_limit")) {
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText("账号或密码错误");
                    } else if(returnResult.getCode().equals("user_disable")){
                        showErrorDouableButtonDialog("账号已封禁",returnResult.getMessage(),"取消","致电客服");
                    }else if (returnResult.getCode().equals("user_password_error")){
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText("账号或密码错误");
                    }
                }
            }
        });

        // Same flow as Alipay, except the binding screen gets the openId from the server response
        // and loginType "QQ".
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_BY_QQ_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult != null) {
                if (returnResult.isSuccess()) {
                    if (returnResult.getData() instanceof LoginSuccessEntity) {
                        if (!((LoginSuccessEntity) returnResult.getData()).getToken().equals("")) {
                            AppUtils.loginSuccess(context, (LoginSuccessEntity) returnResult.getData());//保存本地信息
                            mViewModel.BindAurora(JPushInterface.getRegistrationID(context));
                            ToastUtil.successShortToast(returnResult.getMessage());
                            finish();
                        } else {
                            Intent intent = new Intent(this, BindPhoneV2Activity.class);
                            intent.putExtra("openId", ((LoginSuccessEntity) returnResult.getData()).getOpenId());
                            intent.putExtra("inviterId", inviterId);
                            intent.putExtra("loginType", "QQ");
                            startActivity(intent);
                            OpenInstall.reportRegister();
                        }
                    }
                }else {
                    if (returnResult.getCode().equals("user_disable")){
                        showErrorDouableButtonDialog("账号已封禁",returnResult.getMessage(),"取消","致电客服");
                    }else {
                        ToastUtil.errorShortToast(returnResult.getMessage());
                    }
                }
            }
        });

        // Same flow again, but the openId comes from the field set in authListener rather than
        // from the response, so it relies on WeChat's onComplete having run in this activity
        // instance.
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_BY_WECHAT_2, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult != null) {
                if (returnResult.isSuccess()) {
                    if (returnResult.getData() instanceof LoginSuccessEntity) {
                        if (!((LoginSuccessEntity) returnResult.getData()).getToken().equals("")) {
                            AppUtils.loginSuccess(context, (LoginSuccessEntity) returnResult.getData());//保存本地信息
                            mViewModel.BindAurora(JPushInterface.getRegistrationID(context));
                            ToastUtil.successShortToast(returnResult.getMessage());
                            finish();
                        } else {
                            Intent intent = new Intent(this, BindPhoneV2Activity.class);
                            intent.putExtra("openId", openId);
                            intent.putExtra("inviterId", inviterId);
                            intent.putExtra("loginType", "wechat");
                            startActivity(intent);
                            OpenInstall.reportRegister();
                        }
                    }
                }else {
                    if (returnResult.getCode().equals("user_disable")){
                        showErrorDouableButtonDialog("账号已封禁",returnResult.getMessage(),"取消","致电客服");
                    }else {
                        ToastUtil.errorShortToast(returnResult.getMessage());
                    }
                }
            }
        });
    }
}
