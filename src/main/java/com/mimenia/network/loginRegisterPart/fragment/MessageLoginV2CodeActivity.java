/*
 * Second step of SMS login. It reads the phone number from the launching intent, requests a code
 * at once and on each countdown tap, and fills the code in from an incoming SMS when one matches.
 * The login button is enabled only for an empty or 6-character entry. Tapping it saves the entered
 * code and sends a login request. dataObserver reacts to the login result and the send result: it
 * stores the session, shows error dialogs, or offers to register with the saved code. The inviter
 * id used by both login and register comes from OpenInstall install or wake-up data, parsed as
 * JSON.
 */
package com.mimenia.network.loginRegisterPart.fragment;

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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.loginRegisterPart.LoginRegisterRepository;
import com.mimenia.network.loginRegisterPart.LoginRegisterViewModel;
import com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity;
import com.mimenia.network.loginRegisterPart.entity.OpenInstallDataEntity;
import com.mimenia.network.utils.AppUtils;
import com.mimenia.network.utils.DeviceIdUtil;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.KeyBoardUtil;
import com.mimenia.network.utils.SharedPreferencesUtils;
import com.mimenia.network.view.CountDownTextView;
import com.mimenia.network.view.DoubleButtonDialog;
import com.mimenia.network.view.FamilyDialog4;

import java.lang.ref.WeakReference;

import tech.michaelx.authcode.AuthCode;
import tech.michaelx.authcode.CodeConfig;

/**
 * 短信验证码登录的界面
 */
public class MessageLoginV2CodeActivity extends AbsLifecycleActivity<LoginRegisterViewModel> {
    /**
     * Filled in onCreate by MessageLoginV2CodeActivity_ViewBinding and set to null again by its
     * unbind.
     */
    EasyTitleBar titleBar;
    TextView tvRegisterPhone;
    AppCompatEditText edtSmsCode;
    CountDownTextView countDownTextView;
    RelativeLayout rlSmsVerCode;
    Button btnLogin;

    /**
     * The activity itself, used wherever a Context is needed.
     */
    private Context context = this;
    String phone;
    /**
     * Assigned only in onViewClicked. The register dialog reuses it, so registration sends the
     * code that was last submitted for login.
     */
    private String smsCode;
    //邀请人标识
    private String inviterId = "";

    private int highlightTextNormalColor, highlightTextPressedColor;
    private int highlightBgNormalColor, highlightBgPressedColor;

