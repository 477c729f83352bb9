/*
 * Sets up a registration form. initViews, which relies on the views bound in onCreate, makes the
 * title bar's back area close the screen and fills the protocol text with underlined tappable
 * spans. Tapping a span shows a short toast naming the document that was tapped. The register
 * button and the protocol text are both routed to onViewClicked.
 */
package com.mimenia.network.loginRegisterPart;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.utils.QMUITouchableSpan;
import com.mimenia.network.view.ClearEditText;
import com.mimenia.network.view.CountDownTextView;
import com.mimenia.network.view.PasswordEditText;

import java.lang.ref.WeakReference;

import top.androidman.SuperButton;

public class RegisterActivity extends AbsLifecycleActivity<LoginRegisterViewModel> {
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.tvGoLogin)
    TextView tvGoLogin;
    @BindView(R.id.etPhone)
    ClearEditText etPhone;
    @BindView(R.id.edtSmsCode)
    AppCompatEditText edtSmsCode;
    @BindView(R.id.countDownTextView)
    CountDownTextView countDownTextView;
    @BindView(R.id.tvSmsErrorTip)
    AppCompatTextView tvSmsErrorTip;
    @BindView(R.id.etName)
    ClearEditText etName;
    @BindView(R.id.etSettingPassword)
    PasswordEditText etSettingPassword;
    @BindView(R.id.tvSettingPasswordErrorTip)
    AppCompatTextView tvSettingPasswordErrorTip;
    @BindView(R.id.etConfirmPassword)
    PasswordEditText etConfirmPassword;
    @BindView(R.id.tvLoginErrorTip)
    AppCompatTextView tvLoginErrorTip;
    @BindView(R.id.btnRegister)
    SuperButton btnRegister;
    @BindView(R.id.tvRegisterProtocol)
    TextView tvRegisterProtocol;
    @BindView(R.id.tv1)
    TextView tv1;

    private WeakReference<RegisterActivity> weakReference;//弱引用对象

    /**
     * Span colors; initViews assigns them before generateSp reads them, and spans built earlier
     * would receive 0.
     */
    private int highlightTextNormalColor;
    private int highlightTextPressedColor;
    private int highlightBgNormalColor;
    private int highlightBgPressedColor;


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(RegisterActivity.this);
        // Switches the base activity's load manager to its success state so the form is shown.
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        // Replaces the back area's click listener so that tapping it finishes this activity.
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        highlightTextNormalColor = ContextCompat.getColor(this, R.color.btn_color_blue);
        highlightTextPressedColor = ContextCompat.getColor(this, R.color.btn_color_blue);
        highlightBgNormalColor = ContextCompat.getColor(this, R.color.color_transparent);
        highlightBgPressedColor = ContextCompat.getColor(this, R.color.color_transparent);
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans set
        // next.
        tvRegisterProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvRegisterProtocol.setText(generateSp(getResources().getString(R.string.agreement_and_policy)));

    }

    /**
     * Wraps each occurrence of two keywords in an underlined tappable span that shows a toast.
     * Each loop resumes at the end of the last match, so a repeated keyword gets a span each time.
     * For example, a 4-character keyword found at index 3 is spanned over 3 to 7 and the search
     * resumes at 7. A keyword that is absent makes indexOf return -1, and its loop is skipped.
     */
    private SpannableString generateSp(String str) {
        SpannableString sp = new SpannableString(str);
        int userAgreementIndex = 0;
        while ((userAgreementIndex = str.indexOf("用户协议", userAgreementIndex)) > -1) {
            int nextInsertWordStartIndex = userAgreementIndex + 4;//需要处理的关键词的长度
            QMUITouchableSpan span = new QMUITouchableSpan(highlightTextNormalColor, highlightTextPressedColor,
                    highlightBgNormalColor, highlightBgPressedColor) {
                @Override
                public void onSpanClick(View widget) {
                    Toast.makeText(RegisterActivity.this, "点击了用户政策", Toast.LENGTH_SHORT).show();
                }
            };
            // Unlike the one-tap login screen's links, these are underlined.
            span.setIsNeedUnderline(true);
            // INCLUSIVE_EXCLUSIVE means text inserted at the span's start would join it while text
            // inserted at its end would not.
            sp.setSpan(span, userAgreementIndex, nextInsertWordStartIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            userAgreementIndex = nextInsertWordStartIndex;
        }
        int privacyPolicyIndex = 0;
        while ((privacyPolicyIndex = str.indexOf("隐私政策", privacyPolicyIndex)) > -1) {
            int nextInsertWordStartIndex = privacyPolicyIndex + 4;//需要处理的关键词的长度
            QMUITouchableSpan span = new QMUITouchableSpan(highlightTextNormalColor, highlightTextPressedColor,
                    highlightBgNormalColor, highlightBgPressedColor) {
                @Override
                public void onSpanClick(View widget) {
                    Toast.makeText(RegisterActivity.this, "点击了隐私权", Toast.LENGTH_SHORT).show();
                }
            };
            span.setIsNeedUnderline(true);
            sp.setSpan(span, privacyPolicyIndex, nextInsertWordStartIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            privacyPolicyIndex = nextInsertWordStartIndex;
        }
        return sp;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields; initViews dereferences them, so it depends on this binding
        // having happened before it runs.
        ButterKnife.bind(this);
    }
    /**
     * Both views share this one handler, and the switch tells them apart by id.
     */
    @OnClick({R.id.btnRegister, R.id.tvRegisterProtocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRegister:
                break;
            case R.id.tvRegisterProtocol:
                break;
        }
    }
}
