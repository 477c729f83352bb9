/*
 * Sends a request to join a linked circle. The user picks the circle on
 * SelectJointlyCircleActivity and writes a description. The title-bar "send" item turns orange and
 * becomes enabled only when both the chosen-circle text and the trimmed description are non-empty.
 * The item sends applyJointlyCircle with circleId, the picked entity's id and the description. The
 * result observer toasts the server message and closes the page only on success.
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

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.circlePart.bean.CircleJointlyListEntity;
import com.mimenia.network.utils.IToast;

import java.lang.ref.WeakReference;

/**
 * 申请加入关联圈子页面
 */
public class CircleJointlyApplyActivity extends AbsLifecycleActivity<CircleViewModel> {
    /**
     * Captured at construction and used for dp conversion and for building the picker intent.
     */
    private Context context = this;
    EasyTitleBar titleBar;

    TextView tvSelectCircle;
    AppCompatEditText edtApplyDes;
    TextView tvApplyDesNum;
    private TextView sendText;
    /**
     * Set only in onActivityResult from the picker's result and read when sending.
     */
    private CircleJointlyListEntity jointlyListEntity;

    private String circleId;

    private WeakReference<CircleJointlyApplyActivity> weakReference;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_jointly_apply;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        //弱引用
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.icon_return);
        //为返回按钮设置点击事件
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        //设置导航标题栏右侧文本
        sendText = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("发送")
                .menuTextSize(16)
                .paddingleft(EasyUtil.dip2px(context, 15))
                .paddingright(EasyUtil.dip2px(context, 15))
                .menuTextColor(ContextCompat.getColor(this, R.color.text_orange_unable_onclick))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        // The same rule as changeSendButton, checked again at tap time.
                        if(TextUtils.isEmpty(tvSelectCircle.getText().toString().trim())
                                || TextUtils.isEmpty(edtApplyDes.getText().toString().trim())){
                            IToast.show("请填写完整内容");
                            return;
                        }
                        // jointlyListEntity is only assigned where tvSelectCircle gets its text in
                        // this class, so a filled circle field normally means an entity is
                        // present.
                        mViewModel.applyJointlyCircle(circleId,jointlyListEntity.getId(),edtApplyDes.getText().toString().trim());
                    }
                }).createText();
        // Starts disabled. changeSendButton enables it once both fields have content.
        sendText.setEnabled(false);
        titleBar.addRightView(sendText);

        circleId = getIntent().getStringExtra("circle_id");

        initListener();
    }

    private void initListener() {
        edtApplyDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke so the send state tracks the text. The counter shows the
                // raw length, spaces included: typing "ab " shows 3/100, although the trimmed
                // check sees only 2 characters.
                changeSendButton();
                int length = s.toString().length();
                tvApplyDesNum.setText(length + "/100");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        //申请加入关联圈子
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_JOINTLY_RESULT, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    // On success, shows the server message and closes the page. A failure shows
                    // the server message and keeps the page open.
                    if(returnResult2.isSuccess()){
                        IToast.show(returnResult2.getMessage());
                        finish();
                    } else {
                        IToast.show(returnResult2.getMessage());
                    }
                });
    }

    /**
     * Both fields must be non-empty after trimming. The orange colour and the enabled flag always
     * change together, so colour matches clickability.
     */
    private void changeSendButton() {
        if (edtApplyDes.getText().toString().trim().length() > 0
                && tvSelectCircle.getText().toString().trim().length() > 0) {
            sendText.setTextColor(ContextCompat.getColor(this, R.color.color_orange_cf));
            sendText.setEnabled(true);
        } else {
            sendText.setTextColor(ContextCompat.getColor(this, R.color.text_orange_unable_onclick));
            sendText.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10003 with data is accepted, and the request code is not checked. A
        // cancelled pick leaves any earlier choice in place.
        if(resultCode == 10003 && data != null){
            jointlyListEntity = (CircleJointlyListEntity) data.getSerializableExtra("jointly_circle");
            tvSelectCircle.setText(jointlyListEntity.getName());
            changeSendButton();
        }
    }

    public void onViewClicked() {
        Intent intent = new Intent(context, SelectJointlyCircleActivity.class);
        intent.putExtra("circle_id",circleId);
        // Opens the picker for the current circle. Its reply arrives in onActivityResult.
        startActivityForResult(intent,1001);
    }
}