    private WeakReference<MessageLoginV2CodeActivity> weakReference;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CALL_PHONE = 1000;
    //openInstall唤醒参数回调接口
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        // If the SDK returns bound data, it is parsed as JSON and its id is stored as inviterId;
        // empty data leaves inviterId as it was. The install callback below writes the same field,
        // so whichever callback delivers data last wins.
        @Override
        public void onWakeUp(AppData appData) {
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
            appData.getChannel();
            String bindData = appData.getData();
            if (!TextUtils.isEmpty(bindData)) {
                //拿好友的id
                Gson gson = new Gson();
                OpenInstallDataEntity openInstallDataEntity = gson.fromJson(bindData, OpenInstallDataEntity.class);
                inviterId = openInstallDataEntity.getId();
            }
        }
    };
    //openInstall点击唤醒页面回调接口
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Covers wake-up links that arrive at an instance that is already running, where initViews
        // does not run again.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);

        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        initViewShow();
        // If the extra is missing, phone is null. The label then reads "+86 null" and the watcher
        // never enables the login button, because it requires a non-empty phone.
        phone = getIntent().getStringExtra("phone");

        tvRegisterPhone.setText("验证码已通过短信发送至 +86 " + phone);

        // Brings the countdown back to its initial state before initListener starts it.
        countDownTextView.reset();
        initListener();

        // This check comes after initListener, so the first SMS request has already been sent when
        // an existing session redirects to MainActivity.
        if (!TextUtils.isEmpty(AppUtils.getFromSharedPreferences(context, "Login_File", "Login_Userid"))) {
            //判断是否已登录，若已登录，则跳过loginPage
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }

        //openInstall一键拉起唤醒
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);

        //openinstall 获取安装参数
        OpenInstall.getInstall(new AppInstallAdapter() {
            /**
             * 一键安装回调
             *
             * @param appData 数据模型自动解析
             */
            @Override
            public void onInstall(AppData appData) {
                //获取渠道数据
                Log.d("OpenInstall", "getInstall : installData = " + appData.toString());
                appData.getChannel();
                String bindData = appData.getData();
                // Same parsing as the wake-up adapter. Only non-empty install data changes
                // inviterId.
                boolean empty = TextUtils.isEmpty(bindData);
                if (!empty) {//绑定过好友
                    //拿好友的id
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

    /**
     * Focuses the code field, opens the keyboard, starts the countdown and sends the first SMS
     * request. The countdown click listener repeats the same four steps for each resend.
     */
    private void initListener() {
        edtSmsCode.requestFocus();
        KeyBoardUtil.openKeyboard(edtSmsCode, context);
        countDownTextView.start();
        mViewModel.sendSmsVerification(phone, DeviceIdUtil.getDeviceId(context));

        countDownTextView.setOnClickListener(v -> {
            edtSmsCode.requestFocus();
            KeyBoardUtil.openKeyboard(edtSmsCode, context);
            countDownTextView.start();
            mViewModel.sendSmsVerification(phone, DeviceIdUtil.getDeviceId(context));
        });

        edtSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trace: "123" has length 3, so the else branch disables the button and turns the
                // text red. "123456" has length 6 and enables the button if phone is set. Deleting
                // to "" enters the first branch and enables the button, then the check below
                // disables it again, leaving normal colours and a disabled button.
                if (s.toString().length() == 6 || s.toString().length() == 0) {
                    if (!TextUtils.isEmpty(phone)) {
                        btnLogin.setEnabled(true);
                        btnLogin.setTextColor(getColor(R.color.color_orange_cf));
                        btnLogin.setBackground(getDrawable(R.mipmap.icon_save_bg));
                    }
                    edtSmsCode.setTextColor(getResources().getColor(R.color.common_text_3));
                    rlSmsVerCode.setBackground(getResources().getDrawable(R.drawable.shape_login_phone_bg));
                } else {
                    initViewShow();
                    edtSmsCode.setTextColor(getResources().getColor(R.color.common_text_red));
                    rlSmsVerCode.setBackground(getResources().getDrawable(R.drawable.shape_login_phone_inputing_bg));
                }
                if (s.toString().length() == 0) {
                    initViewShow();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The code length matches the watcher's 6-character rule. A matching SMS is written into
        // edtSmsCode, and that triggers the watcher above.
        CodeConfig config = new CodeConfig.Builder()
                .codeLength(6)//验证码长度
                .smsFromStart(10692)//来源---Int版
                .smsBodyStartWith("【Demo交互平台】")
                .smsBodyContains("验证码")//必须满足的规则
                .build();
        AuthCode.getInstance().with(context).config(config).into(edtSmsCode);
    }

    /**
     * Restores the disabled look of the login button. Both the watcher and initViews rely on this.
     */
    private void initViewShow() {
        btnLogin.setEnabled(false);
        btnLogin.setTextColor(getResources().getColor(R.color.color_orange_cf));
        btnLogin.setBackground(getDrawable(R.mipmap.icon_nosave_bg));

        highlightTextNormalColor = ContextCompat.getColor(context, R.color.btn_guide_blue);
        highlightTextPressedColor = ContextCompat.getColor(context, R.color.btn_guide_blue);
        highlightBgNormalColor = ContextCompat.getColor(context, R.color.color_transparent);
        highlightBgPressedColor = ContextCompat.getColor(context, R.color.color_transparent);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Handles the login result. Success saves the session through AppUtils, binds the push
        // registration id and closes the screen. Each of the three known failure codes has its own
        // dialog; any other code shows nothing.
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_PHONE, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (null != returnResult) {
                        if (returnResult.isSuccess()) {
                            // The cast assumes that a successful result always carries a
                            // LoginSuccessEntity.
                            LoginSuccessEntity loginSuccess = (LoginSuccessEntity) returnResult.getData();
                            AppUtils.loginSuccess(context, loginSuccess);
                            //绑定极光
                            mViewModel.BindAurora(JPushInterface.getRegistrationID(context));
                            finish();
                        } else if (returnResult.getCode().equals("code_invalid")) {
                            showErrorSingleDialog("验证码错误，请重新输入", "确定");
                        } else if (returnResult.getCode().equals("user_disable")) {
                            showErrorDouableButtonDialog("账号已封禁", returnResult.getMessage(), "取消", "致电客服");
                        } else if (returnResult.getCode().equals("user_not_regist")) {
                            // Only this case leads to registration, and only after the user
                            // confirms in the dialog.
                            showRegisterDouableButtonDialog("您将立即注册Demo", returnResult.getMessage(), "取消", "立即注册");
                        }
                    }
                });
        // SMS send result. "over_limit" shows a dialog. Any other failure shows the server
        // message as a toast. Either way the countdown view is reset.
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_MESSAGE, ReturnResult2.class)
                .observe(this, returnResult -> {
                    if (null != returnResult) {
                        if (returnResult.isSuccess()) {
                            edtSmsCode.requestFocus();
                        } else {
                            if (returnResult.getCode().equals("over_limit")) {
                                edtSmsCode.requestFocus();
                                showErrorSingleDialog("错误次数过多或验证码过期，请稍后重试", "确定");
                                countDownTextView.reset();
                            } else {
                                IToast.show(returnResult.getMessage());
                                countDownTextView.reset();
                                edtSmsCode.requestFocus();
                            }
                        }
                    }
                });
    }

    /**
     * One-button dialog; its button only dismisses it.
     */
    private void showErrorSingleDialog(String text, String yes) {
        FamilyDialog4 customDialog4 = new FamilyDialog4(context);
        customDialog4.setMessage(text);
        customDialog4.setYesOnClickListener(yes, new FamilyDialog4.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                customDialog4.dismiss();
            }
        });
        customDialog4.show();
    }

    /**
     * The call button dials straight away only when CALL_PHONE is already granted. Otherwise this
     * path requests the permission first and dials once the request returns.
     */
    private void showErrorDouableButtonDialog(String title, String text, String no, String yes) {
        DoubleButtonDialog dialog = new DoubleButtonDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(text);
        dialog.setNoOnClickListener(no, () -> {
            dialog.dismiss();
        });
        dialog.setYesOnClickListener(yes, () -> {
            dialog.dismiss();
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CALL_PHONE);
            } else {
                // 已经有权限，直接拨打电话
                callPhone();
            }
        });
        dialog.show();
    }

    /**
     * Confirming sends a register request with the phone, the code saved by the last login tap and
     * the current inviterId.
     */
    private void showRegisterDouableButtonDialog(String title, String text, String no, String yes) {
        DoubleButtonDialog dialog = new DoubleButtonDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(text);
        dialog.setNoOnClickListener(no, () -> {
            dialog.dismiss();
        });
        dialog.setYesOnClickListener(yes, () -> {
            dialog.dismiss();
            //验证码注册新接口
            mViewModel.register(phone, smsCode, inviterId, DeviceIdUtil.getDeviceId(context));
        });
        dialog.show();
    }

    /**
     * ACTION_DIAL opens the dialer with the support number already filled in; the user still has
     * to place the call.
     */
    private void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "400-000-0000");
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code is checked, not grantResults, so the dialer opens whether the
        // permission was granted or denied.
        if (requestCode == PERMISSION_REQUEST_CALL_PHONE) {
            callPhone();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销openinstall
        wakeUpAdapter = null;
        // initListener handed this activity and the edit text to the AuthCode singleton; its
        // onDestroy is called here along with this screen's.
        AuthCode.getInstance().onDestroy();
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds fields through MessageLoginV2CodeActivity_ViewBinding, which also sends btn_login
        // clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_login_v2_code;
    }

    /**
     * Stores the agreement flag, saves the trimmed code in smsCode for a possible later register,
     * sends the login request and hides the keyboard.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_login) {
            SharedPreferencesUtils.save2SharedPreferences(context, "login_file_agree", "agree_user_agreement", "1");
            smsCode = edtSmsCode.getText().toString().trim();
            //验证码登录接口
            mViewModel.gotoLoginRegister(phone, smsCode, inviterId, DeviceIdUtil.getDeviceId(context));
            KeyBoardUtil.closeKeyboard(edtSmsCode, context);
        }
    }

}
