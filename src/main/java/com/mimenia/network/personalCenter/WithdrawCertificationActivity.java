/*
 * Collects a real name and an ID number before withdrawal. Text watchers on both fields rerun
 * isShowCreateBtn, which enables the submit button only while both are non-empty. generateSp
 * styles two phrases of the hint as touchable spans. onViewClicked shows a confirmation dialog
 * with both values, and confirming opens WithdrawActivity.
 */
package com.mimenia.network.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.utils.QMUITouchableSpan;
import com.mimenia.network.view.DoubleButtonDialog3;

import java.lang.ref.WeakReference;

public class WithdrawCertificationActivity extends AbsLifecycleActivity<PersonalViewModel> {

    private Context context = this;
    EasyTitleBar titleBar;
    EditText editName;
    TextView tvHint;
    EditText editIdNumber;
    Button btSubmit;
    /**
     * Colors for the hint spans. They are read in initViews before generateSp runs, because each
     * span takes them when it is constructed.
     */
    private int highlightBgPressedColor;
    private int highlightBgNormalColor;
    private int highlightTextPressedColor;
    private int highlightTextNormalColor;
    private WeakReference<WithdrawCertificationActivity> weakReference;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(view -> {
            //返回按钮
            finish();
        });

        // Normal and pressed colors are the same, so the spans keep one look when pressed.
        highlightTextNormalColor = ContextCompat.getColor(context, R.color.color_black_1A);
        highlightTextPressedColor = ContextCompat.getColor(context, R.color.color_black_1A);
        highlightBgNormalColor = ContextCompat.getColor(context, R.color.white);
        highlightBgPressedColor = ContextCompat.getColor(context, R.color.white);

        //可点击TextView
        tvHint.setMovementMethod(LinkMovementMethod.getInstance());//重点：使可点击
        tvHint.setText(generateSp("实名认证后可进行提现，账户实名后不可修改，请使用本人信息完成认证"));

        // Each edit to either field reruns the check, so the button follows the latest contents of
        // both fields.
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isShowCreateBtn();
            }
        });
        editIdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isShowCreateBtn();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //显示按键颜色
    private void isShowCreateBtn() {
        // Only emptiness is checked, so text made only of spaces counts as filled.
        if (!TextUtils.isEmpty(editIdNumber.getText().toString())
                && !TextUtils.isEmpty(editName.getText().toString())) {
            btSubmit.setEnabled(true);
            btSubmit.setTextColor(getResources().getColor(R.color.color_orange_cf));
            btSubmit.setBackground(getDrawable(R.mipmap.icon_save_bg_normal));
        } else {
            btSubmit.setEnabled(false);
            btSubmit.setTextColor(getResources().getColor(R.color.text_orange_unable_onclick));
            btSubmit.setBackground(getDrawable(R.mipmap.icon_user_info_save));
        }
    }

    //生成sp
    private SpannableString generateSp(String text) {

        // Spans every occurrence of each of two phrases. After each match, fromIndex1 moves past
        // it, and the loop ends when indexOf returns -1. In the hint, "进行提现" starts at index 6,
        // giving the span [6, 10); the next search from 10 finds nothing.
        SpannableString sp = new SpannableString(text);
        int fromIndex1 = 0;
        int startIndex1;

        while ((startIndex1 = text.indexOf("进行提现", fromIndex1)) > -1) {
            fromIndex1 = startIndex1 + "进行提现".length();

            QMUITouchableSpan touchableSpan = new QMUITouchableSpan(highlightTextNormalColor, highlightTextPressedColor,
                    highlightBgNormalColor, highlightBgPressedColor) {
                @Override
                public void onSpanClick(View widget) {

                }
            };
            touchableSpan.setIsNeedUnderline(false);
            // INCLUSIVE_EXCLUSIVE covers exactly the matched characters, from start up to but not
            // including fromIndex1.
            sp.setSpan(touchableSpan, startIndex1, fromIndex1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//字符颜色
        }

        // The index is reset so the second phrase is searched from the start of the text. In the
        // hint, "本人信息完成认证" spans [24, 32), ending at the text's length.
        fromIndex1 = 0;
        while ((startIndex1 = text.indexOf("本人信息完成认证", fromIndex1)) > -1) {
            fromIndex1 = startIndex1 + "本人信息完成认证".length();

            QMUITouchableSpan touchableSpan = new QMUITouchableSpan(highlightTextNormalColor, highlightTextPressedColor,
                    highlightBgNormalColor, highlightBgPressedColor) {
                @Override
                public void onSpanClick(View widget) {

                }
            };
            touchableSpan.setIsNeedUnderline(false);
            sp.setSpan(touchableSpan, startIndex1, fromIndex1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//字符颜色
        }

        return sp;
    }
    public void onViewClicked() {
        // This is the same emptiness check as isShowCreateBtn, so with either field empty no
        // dialog is shown.
        if (!TextUtils.isEmpty(editIdNumber.getText().toString())
                && !TextUtils.isEmpty(editName.getText().toString())) {
            //请核对你的信息
            DoubleButtonDialog3 dialog3 = new DoubleButtonDialog3(context);
            dialog3.setTitle("请核对你的信息");
            dialog3.setMessage("姓名：" + editName.getText().toString() + "\n身份证号：" + editIdNumber.getText().toString());
            dialog3.setNoOnClickListener("取消", () -> {
                dialog3.dismiss();
            });
            // Confirming opens WithdrawActivity without finishing this screen, so Back returns
            // here.
            dialog3.setYesOnClickListener("确定", () -> {
                dialog3.dismiss();
                startActivity(new Intent(context,WithdrawActivity.class));
            });
            dialog3.show();

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_certification;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
