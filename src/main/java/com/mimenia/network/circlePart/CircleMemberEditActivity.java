/*
 * Shows one circle member's details in an editable form and sends the edits back through the view
 * model. On start the activity reads the member id from the launching intent and asks the view
 * model for that member's details. It fills the form when the details event arrives, and a second
 * subscription closes the screen once a save succeeds. The fee switch shows or hides the dues
 * section. That section's identity and payment-date fields are filled from a bottom-sheet picker
 * and a date picker, which onViewClicked opens. A save from either the title-bar menu or the save
 * button checks the form, builds an edit entity and passes it to the view model.
 */
package com.mimenia.network.circlePart;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.CircleMemberEditEntity;
import com.mimenia.network.circlePart.bean.CircleMemberDetailsEntity;
import com.mimenia.network.companyCenter.fragment.FeeIdentityChooseBottomDialogFragment;
import com.mimenia.network.utils.CashierInputFilter;
import com.mimenia.network.utils.DateSelectUtil;
import com.mimenia.network.utils.IToast;

import java.lang.ref.WeakReference;
import java.util.Date;

public class CircleMemberEditActivity extends AbsLifecycleActivity<CircleViewModel> {

    EasyTitleBar titleBar;
    AppCompatEditText edtMemberName;
    TextView tvMemberPhone;
    TextView tvMemberJoinTime;
    TextView tvMemberRole;
    Switch switchMemberFee;
    TextView tvFeeIdentity;
    TextView tvFeeIdentitySelect;
    TextView tvPaymentAmount;
    AppCompatEditText edtPaymentAmountNum;
    TextView tvPaymentTime;
    TextView tvPaymentTimeSelect;
    LinearLayout llPayFeeSet;
    LinearLayout llPaymentFee;
    Button btnSave;

    /**
     * Member id from the "circle_member_id" intent extra; it keys both the details request and the
     * save request, and is null if the extra is absent.
     */
    private String circleMemberId;

