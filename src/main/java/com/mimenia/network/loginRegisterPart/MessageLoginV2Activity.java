/*
 * initViews registers for EventBus, sets up the agreement links and restores the consent tick. If
 * a user id is already stored, it jumps to MainActivity; otherwise it asks OpenInstall for inviter
 * data. Taps reach onViewClicked. The QQ, WeChat and Alipay routes each start a view-model request
 * whose answer comes back through the dataObserver subscribers into onThirdPartyLogin. openId and
 * inviterId are shared between those callbacks and the bind-phone intent. onDestroy undoes the
 * EventBus registration and drops pending Alipay messages.
 */
package com.mimenia.network.loginRegisterPart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alipay.sdk.app.AuthTask;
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
import com.mimenia.network.alipay.AlipayAuthSignEntity;
import com.mimenia.network.alipay.AuthResult;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.eventbus.LoginSuccessEvent;
import com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity;
import com.mimenia.network.loginRegisterPart.entity.OpenInstallDataEntity;
import com.mimenia.network.loginRegisterPart.fragment.MessageLoginV2CodeActivity;
import com.mimenia.network.utils.AppUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.PhoneNumUtils;
import com.mimenia.network.utils.QMUITouchableSpan;
import com.mimenia.network.utils.SharedPreferencesUtils;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ClearEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * 短信登录/注册: the phone number is checked here and the code is sent and typed on
 * MessageLoginV2CodeActivity. WeChat, QQ and Alipay sign in from here too; an account without a
 * phone goes on to BindPhoneV2Activity. Every route needs the agreement ticked. The screen closes
 * on LoginSuccessEvent.
 */
public class MessageLoginV2Activity extends AbsLifecycleActivity<LoginRegisterViewModel> {

    /**
     * View references read from initViews on. Each must point at a view of
     * activity_message_login_v2 before initViews runs.
     */
    EasyTitleBar titleBar;
    TextView tv1;
    TextView tvRegisterProtocol;
    ClearEditText etPhone;
    LinearLayout llPhoneInput;
    Button countDownTextView;
    TextView tvPasswordLogin;
    Button btnLogin;
    LinearLayout llLoginSpace;
    CheckBox checkbox;
    AppCompatImageView btnWechatLogin;
    AppCompatImageView btnQqLogin;
    AppCompatImageView btnAlipayLogin;
    TextView tvError;

    /**
     * Used as the what of the Alipay result message. handleMessage does not check what, so
     * anything posted to alipayHandler is read as an auth result.
     */
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Lets anonymous listeners and spans reach the activity, where this would mean the inner
     * object.
     */
    private final Context context = this;
    /** WeChat's openid, kept for the bind-phone screen when the account has no phone yet. */
    private String openId;
    /** Inviter from the OpenInstall install or wake-up data, "" without one. */
    private String inviterId = "";

