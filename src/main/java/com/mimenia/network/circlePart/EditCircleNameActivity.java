/*
 * Lets the user edit a circle name and returns it only after a duplicate check made through the
 * view model. initViews adds a back button and a right-hand menu item, and fills the editor and
 * its "/15" counter from the "CircleName" extra. Tapping the menu item normalises the name, closes
 * the keyboard, records it in checkedName and asks for the check. The observer from dataObserver
 * then either returns checkedName with result code 2001 and closes, or shows a toast and stays
 * open.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.bean.CircleNameCheck;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.utils.KeyBoardUtil;

import java.lang.ref.WeakReference;

public class EditCircleNameActivity extends AbsLifecycleActivity<CircleViewModel> {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.edtCircleName)
    AppCompatEditText edtCircleName;
    @BindView(R.id.tvCircleNameNum)
    TextView tvCircleNameNum;

    /**
     * 全局上下文
     */
    private Context context = this;

    private java.lang.ref.WeakReference<EditCircleNameActivity> weakReference;

    /**
     * The name last sent for the duplicate check.
     */
    private String checkedName;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.icon_return);
        // Going back this way sets no result, so the caller gets RESULT_CANCELED.
        titleBar.getBackLayout().setOnClickListener(view -> {
            finish();
        });

        TextView tv = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("\u5b8c\u6210")
                .menuTextSize(16)
                .paddingleft(EasyUtil.dip2px(context, 15))
                .paddingright(EasyUtil.dip2px(context, 15))
                .menuTextColor(ContextCompat.getColor(this, R.color.tab_indicator_yellow_ff))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {

                        // trim removes the ends and replace removes every inner ASCII space: " my
                        // circle " becomes "mycircle". Other whitespace inside the name is kept.
                        final String name = edtCircleName.getText().toString().trim().replace(" ", "");

                        //圈子名不可以为空
                        if (TextUtils.isEmpty(name)) {
                            IToast.show("\u8bf7\u8f93\u5165\u5708\u5b50\u540d\u79f0");
                            return;
                        }

                        KeyBoardUtil.closeKeyboard(edtCircleName, context);

                        //检查圈子是否重名
                        checkedName = name;
                        // No result is set here; the screen closes only in the observer, after a
                        // successful reply.
                        mViewModel.repeatCheckCircleName(name);

                    }
                }).createText();
        titleBar.addRightView(tv);

        final String circleName = getIntent().getStringExtra("CircleName");
        if (!TextUtils.isEmpty(circleName)) {
            edtCircleName.setText(circleName);
            // Set by hand because the watcher is added only afterwards, in initLintener. The raw
            // extra is counted, so "ab c" shows "4/15".
            tvCircleNameNum.setText(String.valueOf(circleName.length()) + "/" + 15);
        }


        initLintener();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        //检测重名
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_CHECK_REPEAT_NAME, ReturnResult.class).observe(this,
                returnResult -> {
                    // A non-success reply does nothing here, and the screen stays as it is.
                    if (returnResult.isSuccess()) {
                        CircleNameCheck circleNameCheck = (CircleNameCheck) returnResult.getData();

                        // isResult true is the only case that accepts the name. false keeps the
                        // activity open after the toast.
                        if (circleNameCheck.isResult()) {
                            Intent intent = new Intent();

                            // This returns the value that was checked, not the field as it is now.
                            intent.putExtra("CircleName", checkedName);
                            // 2001 is the result code; the caller reads the name from the
                            // "CircleName" extra.
                            setResult(2001, intent);
                            finish();

                        } else {
                            IToast.show("\u5708\u5b50\u540d\u79f0\u5df2\u5b58\u5728\u4e0d\u80fd\u91cd\u590d\uff0c\u8bf7\u4fee\u6539");
                        }

                    }
                });
    }

    private void initLintener() {

        edtCircleName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This counts the text as typed, spaces included: "a b" shows "3/15", while "ab"
                // is what would be checked.
                tvCircleNameNum.setText(String.valueOf(s.length()) + "/" + 15);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain titleBar, edtCircleName and tvCircleNameNum, or the binding
        // throws.
        return R.layout.activity_edit_circle_name;
    }
}
