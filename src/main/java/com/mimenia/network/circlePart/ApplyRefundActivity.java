/*
 * Collects a refund reason for a circle and submits it. The watcher on editContent shows the bt
 * button only while the reason is non-empty. Tapping bt opens a notice dialog, and its confirm
 * button calls applyRefund with the "circle_id" extra and the trimmed reason. The reply arrives on
 * the EVENT_KEY_CIRCLE_APPLY_REFUND subscription: success posts three EventBus events for other
 * screens and closes the activity, while failure toasts the server message.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.circlePart.bean.ApplyRefundResultEntity;
import com.mimenia.network.circlePart.event.FinishCircleSettingEvent;
import com.mimenia.network.circlePart.event.MainShowPageEvent;
import com.mimenia.network.circlePart.event.UpdateUserCircleListEvent;
import com.mimenia.network.utils.IToast;
import com.mimenia.network.view.FamilyDialog4;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class ApplyRefundActivity extends AbsLifecycleActivity<CircleViewModel> {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tvContextNum)
    TextView tvContextNum;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.bt_no)
    Button btNo;
    @BindView(R.id.bt)
    Button bt;
    @BindView(R.id.li_content)
    LinearLayout liContent;

    private WeakReference<ApplyRefundActivity> weakReference;
    /**
     * Captured at construction and used as the dialog's context.
     */
    private Context context = ApplyRefundActivity.this;
    private String circleId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.icon_return);
        titleBar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        circleId = getIntent().getStringExtra("circle_id");

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 1000, e.g. 37 characters display "37/1000"; the
                // limit is only displayed.
                tvContextNum.setText(s.toString().length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility follows the raw text. A reason made only of spaces still shows bt,
                // and after trim() it is sent as an empty string.
                if (!TextUtils.isEmpty(editContent.getText().toString())) {
                    bt.setVisibility(View.VISIBLE);
                    btNo.setVisibility(View.GONE);

                } else {
                    bt.setVisibility(View.GONE);
                    btNo.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_APPLY_REFUND, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                ApplyRefundResultEntity data = (ApplyRefundResultEntity) returnResult.getData();
                // The toast appears only when paymentMethod is "2"; the events and finish below
                // run for every successful result.
                if (data.getPaymentMethod().equals("2"))
                {
                    IToast.show("申请退款中");
                }
                // Posts three events in this order before this screen finishes: circle settings
                // are told to finish, the main page to show, and the user's circle list to
                // refresh.
                EventBus.getDefault().post(new FinishCircleSettingEvent());
                //显示主界面
                EventBus.getDefault().post(new MainShowPageEvent());
                //退款以后更新圈子的列表
                EventBus.getDefault().post(new UpdateUserCircleListEvent());

                finish();
            } else {
                // On failure the screen stays open, so the user can try again.
                IToast.show(returnResult.getMessage());
            }
        });

    }

    @OnClick(R.id.bt)
    public void onViewClicked() {

        FamilyDialog4 customDialog4 = new FamilyDialog4(context);
        customDialog4.setMessage("审核会在0-3个工作日完成，通过后会自动退出星球，同一个圈子退款2次后则无法再加入，");
        // The request is sent only from this confirm callback, so opening the dialog by itself
        // submits nothing.
        customDialog4.setYesOnClickListener("我知道了", new FamilyDialog4.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                // The dialog is dismissed before the request is sent, so it is already gone by the
                // time any response arrives.
                customDialog4.dismiss();
                //申请退款
                mViewModel.applyRefund(circleId,editContent.getText().toString().trim());
            }
        });
        customDialog4.show();

    }

    @Override
    protected int getScreenMode() {
        return 0;
    }
}
