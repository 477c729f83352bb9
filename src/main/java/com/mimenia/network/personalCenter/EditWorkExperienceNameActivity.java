/*
 * Lets the user edit a company name and returns it to the calling screen. At startup the field is
 * prefilled from the "user_experience_name" extra, and a text watcher keeps a "length/30" counter
 * current on every change. The title-bar text menu strips all spaces from the input. If nothing is
 * left, it shows a toast and stays open. Otherwise it closes the keyboard, sets result 8001 with
 * the "companyName" extra, and finishes. The view fields are filled by ButterKnife in onCreate.
 */
package com.mimenia.network.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.KeyBoardUtil;

import java.lang.ref.WeakReference;

public class EditWorkExperienceNameActivity extends AbsLifecycleActivity<PersonalViewModel> {


    /**
     * Package-private so the generated binding class can assign these fields.
     */
    EasyTitleBar titleBar;
    AppCompatEditText edtCompanyName;
    TextView tvCompanyNameNum;
    /**
     * Captured at construction and used for dp conversion and closing the keyboard.
     */
    private Context context = this;
    private WeakReference<EditWorkExperienceNameActivity> weakReference;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(view -> finish());
        TextView menu = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar).text("完成").menuTextSize(16).paddingleft(EasyUtil.dip2px(context, 15)).paddingright(EasyUtil.dip2px(context, 15)).menuTextColor(ContextCompat.getColor(this, R.color.tab_indicator_yellow_ff)).onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
            @Override
            public void OnMenuEvent() {
                // trim removes outer whitespace and replace removes every inner space, so " A B "
                // becomes "AB". Other whitespace inside the text is not removed.
                String companyName = edtCompanyName.getText().toString().trim().replace(" ", "");
                // Input made only of spaces also counts as empty here. The screen stays open and
                // no result is set.
                if (TextUtils.isEmpty(companyName)) {
                    IToast.show("请输入公司名称");
                    return;
                }
                KeyBoardUtil.closeKeyboard(edtCompanyName, context);
                Intent intent = new Intent();
                intent.putExtra("companyName", companyName);
                // result code the caller expects for an edited company name
                setResult(8001, intent);
                finish();
            }
        }).createText();
        titleBar.addRightView(menu);
        String userExperienceName = getIntent().getStringExtra("user_experience_name");
        // The counter is only written here when the extra is non-empty. Otherwise it keeps the
        // layout's text until the first edit.
        if (!TextUtils.isEmpty(userExperienceName)) {
            edtCompanyName.setText(userExperienceName);
            // A 4-character name shows "4/30". The count includes spaces, even though they are
            // stripped on save.
            tvCompanyNameNum.setText(userExperienceName.length() + "/30");
        }
        initLintener();
    }

    private void initLintener() {
        edtCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // s is the whole current text, so the count tracks the full field length, not just
                // the changed span.
                tvCompanyNameNum.setText(s.length() + "/30");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_work_experience_name;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses ButterKnife's generated EditWorkExperienceNameActivity_ViewBinding to fill the
        // three view fields from this window's views.
        ButterKnife.bind(this);
    }
}
