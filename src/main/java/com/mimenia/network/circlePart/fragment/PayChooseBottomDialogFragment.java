/*
 * Bottom sheet for choosing how to pay for joining a circle. It shows an amount and two checkboxes
 * kept mutually exclusive, and a confirm button reports the chosen method's label to a
 * PayChooseListener. show() sets the amount and listener on fields. onCreateDialog binds the
 * layout, looks up the checkboxes by hand, fills the amount texts and installs the checkbox
 * listeners. onViewClicked reads the boxes when confirm is pressed.
 */
package com.mimenia.network.circlePart.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mimenia.network.R;
import com.mimenia.network.base.BottomSheetDialogFragment;
import com.mimenia.network.utils.IToast;

public class PayChooseBottomDialogFragment extends BottomSheetDialogFragment {

    Unbinder unbinder;
    private BottomSheetBehavior mBehavior;
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.rlBottomDialogTitle)
    RelativeLayout rlBottomDialogTitle;
    @BindView(R.id.tvPayAmount)
    TextView tvPayAmount;
    @BindView(R.id.tvPayAmountTip)
    TextView tvPayAmountTip;
    @BindView(R.id.llOrderInfo)
    LinearLayout llOrderInfo;
    @BindView(R.id.rlAlipay)
    RelativeLayout rlAlipay;
    /**
     * Not annotated, so ButterKnife does not touch it; onCreateDialog assigns it with
     * findViewById, and this must happen before initListener or onViewClicked reads it.
     */
    CheckBox cbSelectAlipay;
    @BindView(R.id.rlWeChat)
    RelativeLayout rlWeChat;
    CheckBox cbSelectWeChat;
    @BindView(R.id.tvSurePay)
    TextView tvSurePay;
    /**
     * Set only by show(), before the dialog is created, and displayed as given without parsing.
     */
    private String amount;

    private PayChooseListener payChooseListener;

    public static void show(@NonNull FragmentManager fragmentManager, String amount, PayChooseListener listener) {
        PayChooseBottomDialogFragment fragment = new PayChooseBottomDialogFragment();
        fragment.setListener(listener);
        fragment.setAmount(amount);
        fragment.show(fragmentManager, "PayChooseBottomDialogFragment");
    }

    private void setAmount(String amount) {
        this.amount = amount;
    }

    private void setListener(PayChooseListener listener) {
        this.payChooseListener = listener;
    }

    public interface PayChooseListener {
        /**
         * way is one of the two method labels chosen in onViewClicked and is never empty when this
         * is called.
         */
        void onPayChoose(String way);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.fragment_dialog_bottom_pay_choose, null);
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        // Both checkboxes are looked up after binding, from the same inflated view.
        cbSelectAlipay = view.findViewById(R.id.cb_select_alipay);
        cbSelectWeChat = view.findViewById(R.id.cb_select_weChat);
        // Looks up the same ids already bound to tvPayAmount and tvPayAmountTip, as locals.
        TextView tvAmount = view.findViewById(R.id.tvPayAmount);
        TextView tvAmountTip = view.findViewById(R.id.tvPayAmountTip);
        tvAmount.setText(amount);
        // For example, an amount of "30" gives the tip 加入圈子30元.
        tvAmountTip.setText(String.format("加入圈子%s元", amount));
        initListener();
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    private void initListener() {
        // Each box sets the other to the opposite state, so after any change exactly one is
        // checked. Checking Alipay unchecks WeChat, whose listener then sets Alipay to true;
        // Alipay is already checked, so no further event fires and the cycle stops. Unchecking
        // Alipay checks WeChat in the same way.
        cbSelectAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbSelectWeChat.setChecked(false);
                } else {
                    cbSelectWeChat.setChecked(true);
                }
            }
        });
        cbSelectWeChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbSelectAlipay.setChecked(false);
                } else {
                    cbSelectAlipay.setChecked(true);
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ivCancel, R.id.tvSurePay})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ivCancel:
                dismiss();
                break;
            case R.id.tvSurePay:
                // The two checks run in order, so if both boxes were checked the WeChat label
                // would win; if neither is checked, way stays null.
                String way = null;
                if (cbSelectAlipay.isChecked()) {
                    way = "支付宝";
                }
                if (cbSelectWeChat.isChecked()) {
                    way = "微信";
                }
                // isEmpty also covers null; the toast is shown and the sheet stays open so the
                // user can choose a method.
                if (TextUtils.isEmpty(way)) {
                    IToast.show("请选择支付方式");
                    return;
                }
                if (payChooseListener != null) {
                    payChooseListener.onPayChoose(way);
                }
                // The sheet closes only after the listener has been told the chosen method.
                dismiss();
                break;
            default:
                break;
        }
    }
}