    /**
     * Set during construction, so it holds this activity; it serves as the context for the dp
     * conversion and the date picker.
     */
    private Context context = this;
    private WeakReference<CircleMemberEditActivity> weakReference;

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_member_edit;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<CircleMemberEditActivity>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.icon_return);
        // The back area only closes the screen; unsaved edits are discarded.
        titleBar.getBackLayout().setOnClickListener(view -> finish());
        // Right-hand "保存" text item in the title bar; its click runs the same saveMemberInfo as
        // the save button, so both paths share one set of checks.
        TextView textView = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar).text("保存").menuTextSize(16).paddingleft(EasyUtil.dip2px(context, 15)).paddingright(EasyUtil.dip2px(context, 15)).menuTextColor(ContextCompat.getColor(this, R.color.color_black_1A)).onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {

            @Override
            public void OnMenuEvent() {
                saveMemberInfo();
            }
        }).createText();

        titleBar.addRightView(textView);

        // Must be read before initGetCircleMemberDetails, which passes it to the view model.
        circleMemberId = getIntent().getStringExtra("circle_member_id");

        initGetCircleMemberDetails();

        initListener();
    }

    /**
     * Checks the form top to bottom and returns at the first failure with a toast, so nothing is
     * sent unless every required field passes; noCharge is "2" when the fee switch is on and "1"
     * when it is off.
     */
    private void saveMemberInfo() {
        CircleMemberEditEntity circleMemberEditEntity = new CircleMemberEditEntity();

        // Removes every space, not only leading and trailing ones, so "A B" is saved as "AB", and
        // a name of only spaces becomes empty and is rejected.
        String memberName = edtMemberName.getText().toString().trim().replace(" ", "");
        if (TextUtils.isEmpty(memberName)) {
            IToast.show("成员名称不能为空");
            return;
        } else {
            circleMemberEditEntity.setNickName(memberName);
        }

        // The dues identity, amount and date are required and sent only while the switch is on;
        // with it off, whatever those fields hold is ignored.
        if (switchMemberFee.isChecked()) {
            circleMemberEditEntity.setNoCharge("2");

            String chooseFeeIdentity = tvFeeIdentitySelect.getText().toString().trim();
            if (TextUtils.isEmpty(chooseFeeIdentity)) {
                IToast.show("请选择会员身份");
                return;
            } else {
                circleMemberEditEntity.setDuesRole(chooseFeeIdentity);
            }

            String paymentNum = edtPaymentAmountNum.getText().toString().trim();
            if (TextUtils.isEmpty(paymentNum)) {
                // An empty amount gets the same message as a zero amount.
                IToast.show("会费金额不可设置为0");
                return;
            } else {
                if (!TextUtils.isEmpty(paymentNum)) {
                    // Worked case: "0.00" parses to 0.0 and is rejected, while "0.01" passes; what
                    // can be typed here is limited by the filter set in initListener.
                    if (Float.valueOf(paymentNum) <= 0) {
                        IToast.show("会费金额不可设置为0");
                        return;
                    }
                }
                // The trimmed text is sent, not the parsed float, so "5.50" goes out exactly as
                // typed.
                circleMemberEditEntity.setDues(paymentNum);
            }

            String paymentTime = tvPaymentTimeSelect.getText().toString().trim();
            if (TextUtils.isEmpty(paymentTime)) {
                IToast.show("请选择会员缴费时间");
                return;
            } else {
                circleMemberEditEntity.setDuesDate(paymentTime);
            }
        } else {
            circleMemberEditEntity.setNoCharge("1");
        }


        // The outcome comes back asynchronously through the details-edit subscription in
        // dataObserver.
        mViewModel.editCircleMemberInfo(circleMemberId, circleMemberEditEntity);
    }

    private void initListener() {
        // 限制输入位数
        InputFilter[] filters = {new CashierInputFilter()};
        edtPaymentAmountNum.setFilters(filters);

        // Only visibility changes; values in the hidden section stay in their fields and reappear
        // if the switch is turned back on.
        switchMemberFee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llPayFeeSet.setVisibility(View.VISIBLE);
                } else {
                    llPayFeeSet.setVisibility(View.GONE);
                }
            }
        });

    }

    private void initGetCircleMemberDetails() {
        // Details arrive later through the EVENT_KEY_CIRCLE_MEMBER_DETAILS subscription, not as a
        // return value.
        mViewModel.initGetCircleMemberDetails(circleMemberId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Only a successful save closes the screen; otherwise the form stays as edited.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_MEMBER_DETAILS_EDIT, ReturnResult2.class).observe(this, result -> {
            if (result.isSuccess()) {
                finish();
            }
        });

        // On a non-success result the form is left as laid out, with no fields filled.
        registerSubscriber(CircleRepository.EVENT_KEY_CIRCLE_MEMBER_DETAILS, ReturnResult.class).observe(this, result -> {
            if (result.isSuccess()) {
                CircleMemberDetailsEntity circleMemberDetailsEntity = (CircleMemberDetailsEntity) result.data;

                edtMemberName.setText(circleMemberDetailsEntity.getNickName());
                tvMemberPhone.setText(circleMemberDetailsEntity.getPhone());

                tvMemberJoinTime.setText(DateSelectUtil.getTime3(circleMemberDetailsEntity.getJoinTime()));

                // Role code "1" shows the owner label, "2" the administrator label, and any other
                // value the ordinary-member label.
                if (circleMemberDetailsEntity.getMemberRole().equals("1")) {
                    tvMemberRole.setText("圈主");
                } else if (circleMemberDetailsEntity.getMemberRole().equals("2")) {
                    tvMemberRole.setText("管理员");
                } else {
                    tvMemberRole.setText("普通成员");
                }

                // Dues fields are filled only when noCharge is "2"; an empty or other value leaves
                // the switch and the section in their layout defaults.
                if (!TextUtils.isEmpty(circleMemberDetailsEntity.getNoCharge())) {
                    if (circleMemberDetailsEntity.getNoCharge().equals("2")) {
                        switchMemberFee.setChecked(true);
                        llPayFeeSet.setVisibility(View.VISIBLE);

                        tvFeeIdentitySelect.setText(circleMemberDetailsEntity.getDuesRole());
                        edtPaymentAmountNum.setText(circleMemberDetailsEntity.getDues());
                        tvPaymentTimeSelect.setText(circleMemberDetailsEntity.getDuesDate());
                        // Once loaded from the server for a charging member, the payment date can
                        // no longer be picked, whether or not dues are paid; a disabled view does
                        // not deliver the click that would open the picker.
                        tvPaymentTimeSelect.setEnabled(false);
                        if (circleMemberDetailsEntity.getDuesState().equals("2")) {
                            // 已缴费禁止操作  会员缴费
                            switchMemberFee.setEnabled(false);
                            // The amount field is locked by removing focus rather than disabling
                            // it, so it can no longer take keyboard input.
                            edtPaymentAmountNum.setFocusable(false);
                            tvFeeIdentitySelect.setEnabled(false);
                            tvPaymentTimeSelect.setEnabled(false);
                            // Swaps the switch track drawable so the locked switch looks different
                            // from an editable one.
                            switchMemberFee.setTrackDrawable(getDrawable(R.drawable.track_on_noselect));
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and attaches the click listeners that route to onViewClicked, as
        // set up by the generated binding class.
        ButterKnife.bind(this);
    }

    /**
     * Receives clicks from the three views the binding class wires; any other id falls through the
     * switch with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvFeeIdentitySelect:
                // The chosen identity text goes straight into the field, and saveMemberInfo later
                // reads it back as the dues role.
                FeeIdentityChooseBottomDialogFragment.show(getSupportFragmentManager(), new FeeIdentityChooseBottomDialogFragment.FeeIdentityChooseListener() {
                    @Override
                    public void onFeeIdentityChoose(String identity) {
                        tvFeeIdentitySelect.setText(identity);
                    }
                });
                break;
            case R.id.tvPaymentTimeSelect:
                // Only the final selection writes to the field, formatted by getTime4; the change
                // callback deliberately does nothing.
                DateSelectUtil.selectDataBottomDialog3(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvPaymentTimeSelect.setText(DateSelectUtil.getTime4(date));
                    }
                }, new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                });
                break;
            case R.id.btnSave:
                saveMemberInfo();
                break;
        }
    }


}
