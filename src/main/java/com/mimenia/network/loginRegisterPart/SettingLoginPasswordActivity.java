/*
 * Lets the user set a new login password after phone verification. It reads the phone number and
 * SMS code from the launching Intent and asks OpenInstall for install-time data that may carry an
 * inviter id. On a button press it checks the password locally, then passes all of these plus the
 * device id to the view model's resettingPassword. The answer arrives through the subscriber set
 * up in dataObserver. A LoginSuccessEvent on the EventBus closes the screen, and the bus
 * registration made in initViews is removed in onDestroy.
 */
package com.mimenia.network.loginRegisterPart;

import com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.eventbus.LoginSuccessEvent;
import com.mimenia.network.loginRegisterPart.entity.OpenInstallDataEntity;
import com.mimenia.network.utils.AppUtils;
import com.mimenia.network.utils.DeviceIdUtil;
import com.mimenia.network.utils.PasswordUtils;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.DoubleButtonDialog;
import com.mimenia.network.view.PasswordEditText;
import com.mimenia.network.view.SingleButtonDialog;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.androidman.SuperButton;

/**
 * 设置新密码
 */
public class SettingLoginPasswordActivity extends AbsLifecycleActivity<LoginRegisterViewModel> {
    /**
     * Kept as a field so anonymous listeners and dialogs can use the activity as a Context without
     * qualifying this.
     */
    private Context context=this;
    EasyTitleBar titleBar;
    PasswordEditText etPassword;
    RelativeLayout rlPasswordInput;
    SuperButton btnSetPassword;
    private WeakReference<SettingLoginPasswordActivity> weakReference;
    private String phoneNo;
    private String smsCode;
    /**
     * Overwritten only when OpenInstall returns non-empty bound data; if the button is pressed
     * before that, this initial value is what resettingPassword receives.
     */
    private String inviterId="";   //推广人id

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_login_password;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        // Must be paired with the unregister in onDestroy, since the bus keeps a reference to each
        // registered subscriber and would keep delivering LoginSuccessEvent to a destroyed
        // activity.
        EventBus.getDefault().register(this);
        loadManager.showSuccess();
        // Builds a text menu item for the title bar with a back icon drawn on its left; clicking
        // it only finishes this activity.
        TextView leftEtv=(TextView) new EasyTitleBar.MenuBuilder(this,titleBar)
                .text("返回登录")
                .paddingleft(EasyUtil.dip2px(context,28))
                .paddingright(15)
                .menuTextColor(ContextCompat.getColor(this, R.color.common_text_3))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        finish();
                    }
                })
                .createText();
        Drawable drawableLeft =getResources().getDrawable(R.mipmap.icon_back);
        // Bounds are required because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws nothing for a drawable that has no bounds.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        leftEtv.setCompoundDrawables(drawableLeft, null, null, null);
        titleBar.addLeftView(leftEtv);
        // The button starts disabled and grey; the text watcher set up next is what enables it.
        initViewShow();
        initListener();

        // Both extras are forwarded unchanged to resettingPassword and are null if the launching
        // screen did not put them in the Intent.
        phoneNo = getIntent().getStringExtra("phoneNo");
        smsCode = getIntent().getStringExtra("smsCode");

        // Asynchronous lookup of data bound to this install; inviterId is used only if the
        // callback runs before the user submits.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                Log.d("OpenInstall", "getInstall : installData = " + appData.toString());
                appData.getChannel();
                String bindData = appData.getData();
                // Only non-empty bound data is parsed as JSON into OpenInstallDataEntity, and its
                // id becomes the inviter id; a malformed payload makes Gson throw inside this
                // callback.
                if (!TextUtils.isEmpty(bindData)){
                    OpenInstallDataEntity openInstallDataEntity = new Gson().fromJson(bindData,OpenInstallDataEntity.class);
                    inviterId=openInstallDataEntity.getId();
                }

            }

            @Override
            public void onInstallFinish(AppData appData, com.fm.openinstall.model.Error error) {
                super.onInstallFinish(appData, error);
            }
        });
    }

    /**
     * Runs on the main thread, so finish() is called on the UI thread whenever a successful login
     * is posted on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initListener() {
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Six or more characters, or an empty field, restore the normal text colour and
                // background and enable the blue button; for one to five characters this method
                // changes nothing, so the button keeps its earlier state.
                if (s.toString().length() >= 6 || s.toString().length() == 0) {
                    etPassword.setTextColor(getResources().getColor(R.color.common_text_3));
                    rlPasswordInput.setBackground(getResources().getDrawable(R.drawable.shape_login_phone_bg));
                    btnSetPassword.setColorNormal(getResources().getColor(R.color.btn_blue_normal));
                    btnSetPassword.setButtonClickable(true);
                }
                // Runs after the branch above, so an empty field ends disabled: "" first enables
                // the button, then initViewShow disables and greys it again.
                if (s.toString().length() == 0) {
                    initViewShow();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    private void initViewShow() {
        btnSetPassword.setButtonClickable(false);
        btnSetPassword.setColorNormal(getResources().getColor(R.color.btn_unable_oclick_color));
        etPassword.setHint("请输入您想要设置的新密码");
    }


    /**
     * Called on button clicks through the view binding. Surrounding spaces are trimmed, so they
     * are neither checked nor sent.
     */
    public void onViewClicked() {
        String password = etPassword.getText().toString().trim();
        boolean isPwd = PasswordUtils.isPassword(context, password);
        // A password failing PasswordUtils.isPassword only shows the dialog; no request is sent.
        if (!isPwd){
            showErrorSingleDialog("密码安全度不足","为了保证您的密码足够安全，您设置的密码至少要同时包含：大写字母、小写字母和数字，请修改后重试","确定");
            return;
        }
        mViewModel.resettingPassword(phoneNo,smsCode,password,inviterId,DeviceIdUtil.getDeviceId(context));
    }

    @Override
    protected void dataObserver() {
        // Results the repository posts under the reset-password key arrive here as ReturnResult,
        // delivered only while this activity's lifecycle is at least started.
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_RESET_PASSWORD, ReturnResult.class).observe(this, new android.arch.lifecycle.Observer<ReturnResult>() {
            @Override
            public void onChanged(ReturnResult returnResult) {
                if (returnResult!=null){
                    if (returnResult.isSuccess()){
                        // On success the data is cast to LoginSuccessEntity and stored before the
                        // JPush id is bound and MainActivity opens; nothing here finishes this
                        // activity.
                        AppUtils.loginSuccess(context,(LoginSuccessEntity) returnResult.getData());
                        mViewModel.BindAurora(JPushInterface.getRegistrationID(context));
                        ToastUtil.successShortToast(returnResult.getMessage());
                        startActivity(new Intent(context, MainActivity.class));
                    }else {
                        // Failures must carry a non-null code; an expired verification code gets
                        // the two-button dialog, and any other failure only a toast.
                        if (returnResult.getCode().equals("verification_code_invalid")) {
                            showErrorDouableButtonDialog("操作过期", returnResult.getMessage(),"取消","返回");
                        }else {
                            ToastUtil.errorShortToast(returnResult.getMessage());
                        }
                    }
                }
            }
        });

    }

    /**
     * The cancel button only dismisses the dialog; the confirm button dismisses it and also
     * finishes this activity.
     */
    private void showErrorDouableButtonDialog(String title, String message, String noText, String yestext) {
        DoubleButtonDialog doubleButtonDialog = new DoubleButtonDialog(context);
        doubleButtonDialog.setTitle(title);
        doubleButtonDialog.setMessage(message);
        doubleButtonDialog.setNoOnClickListener(noText, new DoubleButtonDialog.onNoClickListener() {
            @Override
            public void onNoClick() {
                doubleButtonDialog.dismiss();
            }
        });
        doubleButtonDialog.setYesOnClickListener(yestext, new DoubleButtonDialog.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                doubleButtonDialog.dismiss();
                finish();
            }
        });
        doubleButtonDialog.show();
    }


    /**
     * Confirming dismisses the dialog and puts focus back on the password field so the user can
     * edit it.
     */
    private void showErrorSingleDialog(String title, String message, String yestext) {
        SingleButtonDialog singleButtonDialog = new SingleButtonDialog(context);
        singleButtonDialog.setMessage(message);
        singleButtonDialog.setTitle(title);
        singleButtonDialog.setYesOnClickListener(yestext, () -> {
            etPassword.requestFocus();
            singleButtonDialog.dismiss();
        });
        singleButtonDialog.show();
    }
}
