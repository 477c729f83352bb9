/*
 * Last guide page, which gates entry into the app on accepting the user agreement and the privacy
 * policy. initView colours and links the two titles inside the agreement string so that tapping
 * either one opens WebViewActivity with its own "type" extra. It also pre-ticks the checkbox from
 * a static flag. onViewClicked refuses to continue until the box is ticked. It then stores the
 * acceptance, opens either the SMS login screen or the main screen, marks the guide as seen and
 * finishes the host activity. ButterKnife binds the view fields in onCreateView and releases them
 * in onDestroyView.
 */
package com.mimenia.network.loginRegisterPart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mvvm.base.BaseFragment;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.WebViewActivity;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.loginRegisterPart.MessageLoginV2Activity;
import com.mimenia.network.utils.AppUtils;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.QMUITouchableSpan;
import com.mimenia.network.utils.SharedPreferencesUtils;

import top.androidman.SuperButton;

public class GuideThreeFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView; they hold the default null until then.
     */
    CheckBox checkbox;
    TextView tvRegisterProtocol;
    SuperButton btnEnter;

    /**
     * Returned by bind in onCreateView and kept so onDestroyView can undo that binding.
     */
    Unbinder unbinder;
    /**
     * Colours handed to every link span. The normal and pressed values come from the same
     * resources, so a pressed link looks the same as an idle one.
     */
    private int highlightTextNormalColor, highlightTextPressedColor;
    private int highlightBgNormalColor, highlightBgPressedColor;

    public static GuideThreeFragment newInstance() {
        Bundle args = new Bundle();
        GuideThreeFragment fragment = new GuideThreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // These must be assigned before generateSp runs below. Otherwise the spans would be built
        // with the int default 0, which is a fully transparent colour.
        highlightTextNormalColor = ContextCompat.getColor(getActivity(), R.color.btn_guide_blue);
        highlightTextPressedColor = ContextCompat.getColor(getActivity(), R.color.btn_guide_blue);
        highlightBgNormalColor = ContextCompat.getColor(getActivity(), R.color.color_transparent);
        highlightBgPressedColor = ContextCompat.getColor(getActivity(), R.color.color_transparent);

        //协议隐私政策
        tvRegisterProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // The LinkMovementMethod set above routes touches in this TextView to its clickable spans.
        // Without it the titles would be coloured but would not respond to taps.
        tvRegisterProtocol.setText(generateSp(getResources().getString(R.string.agreement_and_policy)));
        // Reads a process-wide static flag, not stored preferences, so the box starts ticked only
        // if that flag was set earlier in this process.
        if (StaticMembers.IS_ALREADY_AGREE) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }
    }

    /**
     * Builds a spannable copy of text with one click span on every occurrence of each bracketed
     * title. Example: in "阅读《用户服务协议》和《隐私政策》" the agreement title starts at 2 and is 8 chars long,
     * so it gets range 2..10; the policy title gets 11..17. If neither title occurs, the text
     * comes back with no spans.
     */
    private SpannableString generateSp(String text) {
        SpannableString sp = new SpannableString(text);
        String textAgreement = "《用户服务协议》";
        String textPolicy = "《隐私政策》";

        int indexAgreementStart = 0;
        int indexAgreementEnd = 0;
        // Each search starts from the end of the previous match, so every non-overlapping
        // occurrence is found. The assignment at the bottom of the loop is what moves past a
        // match; without it the loop would find the same index forever.
        while ((indexAgreementStart = text.indexOf(textAgreement, indexAgreementStart)) > -1) {
            indexAgreementEnd = indexAgreementStart + textAgreement.length();
            // A new span object is created for each match. Setting one span object twice on a
            // Spannable only moves it to the later range, so the earlier occurrence would lose its
            // link.
            QMUITouchableSpan span = new QMUITouchableSpan(highlightTextNormalColor, highlightTextPressedColor, highlightBgNormalColor, highlightBgPressedColor) {
                @Override
                public void onSpanClick(View widget) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("type", "user_agreement");
                    startActivity(intent);
                }
            };
            span.setIsNeedUnderline(false);
            sp.setSpan(span, indexAgreementStart, indexAgreementEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            indexAgreementStart = indexAgreementEnd;
        }

        int indexPolicyStart = 0;
        int indexPolicyEnd = 0;
        // Same scan for the policy title. This loop is independent of the first, and its spans
        // send the "privacy_policy" type instead.
        while ((indexPolicyStart = text.indexOf(textPolicy, indexPolicyStart)) > -1) {
            indexPolicyEnd = indexPolicyStart + textPolicy.length();
            QMUITouchableSpan span = new QMUITouchableSpan(highlightTextNormalColor, highlightTextPressedColor, highlightBgNormalColor, highlightBgPressedColor) {
                @Override
                public void onSpanClick(View widget) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("type", "privacy_policy");
                    startActivity(intent);
                }
            };
            span.setIsNeedUnderline(false);
            sp.setSpan(span, indexPolicyStart, indexPolicyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            indexPolicyStart = indexPolicyEnd;
        }
        return sp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super inflates the layout from getLayoutResId(), and binding has to follow so the fields
        // refer to views inside this inflated tree.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the fragment does not keep references to a view hierarchy
        // that has been destroyed.
        unbinder.unbind();
    }

    /**
     * Nothing is saved or started while the box is unticked; the toast is the only effect.
     */
    public void onViewClicked() {
        if (!checkbox.isChecked()) {
            IToast.show("请先仔细阅读并同意用户协议和隐私政策");
            return;
        }
        // Same preferences file, key and value that the SMS code screen writes when its login
        // button is tapped.
        SharedPreferencesUtils.save2SharedPreferences(getActivity(), "login_file_agree", "agree_user_agreement", "1");
        if (StaticMembers.IS_NEED_LOGIN) {
            startActivity(new Intent(getActivity(), MessageLoginV2Activity.class));
        } else {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
        // Records that the guide has been shown, and the static flag below is cleared to match in
        // this process.
        AppUtils.save2SharedPreferences(getActivity(), "Guide_File2", "Guide_Key2", "GuideShare");
        StaticMembers.IS_NEED_GUDIE = false;
        // Closing the host activity removes the guide from the back stack. getActivity() is only
        // non-null while the fragment is attached, so this method relies on being called in that
        // state.
        getActivity().finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_guide_three;
    }

    @Override
    protected void onStateRefresh() {

    }
}