    /**
     * Created during activity construction on the main thread, so handleMessage runs there. That
     * lets the auth thread hand its result back for the view-model call.
     */
    @SuppressLint("HandlerLeak")
    private final Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
            // 9000 with result code 200 is a granted authorisation.
            if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                // Any other status or code is dropped with no message to the user.
                mViewModel.gotoLoginByAlipay(authResult.getAuthCode());
            }
        }
    };

    /**
     * Held in a field so that initViews and onNewIntent pass the same adapter to getWakeUp.
     */
    private final AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            readInviter(appData);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_login_v2;
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        // Registered before the early return below, and onDestroy unregisters on every path.
        EventBus.getDefault().register(this);
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        tvRegisterProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvRegisterProtocol.setText(generateSp(getString(R.string.agreement_and_policy)));
        // Pre-ticked when either this process or a stored "1" already records consent, and
        // agreed() writes both.
        checkbox.setChecked(StaticMembers.IS_ALREADY_AGREE
                || "1".equals(SharedPreferencesUtils.getFromSharedPreferences(context, "login_file_agree", "agree_user_agreement")));
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the phone-format error shown by the code-button check.
                tvError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // A stored user id counts as already logged in. The code goes to MainActivity and returns
        // before the OpenInstall queries.
        if (!TextUtils.isEmpty(AppUtils.getFromSharedPreferences(context, "Login_File", "Login_Userid"))) {
            startActivity(new Intent(context, MainActivity.class));
            finish();
            return;
        }
        // Wake-up data from the launching intent and first-install data both feed readInviter.
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                readInviter(appData);
            }
        });
    }

    private void readInviter(AppData appData) {
        // Empty data keeps the current inviterId, "" at first. Each non-empty answer overwrites
        // it, and malformed JSON makes Gson throw.
        if (!TextUtils.isEmpty(appData.getData())) {
            inviterId = new Gson().fromJson(appData.getData(), OpenInstallDataEntity.class).getId();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A re-delivered intent can carry new wake-up data, so it is checked again.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    /** 《用户服务协议》 and 《隐私政策》 open their pages in WebViewActivity. */
    private SpannableString generateSp(String text) {
        SpannableString sp = new SpannableString(text);
        // The last argument becomes WebViewActivity's "type" extra, which picks the page.
        addLink(sp, text, "《用户服务协议》", "user_agreement");
        addLink(sp, text, "《隐私政策》", "privacy_policy");
        return sp;
    }

    private void addLink(SpannableString sp, String text, String title, String type) {
        int color = ContextCompat.getColor(context, R.color.btn_guide_blue);
        int background = ContextCompat.getColor(context, R.color.color_transparent);
        // Marks every occurrence, resuming the search right after each match. For example, a title
        // of length 8 found at 5 gets span [5,13), and the next search starts at 13.
        for (int start = text.indexOf(title); start > -1; start = text.indexOf(title, start + title.length())) {
            QMUITouchableSpan span = new QMUITouchableSpan(color, color, background, background) {
                @Override
                public void onSpanClick(View widget) {
                    startActivity(new Intent(context, WebViewActivity.class).putExtra("type", type));
                }
            };
            span.setIsNeedUnderline(false);
            sp.setSpan(span, start, start + title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /** Consent is required (and then stored) before any login route. */
    private boolean agreed() {
        // An unticked box blocks the route with a toast. A ticked one is saved as "1" so the next
        // launch starts ticked.
        if (!checkbox.isChecked()) {
            IToast.show("请先仔细阅读并同意用户协议和隐私政策");
            return false;
        }
        SharedPreferencesUtils.save2SharedPreferences(context, "login_file_agree", "agree_user_agreement", "1");
        StaticMembers.IS_ALREADY_AGREE = true;
        return true;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.countDownTextView:
                // The format check comes first, so a bad number shows the inline error and never
                // reaches the consent toast.
                String phone = etPhone.getText().toString().trim();
                if (!PhoneNumUtils.isPhone(context, phone)) {
                    tvError.setText(R.string.phone_style_error);
                    tvError.setVisibility(View.VISIBLE);
                    return;
                }
                if (agreed()) {
                    // The code screen sends the SMS code itself.
                    startActivity(new Intent(context, MessageLoginV2CodeActivity.class).putExtra("phone", phone));
                }
                break;
            case R.id.tvPasswordLogin:
                // Password login is the one route here that needs no consent.
                startActivity(new Intent(context, PasswordLoginActivity.class));
                break;
            case R.id.btn_wechat_login:
                if (agreed()) {
                    // The authorisation result comes back through onActivityResult to
                    // authListener.
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
            case R.id.btn_qq_login:
                if (agreed()) {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                }
                break;
            case R.id.btn_alipay_login:
                if (agreed()) {
                    // The signed request string comes back through the
                    // EVENT_KEY_LOGIN_GET_ALIPAY_AUTH_SIGN subscriber in dataObserver.
                    mViewModel.getAlipayAuthSign();
                }
                break;
            default:
                break;
        }
    }

    private final UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // QQ login needs only the access token. WeChat also keeps openid in a field because
            // onThirdPartyLogin needs it for the bind-phone screen.
            if (platform == SHARE_MEDIA.QQ) {
                mViewModel.gotoLoginByQQ(data.get("accessToken"));
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                openId = data.get("openid");
                mViewModel.gotoLoginByWechat(openId, data.get("accessToken"));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.errorShortToast("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.errorShortToast("已取消授权");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the result to complete the WeChat or QQ authorisation and call
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_GET_ALIPAY_AUTH_SIGN, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        // On success the data is assumed to be an AlipayAuthSignEntity.
                        String sign = ((AlipayAuthSignEntity) returnResult.getData()).getSign();
                        // authV2 blocks while Alipay runs, so it runs on its own thread.
                        new Thread(() -> {
                            // this here is the activity, because a lambda does not bring its own
                            // this.
                            Map<String, String> result = new AuthTask(this).authV2(sign, true);
                            // Posts the result map back to the main-thread handler as msg.obj.
                            alipayHandler.sendMessage(alipayHandler.obtainMessage(SDK_AUTH_FLAG, result));
                        }).start();
                    } else {
                        ToastUtil.errorShortToast(returnResult.getMessage());
                    }
                });
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_BY_QQ, ReturnResult.class)
                .observe(this, returnResult -> onThirdPartyLogin(returnResult, "QQ"));
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_BY_WECHAT, ReturnResult.class)
                .observe(this, returnResult -> onThirdPartyLogin(returnResult, "wechat"));
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_BY_ALIPAY, ReturnResult.class)
                .observe(this, returnResult -> onThirdPartyLogin(returnResult, "alipay"));
    }

    /**
     * A token means logged in; an empty token means the account has no phone yet, which
     * BindPhoneV2Activity binds (the QQ and Alipay ids come from the answer, WeChat's from the
     * authorisation).
     */
    private void onThirdPartyLogin(ReturnResult returnResult, String loginType) {
        if (!returnResult.isSuccess()) {
            ToastUtil.errorShortToast(returnResult.getMessage());
            return;
        }
        LoginSuccessEntity data = (LoginSuccessEntity) returnResult.getData();
        // Stores the session, registers this device's JPush id with the server through BindAurora,
        // and closes the screen.
        if (!TextUtils.isEmpty(data.getToken())) {
            AppUtils.loginSuccess(context, data);
            mViewModel.BindAurora(JPushInterface.getRegistrationID(context));
            finish();
            return;
        }
        // For "alipay" the extra is alipayId from the answer. For "wechat" it is openId saved from
        // authorisation. For "QQ" it is the answer's openId.
        Intent intent = new Intent(context, BindPhoneV2Activity.class)
                .putExtra("inviterId", inviterId)
                .putExtra("loginType", loginType);
        if ("alipay".equals(loginType)) {
            intent.putExtra("alipayId", data.getAlipayId());
        } else {
            intent.putExtra("openId", "wechat".equals(loginType) ? openId : data.getOpenId());
        }
        startActivity(intent);
        // Reported to OpenInstall as a registration only on this no-phone route, not on a token
        // login.
        OpenInstall.reportRegister();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        // Any LoginSuccessEvent posted while this screen is registered closes it, on the main
        // thread.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops a pending Alipay result so no view-model call is made after the screen is
        // destroyed.
        alipayHandler.removeCallbacksAndMessages(null);
    }
}
