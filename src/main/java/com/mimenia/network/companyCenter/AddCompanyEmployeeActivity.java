/*
 * A form for adding one contact as a company employee. It pre-fills the name and phone from the
 * passed entry and lets the user pick a department, an entry date and optional membership-fee
 * details. On submit it validates the fields and sends an EditSaveEmployeeInfo through the view
 * model. Any failed check shows a toast and sends nothing. When the repository publishes a
 * successful result on the add-employee key, the screen shows the server message, closes, and
 * posts UpdateEmployeeStateEvent so other screens can refresh.
 */
package com.mimenia.network.companyCenter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.CompanyDepartmentInfo;
import com.mimenia.network.companyCenter.bean.EditSaveEmployeeInfo;
import com.mimenia.network.companyCenter.bean.SelectCompanyEmployeeListInfo;
import com.mimenia.network.companyCenter.fragment.FeeIdentityChooseBottomDialogFragment;
import com.mimenia.network.eventbus.UpdateEmployeeStateEvent;
import com.mimenia.network.utils.CashierInputFilter;
import com.mimenia.network.utils.TimeUtil;
import com.mimenia.network.utils.ToastUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import top.androidman.SuperButton;

/**
 * 公司添加员工信息
 */
public class AddCompanyEmployeeActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {

    private WeakReference<AddCompanyEmployeeActivity> weakReference;
    private Context context = this;
    EasyTitleBar titleBar;
    AppCompatEditText edtEmployeeName;
    TextView tvEmployeePhone;
    AppCompatEditText edtEmployeePosition;
    TextView tvEmployeeDepartment;
    TextView tvEmployeeEntryTime;
    SuperButton tvAddEmployee;
    Switch switchMemberFee;
    TextView tvFeeIdentity;
    TextView tvFeeIdentitySelect;
    TextView tvPaymentAmount;
    AppCompatEditText edtPaymentAmountNum;
    TextView tvPaymentTime;
    TextView tvPaymentTimeSelect;
    LinearLayout llPayFeeSet;
    /**
     * Used both as the request code for the department picker and as its "departType" extra, so
     * onActivityResult matches replies by this same value.
     */
    public static final int SELECT_COMPANY_DEPARTMENT = 1002;
    private String companyId;
    /**
     * The contact being added, taken from the starting intent; submit reads its friendId as the
     * member id.
     */
    private SelectCompanyEmployeeListInfo needAddEmployee;
    /**
     * Stays null until a department is chosen; submit sends a department id only when it is set.
     */
    private CompanyDepartmentInfo departmentInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_company_employee;
    }

    @Override
    protected int getScreenMode() {
        // Returns 0 to the base class, which decides what the value means.
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(view -> finish());

        companyId = getIntent().getStringExtra("companyId");
        needAddEmployee = (SelectCompanyEmployeeListInfo) getIntent().getSerializableExtra("needAddEmployee");
        // Display name priority: remark first, then nickName, then userName when nickName is
        // empty; a contact with remark "" and nickName "A" shows "A".
        if (needAddEmployee != null) {
            if (!TextUtils.isEmpty(needAddEmployee.getRemark())) {
                edtEmployeeName.setText(needAddEmployee.getRemark());
            } else {
                edtEmployeeName.setText(TextUtils.isEmpty(needAddEmployee.getNickName()) ? needAddEmployee.getUserName() : needAddEmployee.getNickName());
            }
            tvEmployeePhone.setText(needAddEmployee.getPhone());
        }
        initListener();
    }

    /**
     * Wires the live behaviour of the form: an input filter on the amount field, the fee switch
     * and the position watcher.
     */
    private void initListener() {
        InputFilter[] filters = {new CashierInputFilter()};
        edtPaymentAmountNum.setFilters(filters);

        // The fee fields inside llPayFeeSet are shown only while the switch is on; submit reads
        // them only in that state too.
        switchMemberFee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    llPayFeeSet.setVisibility(View.VISIBLE);
                } else {
                    llPayFeeSet.setVisibility(View.GONE);
                }
            }
        });

        edtEmployeePosition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The add button is enabled only while the position text is non-empty, and its
                // normal colour is swapped to show that. An empty name or department does not
                // disable it.
                if (charSequence.length() == 0) {
                    tvAddEmployee.setColorNormal(getResources().getColor(R.color.btn_blue_pressed));
                    tvAddEmployee.setButtonClickable(false);
                } else {

                    tvAddEmployee.setColorNormal(getResources().getColor(R.color.btn_blue_normal));
                    tvAddEmployee.setButtonClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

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
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_ADD_EMPLOYEE, ReturnResult2.class).observe(this, returnResult2 -> {
            if (returnResult2.isSuccess()) {
                ToastUtil.successShortToast(returnResult2.getMessage());
                finish();
                EventBus.getDefault().post(new UpdateEmployeeStateEvent());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_COMPANY_DEPARTMENT) {
            // A null intent, as when the picker is left without choosing, leaves any earlier
            // department in place.
            if (data != null) {
                departmentInfo = (CompanyDepartmentInfo) data.getSerializableExtra("departmentInfo");
                // Kept in the field so that a later submit can read the department id.
                tvEmployeeDepartment.setText(departmentInfo.getDeptName());
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvEmployeeDepartment:
                Intent intent = new Intent(context, SelectCompanyDepartmentActivity.class);
                intent.putExtra("companyId", companyId);
                intent.putExtra("departType", SELECT_COMPANY_DEPARTMENT);
                startActivityForResult(intent, SELECT_COMPANY_DEPARTMENT);
                break;
            case R.id.tvEmployeeEntryTime:
                // The current field text is handed to the dialog as its starting value.
                TimeUtil.showDatePickDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int j, int k) {
                        // The month index is zero-based, so j+1 is shown and indices 0..8 get a
                        // leading zero. Index 2 becomes "03" and index 10 becomes "11", while the
                        // day is not padded, so day 5 stays "5".
                        if (j < 9) {
                            String month = String.valueOf(j + 1);
                            month = "0" + month;
                            tvEmployeeEntryTime.setText(i + "-" + month + "-" + k);
                        } else {
                            tvEmployeeEntryTime.setText(i + "-" + (j + 1) + "-" + k);
                        }
                    }
                }, tvEmployeeEntryTime.getText().toString());
                break;
            case R.id.tvAddEmployee:
                // employeePosition is read from edtEmployeePosition and goes in as the second
                // constructor argument.
                String employeeName = edtEmployeeName.getText().toString().trim();
                String employeePosition = edtEmployeePosition.getText().toString().trim();
                String employeeEntryTime = tvEmployeeEntryTime.getText().toString().trim();
                // Entry time is the only field required whether or not the fee switch is on; name
                // and position may be empty strings here.
                if (TextUtils.isEmpty(employeeEntryTime)) {
                    ToastUtil.errorShortToast("请填写入职时间");
                    return;
                }
                EditSaveEmployeeInfo employeeInfo = new EditSaveEmployeeInfo(employeeName,
                        employeePosition, employeeEntryTime);
                // The member id comes from the contact's friendId, not from any value typed on
                // this screen.
                employeeInfo.setMemberId(needAddEmployee.getFriendId());

                if (departmentInfo != null) {
                    employeeInfo.setDeptId(departmentInfo.getId());
                }

                // A noCharge of "2" marks a paying member and "1" a member who pays nothing. With
                // "2", the checks run in this order: role, amount present, amount greater than
                // zero, payment month. The first failure returns.
                if (switchMemberFee.isChecked()) {
                    employeeInfo.setNoCharge("2");
                    String memberRole = tvFeeIdentitySelect.getText().toString().trim();
                    if (TextUtils.isEmpty(memberRole)) {
                        ToastUtil.errorShortToast("请选择会员身份");
                        return;
                    }
                    employeeInfo.setMemberRole(memberRole);
                    String dues = edtPaymentAmountNum.getText().toString().trim();
                    if (TextUtils.isEmpty(dues)) {
                        ToastUtil.errorShortToast("会费金额不可设置为0");
                        return;
                    }
                    // Empty input has already returned above, so this catches text that parses to
                    // zero or less. "0" and "0.00" are rejected, while "0.5" passes.
                    if (!TextUtils.isEmpty(dues) && Float.valueOf(dues) <= 0) {
                        ToastUtil.errorShortToast("会费金额不可设置为0");
                        return;
                    }
                    employeeInfo.setDues(dues);
                    String paymentTime = tvPaymentTimeSelect.getText().toString().trim();
                    if (TextUtils.isEmpty(paymentTime)) {
                        ToastUtil.errorShortToast("请选择会员缴费时间");
                        return;
                    }
                    employeeInfo.setPaymentTime(paymentTime);
                } else {
                    employeeInfo.setNoCharge("1");
                }
                // Sends the request; the result comes back asynchronously through the subscriber
                // registered in dataObserver.
                mViewModel.addCompanyEmployee(companyId, employeeInfo);

                break;
            case R.id.tvFeeIdentitySelect:
                // The chosen fee name is written into tvFeeIdentitySelect, and submit later sends
                // that text as memberRole.
                FeeIdentityChooseBottomDialogFragment.show(getSupportFragmentManager(),
                        new FeeIdentityChooseBottomDialogFragment.FeeIdentityChooseListener() {
                            @Override
                            public void onFeeIdentityChoose(String feeName) {
                                tvFeeIdentitySelect.setText(feeName);
                            }
                        });
                break;
            case R.id.tvPaymentTimeSelect:
                // Payment time keeps only year and month, for example "y-09" for month index 8.
                // The j<9 test zero-pads months 1 to 9, as the entry date does.
                TimeUtil.showDatePickDialog5(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int j, int i1) {
                        String monthStr = String.valueOf(j + 1);
                        if (j < 9) {
                            monthStr = "0" + String.valueOf(j + 1);
                        }
                        tvPaymentTimeSelect.setText(i + "-" + monthStr);
                    }
                }, tvPaymentTimeSelect.getText().toString());
                break;
            default:

                break;
        }
    }
}
