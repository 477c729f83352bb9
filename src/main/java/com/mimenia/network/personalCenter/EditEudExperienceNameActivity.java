/*
 * Lets the user edit one school name and returns it to the activity that started this screen.
 * initViews sets up the back action and a right-side text menu in the title bar. It pre-fills the
 * field from the "user_experience_name" extra and attaches a watcher that keeps the "n/30" counter
 * in step with the text. Tapping the menu strips spaces and rejects an empty name with a toast.
 * Otherwise it closes the keyboard and finishes with result code 7001, carrying the name under
 * "school_name".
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

public class EditEudExperienceNameActivity extends AbsLifecycleActivity<PersonalViewModel> {
    EasyTitleBar titleBar;
    private WeakReference<EditEudExperienceNameActivity> weakReference;
    AppCompatEditText edtSchoolName;
    TextView tvSchoolNameNum;
    /**
     * Captures the activity itself at construction; it is used for the dp-to-px padding conversion
     * and for closing the keyboard.
     */
    private Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(v -> {
            finish();
        });
        TextView textView = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("完成")
                .menuTextSize(16)
                .paddingleft(EasyUtil.dip2px(context, 15f))
                .paddingright(EasyUtil.dip2px(context, 15f))
                .menuTextColor(ContextCompat.getColor(this, R.color.tab_indicator_yellow_ff))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        // trim() followed by replace(" ", "") removes every ASCII space, including
                        // ones inside the name, so "No. 1 High" becomes "No.1High"; a field
                        // holding only spaces becomes empty and takes the toast branch.
                        String schoolName = edtSchoolName.getText().toString().trim().replace(" ", "");
                        if (TextUtils.isEmpty(schoolName)){
                            IToast.show("请输入学校名称");
                        }else {
                            KeyBoardUtil.closeKeyboard(edtSchoolName, context);
                            Intent intent = new Intent();
                            intent.putExtra("school_name",schoolName);
                            // The caller's onActivityResult checks for result code 7001 before
                            // reading "school_name", so changing this value on one side only makes
                            // the returned name get dropped.
                            setResult(7001,intent);
                            finish();
                        }
                    }
                }).createText();
        titleBar.addRightView(textView);
        String user_experience_name = getIntent().getStringExtra("user_experience_name");
        if (!TextUtils.isEmpty(user_experience_name)){
            edtSchoolName.setText(user_experience_name);
            // The counter is set here only when the extra is non-empty; otherwise it keeps the
            // layout's text until the first edit fires the watcher.
            tvSchoolNameNum.setText(user_experience_name.length() + "/30");
        }
        initLintener();
    }

    private void initLintener() {
        edtSchoolName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 30, for example "Beijing" gives "7/30"; the
                // watcher only displays the count and does not cut the text at 30.
                tvSchoolNameNum.setText(s.length() + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_eud_experience_name;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
