/*
 * Runs the phone-and-password login screen. The user ticks an agreement checkbox, enters a phone
 * number and password, and a valid pair goes through LoginRegisterViewModel.gotoLoginByPassword.
 * The reply does not come back from that call; it arrives on the EVENT_KEY_LOGIN_PASSWORD
 * subscription set up in dataObserver. ButterKnife fills the view fields, and initViews then wires
 * the title bar, the tappable agreement text and the input watchers. tvLoginErrorTip is the one
 * shared error line: typing hides it, and a local validation failure or a failed server reply
 * shows it again.
 */
package com.mimenia.network.loginRegisterPart;

import com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.WebViewActivity;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.utils.AppUtils;
import com.mimenia.network.utils.DeviceIdUtil;
import com.mimenia.network.utils.PasswordUtils;
import com.mimenia.network.utils.PhoneNumUtils;
import com.mimenia.network.utils.QMUITouchableSpan;
import com.mimenia.network.utils.SharedPreferencesUtils;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.PasswordEditText;

import java.lang.ref.WeakReference;

import top.androidman.SuperButton;

public class LoginActivity extends AbsLifecycleActivity<LoginRegisterViewModel>{

    /**
     * These fields are package-private so that LoginActivity_ViewBinding can assign them by layout
     * id. They are null again after unbind.
     */
    EasyTitleBar titleBar;
    PasswordEditText etPassword;
    ClearEditText etPhone;
    AppCompatTextView tvLoginErrorTip;
    TextView tvForgetPassword;
    SuperButton btnLogin;
    TextView tvGoRegister;
    TextView tvRegisterProtocol;
    CheckBox checkbox;

    /**
     * Captured as the activity so the anonymous watchers and spans below can use it, since inside
     * them this would mean the inner object.
     */
    private Context context = this;

    private WeakReference<LoginActivity> weakReference;
    /**
     * These four colors are handed to every clickable span built in generateSp, so they must be
     * read before generateSp runs.
     */
    private int highlightTextNormalColor;
    private int highlightTextPressedColor;
    private int highlightBgNormalColor;
    private int highlightBgPressedColor;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        // This must come before the generateSp call below. Otherwise the spans are built with the
        // default value 0 in place of each color.
        highlightTextNormalColor = ContextCompat.getColor(this, R.color.btn_color_blue);
        highlightTextPressedColor = ContextCompat.getColor(this, R.color.btn_color_blue);
        highlightBgNormalColor = ContextCompat.getColor(this, R.color.color_transparent);
        highlightBgPressedColor = ContextCompat.getColor(this, R.color.color_transparent);

        // Without LinkMovementMethod the spans still draw but taps never reach onSpanClick.
        tvRegisterProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvRegisterProtocol.setText(generateSp(getResources().getString(R.string.agreement_and_policy)));

        initListener();

