/*
 * Shows a one-tap login screen whose login button is enabled only while the agreement checkbox is
 * ticked, with tappable titles in the agreement text that open WebViewActivity with a type extra.
 * onCreate binds the annotated views, and initViews reads them, so binding must come first.
 * initViews draws the default button, builds the link text and restores the checkbox from a saved
 * flag, and only then attaches the checkbox listener. Tapping login with the box ticked saves that
 * flag as "1", the other-login button opens MessageLoginV2Activity, and cancel closes the screen.
 */
package com.mimenia.network.loginRegisterPart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mvvm.base.AbsLifecycleActivity;
import com.mimenia.network.R;
import com.mimenia.network.WebViewActivity;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.QMUITouchableSpan;
import com.mimenia.network.utils.SharedPreferencesUtils;

import java.lang.ref.WeakReference;

public class OneKeyLoginActivity extends AbsLifecycleActivity<LoginRegisterViewModel> {
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvPhoneVerify)
    TextView tvPhoneVerify;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tvRegisterProtocol)
    TextView tvRegisterProtocol;
    @BindView(R.id.btnOneKeyLogin)
    Button btnOneKeyLogin;
    @BindView(R.id.btnOtherLogin)
    Button btnOtherLogin;
    /**
     * The activity itself, used as the Context for colors, preferences and the link intents.
     */
    private Context context = this;
    /**
     * Colors passed to every link span; initViewShow assigns them before it calls generateSp, and
     * spans built before that would receive 0.
     */
    private int highlightTextNormalColor;
    private int highlightTextPressedColor;
    private int highlightBgNormalColor;
    private int highlightBgPressedColor;

    private WeakReference<OneKeyLoginActivity> weakReference;//弱引用对象

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_key_login;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(OneKeyLoginActivity.this);
        // Switches the base activity's load manager to its success state so the content is shown.
        loadManager.showSuccess();

        initViewShow();

        // Runs after initViewShow, so the setChecked call made while restoring the saved state
        // does not reach this listener; initViewShow styles the button itself for that reason.
        initListener();
    }

    private void initListener() {//触发控件事件
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Ticking enables the button with the normal background; unticking disables it and
                // switches to the other background.
                if (isChecked) {
                    btnOneKeyLogin.setEnabled(true);
                    btnOneKeyLogin.setTextColor(getColor(R.color.color_orange_cf));
                    btnOneKeyLogin.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));
                } else {
                    btnOneKeyLogin.setEnabled(false);
                    btnOneKeyLogin.setTextColor(getColor(R.color.color_orange_cf));
                    btnOneKeyLogin.setBackground(getDrawable(R.mipmap.icon_user_info_save));
                }
            }
        });
    }

    private void initViewShow() {//设置控件默认布局及页面跳转等
        // Starts disabled; the saved flag read below decides the final state.
        btnOneKeyLogin.setEnabled(false);
        btnOneKeyLogin.setTextColor(getColor(R.color.color_orange_cf));
        btnOneKeyLogin.setBackground(getDrawable(R.mipmap.icon_user_info_save));

        highlightTextNormalColor = ContextCompat.getColor(context, R.color.btn_guide_blue);
        highlightTextPressedColor = ContextCompat.getColor(context, R.color.btn_guide_blue);
        highlightBgNormalColor = ContextCompat.getColor(context, R.color.color_transparent);
        highlightBgPressedColor = ContextCompat.getColor(context, R.color.color_transparent);

        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans set
        // next.
        tvRegisterProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvRegisterProtocol.setText(generateSp(getResources().getString(R.string.agreement_and_policy_one_key)));

        // Reads the flag that onViewClicked saves as "1" after a ticked login; any other value
        // leaves the box unticked and the button disabled.
        String agreenString = SharedPreferencesUtils
                .getFromSharedPreferences(context, "login_file_agree", "agree_user_agreement");
        if (agreenString.equals("1")) {
            checkbox.setChecked(true);
            btnOneKeyLogin.setEnabled(true);
            btnOneKeyLogin.setTextColor(getColor(R.color.color_orange_cf));
            btnOneKeyLogin.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));
        } else {
            checkbox.setChecked(false);
            btnOneKeyLogin.setEnabled(false);
            btnOneKeyLogin.setTextColor(getColor(R.color.color_orange_cf));
            btnOneKeyLogin.setBackground(getDrawable(R.mipmap.icon_user_info_save));
        }
    }

    /**
     * Wraps each occurrence of three bracketed titles in a tappable span, and each kind opens
     * WebViewActivity with its own type extra. Each loop resumes searching at the end of the
     * previous match, so a title that appears twice gets two spans. The added length is the
     * title's character count including brackets: an 8-character title found at index 10 is
     * spanned over 10 to 18, and the search resumes at 18. An absent title makes indexOf return -1
     * and its loop is skipped.
     */
    private SpannableString generateSp(String str) {
        SpannableString sp = new SpannableString(str);
        int userAgreementIndex = 0;
        while ((userAgreementIndex = str.indexOf("《用户服务协议》", userAgreementIndex)) > -1) {
            // 8 is the character count of the searched title, brackets included; it must change
            // whenever that text changes.
            int nextInsertWordStartIndex = userAgreementIndex + 8;
            QMUITouchableSpan span = new QMUITouchableSpan(highlightTextNormalColor, highlightTextPressedColor,
                    highlightBgNormalColor, highlightBgPressedColor) {
                @Override
                public void onSpanClick(View widget) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("type", "user_agreement");
                    startActivity(intent);
                }
            };
            span.setIsNeedUnderline(false);
            // INCLUSIVE_EXCLUSIVE means text inserted at the span's start would join it while text
            // inserted at its end would not.
            sp.setSpan(span, userAgreementIndex, nextInsertWordStartIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            userAgreementIndex = nextInsertWordStartIndex;
        }
        int privacyPolicyIndex = 0;
        while ((privacyPolicyIndex = str.indexOf("《隐私政策》", privacyPolicyIndex)) > -1) {
            // 6 is the character count of this bracketed title.
            int nextInsertWordStartIndex = privacyPolicyIndex + 6;
            QMUITouchableSpan span = new QMUITouchableSpan(highlightTextNormalColor, highlightTextPressedColor,
                    highlightBgNormalColor, highlightBgPressedColor) {
                @Override
                public void onSpanClick(View widget) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("type", "privacy_policy");
                    startActivity(intent);
                }
            };
            span.setIsNeedUnderline(false);
            sp.setSpan(span, privacyPolicyIndex, nextInsertWordStartIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            privacyPolicyIndex = nextInsertWordStartIndex;
        }
        int openIntelligenceIndex = 0;
        while ((openIntelligenceIndex = str.indexOf("《中国联通认证服务条款》", openIntelligenceIndex)) > -1) {
            // 12 is the character count of this bracketed title, brackets included.
            int nextInsertWordStartIndex = openIntelligenceIndex + 12;
            QMUITouchableSpan span = new QMUITouchableSpan(highlightTextNormalColor, highlightTextPressedColor,
                    highlightBgNormalColor, highlightBgPressedColor) {
                @Override
                public void onSpanClick(View widget) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("type", "oneKeyLogin");
                    startActivity(intent);
                }
            };
            span.setIsNeedUnderline(false);
            sp.setSpan(span, openIntelligenceIndex, nextInsertWordStartIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            openIntelligenceIndex = nextInsertWordStartIndex;
        }
        return sp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cancel, R.id.btnOneKeyLogin, R.id.btnOtherLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.btnOneKeyLogin:
                // With the box unticked, a toast asks the user to agree first and nothing is
                // saved.
                if (checkbox.isChecked() == false) {
                    IToast.show("请先仔细阅读并同意用户协议和隐私政策");
                    return;
                }
                // Saving "1" makes initViewShow tick the box and enable the button on the next
                // visit.
                SharedPreferencesUtils
                        .save2SharedPreferences(context, "login_file_agree", "agree_user_agreement", "1");
                break;
            case R.id.btnOtherLogin:
                // This screen is not finished here, so pressing back from the message login
                // returns to it.
                startActivity(new Intent(context, MessageLoginV2Activity.class));
                break;
        }
    }
}
