/*
 * Edits a circle's joining fee. The activity shows the previous fee from the intent and checks the
 * typed amount as a whole number from 1 to 9999. It sends the amount through the view model when
 * the title-bar menu item is tapped. Whether the input is valid is kept only in the visibility of
 * the redOverflow warning: the text watcher sets it and saveData reads it, so every change to the
 * field, typed or picked, passes through the watcher before saving. On start the view model is
 * asked for a management switch; a reply of "1" disables typing and makes the field open a wheel
 * picker of preset amounts instead.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.event.RefreshCircleMoneyEven;
import com.mimenia.network.utils.IToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CircleSettingJoinMoneyActivity extends AbsLifecycleActivity<CircleViewModel> {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate through the generated binding
     * class, and are set back to null by its unbind.
     */
    EasyTitleBar titleBar;
    TextView tvFormerJoinMoney;
    EditText joinMoney;
    RelativeLayout rlJoinmoney;
    TextView redOverflow;
    /**
     * Last trimmed text of the input field, rewritten on every edit by afterTextChanged.
     */
    String text;
    String formerMoney;
    /**
     * Circle identifier from the "circle_id" intent extra, sent with the new fee in saveData.
     */
    String circleId;
    private Context context = this;

    /**
     * Raw list of preset amounts as strings, filled in initViews and shown by showPickerView;
     * every value lies inside the 1 to 9999 range the watcher accepts.
     */
    private ArrayList moneyList = new ArrayList();
    private WeakReference<CircleSettingJoinMoneyActivity> weakReference;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_setting_join_money;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<CircleSettingJoinMoneyActivity>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        // Back closes the screen without saving.
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        // The menu text item built here is the only caller of saveData.
        TextView textView = (TextView) new EasyTitleBar.MenuBuilder(CircleSettingJoinMoneyActivity.this, titleBar)
                .text("保存")
                .menuTextSize(16)
                .paddingleft(EasyUtil.dip2px(context, 15F))
                .paddingright(EasyUtil.dip2px(context, 15F))
                .menuTextColor(ContextCompat.getColor(CircleSettingJoinMoneyActivity.this, R.color.color_orange_cf))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        saveData();
                    }
                })
                .createText();
        titleBar.addRightView(textView);
        Intent intent = getIntent();
        circleId = intent.getStringExtra("circle_id");
        formerMoney = intent.getStringExtra("money");
        // Prefixes the yen sign; the passed amount is shown as given, without parsing.
        tvFormerJoinMoney.setText("\u00a5"+formerMoney);

        //根据EditText输入的值改变gravity
        joinMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field keeps start gravity and any content centers the text; typing "5"
                // switches to CENTER and deleting it returns to START.
                if (TextUtils.isEmpty(s)) {
                    joinMoney.setGravity(Gravity.START);
                } else {
                    joinMoney.setGravity(Gravity.CENTER);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so that surrounding spaces are ignored, for example " 25 " parses as 25.
                // Empty text shows the warning.
                text = joinMoney.getText().toString().trim();
                if (text != null && !TextUtils.isEmpty(text)) {
                    long amount;
                    try {
                        amount = Long.parseLong(text);
                    } catch (NumberFormatException e) {
                        // unparsable or too long input counts as out of range
                        redOverflow.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Accepts any positive value up to 9999. For example, "0" and "10000" show the
                    // warning, while "9999" hides it.
                    if (amount > 0 && amount <= 9999) {
                        // saveData tests for INVISIBLE specifically, so this value and that check
                        // must stay in step.
                        redOverflow.setVisibility(View.INVISIBLE);
                    } else {
                        redOverflow.setVisibility(View.VISIBLE);
                    }
                } else {
                    redOverflow.setVisibility(View.VISIBLE);
                }
            }
        });
        // The order here is the picker order: option index 0 maps to "1" and index 16 to "198".
        moneyList.add("1");
        moneyList.add("6");
        moneyList.add("18");
        moneyList.add("25");
        moneyList.add("30");
        moneyList.add("40");
        moneyList.add("50");
        moneyList.add("60");
        moneyList.add("88");
        moneyList.add("98");
        moneyList.add("128");
        moneyList.add("138");
        moneyList.add("148");
        moneyList.add("168");
        moneyList.add("178");
        moneyList.add("188");
        moneyList.add("198");
        // The reply arrives in the EVENT_KEY_SWITCH_MANAGEMENT_1 subscriber registered in
        // dataObserver.
        mViewModel.switchManagement1("001");
    }

    /*save data*/
    private void saveData() {
        // Saving goes ahead only when the watcher last judged the input valid; the trimmed text is
        // sent, so " 25 " goes out as "25".
        if (redOverflow.getVisibility() == View.INVISIBLE && joinMoney.getText().toString() != null) {
            mViewModel.circleFees(circleId, joinMoney.getText().toString().trim());
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // On success the message is shown, the new amount is posted on EventBus and the activity
        // finishes. On failure only the message is shown and the screen stays open for another
        // try.
        registerSubscriber(CircleRepository.EVENT_KRY_CIRCLE_FEES, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                IToast.show(returnResult2.getMessage());
                EventBus.getDefault().post(new RefreshCircleMoneyEven(joinMoney.getText().toString()));
                finish();
            } else {
                IToast.show(returnResult2.getMessage());
            }
        });
        registerSubscriber(CircleRepository.EVENT_KEY_SWITCH_MANAGEMENT_1, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // The data is cast to String. When it equals "1", the field stops taking focus, so
                // no keyboard appears and taps open the picker; otherwise it stays a normal text
                // field.
                if (((String) returnResult.getData()).equals("1")) {
                    joinMoney.setFocusable(false);
                    joinMoney.setFocusableInTouchMode(false);
                    joinMoney.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showPickerView();
                        }
                    });
                }
            } else {
                IToast.show(returnResult.getMessage());
            }
        });
    }

    /**
     * A new picker is built on every call.
     */
    final void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(CircleSettingJoinMoneyActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // setText fires the TextWatcher, so a picked value such as "198" is checked again
                // and hides the warning, which lets saveData proceed.
                joinMoney.setText(String.valueOf(moneyList.get(options1)));
            }
        })
                .setTitleText("")
                .setTitleBgColor(Color.WHITE)
                .setDividerColor(Color.parseColor("#ffffff"))
                .setTextColorCenter(Color.parseColor("#4A5668")) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.text_gray_80)) //设置取消按钮颜色
                .setOutSideColor(Color.parseColor("#66000000")) //设置外部遮罩颜色
                .setSubmitColor(getResources().getColor(R.color.color_orange_cf)) //确定按钮文字颜色
                .setItemVisibleCount(7) //设置滚轮显示的item个数
                .setLineSpacingMultiplier(2.0f) //设置两横线之间的间隔倍数
                .isAlphaGradient(true)
                .build();
        // Only the first wheel is filled, which is why only options1 is read.
        pvOptions.setPicker(moneyList);
        pvOptions.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields through CircleSettingJoinMoneyActivity_ViewBinding, which looks
        // them up in the window's decor view, so the layout must already be set.
        ButterKnife.bind(this);

    }

    @Override
    protected int getScreenMode() {
        return 0;
    }



}