        // Restores the checkbox from the flag that onViewClicked saves as "1". Once the user has
        // agreed and pressed login, the box starts ticked on later visits.
        String status = SharedPreferencesUtils.getFromSharedPreferences(context,"login_file_agree","agree_user_agreement");
        if (status.equals("1")) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }

    }

    private void initListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the previous error first, so the tip shows only the result for
                // the current text.
                tvLoginErrorTip.setVisibility(View.GONE);
                // The format check runs only when exactly 11 characters are present. With 10 typed
                // digits no tip appears, and 11 digits that fail isPhone show phone_style_error.
                if (s.length() == 11  && !PhoneNumUtils.isPhone(context, s.toString())) {
                    tvLoginErrorTip.setText(getResources().getString(R.string.phone_style_error));
                    tvLoginErrorTip.setVisibility(View.VISIBLE);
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
                // The password field has no live check; editing it only clears the shared error
                // line.
                tvLoginErrorTip.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds the agreement text with one tappable, underlined span over each occurrence of each of
     * the two keywords. Each span opens WebViewActivity with a "type" extra that tells it which
     * document to show.
     */
    private SpannableString generateSp(String content) {
        SpannableString sp = new SpannableString(content);

        int indexAgreement = 0;
        String keyAgreement = "用户协议";
        // The loop searches from just past the previous match and stops when indexOf returns -1.
        // The span end is start + 4 because the keyword is four characters long. For a match at
        // index 7, the span covers [7, 11) and the next search starts at 11.
        while (indexAgreement > -1) {
            indexAgreement = content.indexOf(keyAgreement, indexAgreement);
            if (indexAgreement > -1) {
                int start = indexAgreement;
                int end = indexAgreement + 4;
                indexAgreement = end;

                QMUITouchableSpan clickableSpan = new QMUITouchableSpan(highlightTextNormalColor,
                        highlightTextPressedColor, highlightBgNormalColor, highlightBgPressedColor) {
                    @Override
                    public void onSpanClick(View widget) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("type", "user_agreement");
                        startActivity(intent);

                    }
                };
                clickableSpan.setIsNeedUnderline(true);
                sp.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        // Same scan as above for the second keyword, so both keywords become links no matter how
        // many times the string resource repeats them.
        int indexPrivacy = 0;
        String keyPrivacy = "隐私政策";
        while (indexPrivacy > -1) {
            indexPrivacy = content.indexOf(keyPrivacy, indexPrivacy);
            if (indexPrivacy > -1) {
                int start = indexPrivacy;
                int end = indexPrivacy + 4;
                indexPrivacy = end;

                QMUITouchableSpan clickableSpan = new QMUITouchableSpan(highlightTextNormalColor,
                        highlightTextPressedColor, highlightBgNormalColor, highlightBgPressedColor) {
                    @Override
                    public void onSpanClick(View widget) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("type", "privacy_policy");
                        startActivity(intent);

                    }
                };
                clickableSpan.setIsNeedUnderline(true);
                sp.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }


        return sp;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Called by the binding for both btn_login and tvForgetPassword. For login the checks run in
     * order: agreement ticked, empty fields, phone format, password format. Only when all pass is
     * the request sent.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if (!checkbox.isChecked()){
                    ToastUtil.errorShortToast("请先仔细阅读并同意用户协议和隐私政策");
                    return;
                }
                // The agreement flag is saved before the input checks, so it persists even if the
                // entered data is rejected.
                SharedPreferencesUtils.save2SharedPreferences(context, "login_file_agree", "agree_user_agreement", "1");
                // Both inputs are trimmed, so a value of only spaces counts as empty in the check
                // below.
                String phone = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                    tvLoginErrorTip.setText("请输入手机号或密码");
                    tvLoginErrorTip.setVisibility(View.VISIBLE);
                    return;
                }
                if (!PhoneNumUtils.isPhone(this, phone)) {
                    tvLoginErrorTip.setText(getResources().getString(R.string.phone_style_error));
                    tvLoginErrorTip.setVisibility(View.VISIBLE);
                } else if (!PasswordUtils.isPassword(this, password)) {
                    tvLoginErrorTip.setText(R.string.password_format);
                    tvLoginErrorTip.setVisibility(View.VISIBLE);
                }else if(PhoneNumUtils.isPhone(this, phone)){
                    // The device id is passed as the imei argument. The login result is delivered
                    // later to dataObserver.
                    mViewModel.gotoLoginByPassword(phone, password, DeviceIdUtil.getDeviceId(context));
                }
                break;
            case R.id.tvForgetPassword:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }

    @Override
    protected void dataObserver() {
        // Handles replies to gotoLoginByPassword. A null reply is ignored.
        registerSubscriber(LoginRegisterRepository.EVENT_KEY_LOGIN_PASSWORD, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult != null) {
                if (returnResult.isSuccess()) {
                    // A successful reply's data is cast to LoginSuccessEntity and handed to
                    // AppUtils.loginSuccess. This method itself does not finish the screen.
                    AppUtils.loginSuccess(context, (LoginSuccessEntity) returnResult.getData());
                    ToastUtil.successShortToast(returnResult.getMessage());
                } else {
                    // A failed reply shows the server's message in the same error line the local
                    // checks use.
                    tvLoginErrorTip.setText(returnResult.getMessage());
                    tvLoginErrorTip.setVisibility(View.VISIBLE);
                }
            }
        });
    }




    @Override
    protected int getScreenMode() {
        return 0;
    }

}
