/*
 * Shows one company employee's details for editing and sends the changes back through the view
 * model. initViews reads the "employee_id" extra and starts the details request. The details
 * subscriber in dataObserver stores the result in employeeInfo, fills the form, and locks the fee
 * fields when paymentStatus is "2". onViewClicked handles taps on the bound views: save builds an
 * EditSaveEmployeeInfo from the form, delete and resignation open confirmation dialogs, and the
 * pickers write their choices back into the form. Most click cases return early until employeeInfo
 * has arrived, so they depend on the details request succeeding first.
 */
package com.mimenia.network.companyCenter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.TextUtils;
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
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.CompanyDepartmentInfo;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeDetails;
import com.mimenia.network.companyCenter.bean.EditSaveEmployeeInfo;
import com.mimenia.network.companyCenter.fragment.FeeIdentityChooseBottomDialogFragment;
import com.mimenia.network.eventbus.UpdateEmployeeStateEvent;
import com.mimenia.network.utils.CashierInputFilter;
import com.mimenia.network.utils.TimeUtil;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ShowDialog;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import top.androidman.SuperButton;

/**
 * mViewModel is typed as CompanyCenterViewModel through the generic parameter. Its calls are
 * answered through the CompanyCenterRepository event keys that dataObserver subscribes to.
 */
public class EditEmployeeIncumbencyActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {

    // Views are bound in EditEmployeeIncumbencyActivity_ViewBinding
    EasyTitleBar titleBar;
    AppCompatEditText edtEmployeeName;
    TextView tvEmployeePhone;
    AppCompatEditText edtEmployeePosition;
    TextView tvEmployeeDepartment;
    TextView tvEmployeeEntryTime;
    SuperButton tvDimissionAuth;
    TextView tvPosition;
    /**
     * When checked, this switch maps to role "2" and when unchecked to role "1", both when the
     * form is filled and when it is saved.
     */
    Switch switchContactState;
    SuperButton sbtnSave;
    SuperButton sbtnDeleteEmployee;

    TextView tvDepartment;
    TextView tvEntryTime;

    /**
     * When checked, this switch means noCharge "2" and shows llPayFeeSet. When unchecked, save
     * sends noCharge "1" and none of the fee fields.
     */
    Switch switchMemberFee;
    TextView tvFeeIdentity;
    TextView tvFeeIdentitySelect;
    TextView tvPaymentAmount;
    AppCompatEditText edtPaymentAmountNum;
    TextView tvPaymentTime;
    TextView tvPaymentTimeSelect;
    /**
     * Holds the fee inputs. Its visibility follows switchMemberFee, both from the listener and
     * when loaded data turns the fee on.
     */
    LinearLayout llPayFeeSet;

    /**
     * Holds the activity so that anonymous listeners can use it as the Context for dialogs and
     * intents, since this inside them refers to the listener.
     */
    private Context context = this;

    private WeakReference<EditEmployeeIncumbencyActivity> weakReference;
    /**
     * Comes from the "employee_id" extra and is used for the details request and for deletion.
     * Save uses employeeInfo.getId() instead.
     */
    private String employeeId;
    /**
     * Stays null until the details request succeeds. The click cases that need it return while it
     * is null.
     */
    private CompanyEmployeeDetails employeeInfo;
    /**
     * Set only by onActivityResult. When it is non-null, its id replaces the loaded deptId on
     * save.
     */
    private CompanyDepartmentInfo departmentInfo;
    /**
     * Sent as the request code when the department picker opens, and matched against it in
     * onActivityResult.
     */
    public static final int SELECT_COMPANY_DEPARTMENT = 1001;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_employee_incumbency;
    }


    @Override
    protected int getScreenMode() {
        return 0;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(EditEmployeeIncumbencyActivity.this);
        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> {
            finish();
        });

        // If the extra is missing, employeeId is null and is passed as-is to the details request.
        employeeId = getIntent().getStringExtra("employee_id");
        initData();
        initListener();
    }

    private void initListener() {
        // The filter limits what can be typed into the amount field, whose text save later parses
        // with Float.valueOf.
        InputFilter[] filters = {new CashierInputFilter()};
        edtPaymentAmountNum.setFilters(filters);
        // This listener only changes visibility. Hidden fee values stay in their fields and are
        // simply not sent while the switch is off.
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        // The response is handled by the details subscriber in dataObserver.
        mViewModel.getCompanyEmployeeInfo(employeeId);// 获取企业员工详情
    }

    @Override
    protected void dataObserver() {
        //删除员工
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_DELETE_COMPANY_EMPLOYEE, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    // On success, the activity finishes and posts UpdateEmployeeStateEvent so that
                    // its subscribers can react. On failure nothing is shown.
                    if (returnResult2.isSuccess()) {
                        finish();
                        EventBus.getDefault().post(new UpdateEmployeeStateEvent());
                    }
                });

        //获取企业员工详情
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_DETAILS, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        employeeInfo = (CompanyEmployeeDetails) returnResult.getData();

                        edtEmployeeName.setText(employeeInfo.getMemberName());
                        tvEmployeePhone.setText(employeeInfo.getPhone());
                        edtEmployeePosition.setText(employeeInfo.getPosition());
                        tvEmployeeDepartment.setText(employeeInfo.getDeptName());
                        tvEmployeeEntryTime.setText(employeeInfo.getEntryTime());
                        // Any role other than "1" or "2" leaves the switch as it was.
                        if (employeeInfo.getRole().equals("1")) {
                            switchContactState.setChecked(false);
                        } else if (employeeInfo.getRole().equals("2")) {
                            switchContactState.setChecked(true);
                        }

                        // The fee section is filled only when noCharge is "2". An empty or
                        // different value leaves every fee widget untouched.
                        if (!TextUtils.isEmpty(employeeInfo.getNoCharge()) && employeeInfo.getNoCharge().equals("2")) {
                            switchMemberFee.setChecked(true);
                            llPayFeeSet.setVisibility(View.VISIBLE);
                            tvFeeIdentitySelect.setText(employeeInfo.getMemberRole());
                            edtPaymentAmountNum.setText(employeeInfo.getDues());
                            tvPaymentTimeSelect.setText(employeeInfo.getPaymentTime());
                            // The payment time picker is disabled whenever existing fee data is
                            // loaded. The identity and amount stay editable unless paymentStatus
                            // is "2".
                            tvPaymentTimeSelect.setEnabled(false);
                            if (employeeInfo.getPaymentStatus().equals("2")) {//缴费状态为2时不允许关闭和修改
                                switchMemberFee.setEnabled(false);
                                // The amount field is made unfocusable instead of disabled, unlike
                                // the other locked widgets.
                                edtPaymentAmountNum.setFocusable(false);
                                tvFeeIdentitySelect.setEnabled(false);
                                tvPaymentTimeSelect.setEnabled(false);
                                // The switch's track drawable is swapped so that the locked switch
                                // looks different.
                                switchMemberFee.setTrackDrawable(getDrawable(R.drawable.track_on_noselect));
                            }
                        }
                    }
                });

        //修改员工信息
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_CHANGE_EMPLOYEE_INFO, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    // Only a successful save closes the screen. On failure the entered values stay
                    // in place.
                    if (returnResult2.isSuccess()) {
                        ToastUtil.successShortToast(returnResult2.getMessage());
                        finish();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigns every view field and wires clicks to onViewClicked through
        // EditEmployeeIncumbencyActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return with a non-null intent for this request code is
        // treated as a department choice.
        if (requestCode == SELECT_COMPANY_DEPARTMENT && data != null) {
            departmentInfo = (CompanyDepartmentInfo) data.getSerializableExtra("departmentInfo");
            tvEmployeeDepartment.setText(departmentInfo.getDeptName());
        }
    }

    /**
     * One handler serves every bound clickable view and chooses its case by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDimissionAuth: // 离职认证
                if (employeeInfo == null) {
                    return;
                }
                new ShowDialog().show2(context, "离职认证后，该员工将自动退出企 业，员工认证中心仅保留离职数据", "继续操作", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        Intent intent = new Intent(context, EditEmployeeDimissionAuthActivity.class);
                        // Passes the loaded details.
                        intent.putExtra("employeeInfo", employeeInfo);
                        startActivity(intent);
                    }

                    @Override
                    public void negative() {

                    }
                });
                break;
            case R.id.sbtn_save: // 保存
                if (employeeInfo == null) {
                    return;
                }
                // Name, position and entry time are taken as displayed and trimmed. They are sent
                // even when empty.
                String newName = edtEmployeeName.getText().toString().trim();
                String newPosition = edtEmployeePosition.getText().toString().trim();
                String newEntryTime = tvEmployeeEntryTime.getText().toString().trim();

                EditSaveEmployeeInfo editSaveEmployeeInfo = new EditSaveEmployeeInfo(newName, newPosition, newEntryTime);
                if (employeeInfo != null) {
                    editSaveEmployeeInfo.setDeptId(employeeInfo.getDeptId());
                }

                // The department id is chosen in order: the loaded deptId first, then replaced by
                // a newly picked department's id if one was chosen on this screen.
                if (departmentInfo != null) {
                    editSaveEmployeeInfo.setDeptId(departmentInfo.getId());
                }

                if (switchContactState.isChecked()) {
                    editSaveEmployeeInfo.setRole("2");
                } else {
                    editSaveEmployeeInfo.setRole("1");
                }

                // Validation stops at the first failing fee field, shows a toast, and sends
                // nothing. For example, the amount "0.00" parses to 0.0 and fails the <= 0 check.
                if (switchMemberFee.isChecked()) {
                    editSaveEmployeeInfo.setNoCharge("2");
                    String memberRole = tvFeeIdentitySelect.getText().toString().trim();
                    if (TextUtils.isEmpty(memberRole)) {
                        ToastUtil.errorShortToast("请选择会员身份");
                        return;
                    }
                    editSaveEmployeeInfo.setMemberRole(memberRole);

                    String dues = edtPaymentAmountNum.getText().toString().trim();
                    if (TextUtils.isEmpty(dues)) {
                        ToastUtil.errorShortToast("会费金额不可设置为0");
                        return;
                    } else {
                        if ((!TextUtils.isEmpty(dues)) && Float.valueOf(dues) <= 0) {
                            ToastUtil.errorShortToast("会费金额不可设置为0");
                            return;
                        }
                    }
                    editSaveEmployeeInfo.setDues(dues);

                    String paymentTime = tvPaymentTimeSelect.getText().toString().trim();
                    if (TextUtils.isEmpty(paymentTime)) {
                        ToastUtil.errorShortToast("请选择会员缴费时间");
                        return;
                    }
                    editSaveEmployeeInfo.setPaymentTime(paymentTime);
                } else {
                    editSaveEmployeeInfo.setNoCharge("1");
                }
                // The request is keyed by employeeInfo.getId(), not by the employeeId taken from
                // the intent.
                mViewModel.changeCompanyEmployeeInfo(employeeInfo.getId(), editSaveEmployeeInfo);
                break;
            case R.id.sbtn_delete_employee: // 删除员工
                if (employeeInfo == null) {
                    return;
                }
                // Deletion is allowed only when state is "2". Otherwise a toast is shown and the
                // method returns before any dialog appears.
                if (!employeeInfo.getState().equals("2")) {
                    ToastUtil.errorShortToast("只有员工已离职认证后才可以删除");
                    return;
                }

                new ShowDialog().show2(context, "删除员工后，该员工将自动退出企业，员工认证中心讲不保留离职数据", "继续操作", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        // Delete is keyed by employeeId from the intent, and its result reaches
                        // the delete subscriber in dataObserver.
                        mViewModel.deleteCompanyEmployee(employeeId);
                    }

                    @Override
                    public void negative() {

                    }
                });
                break;
            case R.id.tvEmployeeDepartment: // 选择部门
                if (employeeInfo == null) {
                    return;
                }
                Intent intent1 = new Intent(context, SelectCompanyDepartmentActivity.class);
                intent1.putExtra("companyId", employeeInfo.getOrgId());
                intent1.putExtra("departType", 1001);
                startActivityForResult(intent1, SELECT_COMPANY_DEPARTMENT);
                break;
            case R.id.tvEmployeeEntryTime: // 选择入职时间
                TimeUtil.showDatePickDialog(EditEmployeeIncumbencyActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Month is zero-based, so a month index of 2 becomes "03" and a day of 5
                        // becomes "05", giving year-03-05.
                        String s_month = String.valueOf(month + 1);
                        String s_day = String.valueOf(dayOfMonth);
                        // month is zero-based
                        if (month < 9) {
                            s_month = "0" + (month + 1);
                        }
                        if (dayOfMonth < 10) {
                            s_day = "0" + dayOfMonth;
                        }

                        String time = year + "-" + s_month + "-" + s_day;
                        tvEmployeeEntryTime.setText(time);
                    }
                }, tvEmployeeEntryTime.getText().toString());
                break;
            case R.id.tvFeeIdentitySelect: // 选择会员身份
                FeeIdentityChooseBottomDialogFragment.show(getSupportFragmentManager(), new FeeIdentityChooseBottomDialogFragment.FeeIdentityChooseListener() {
                    @Override
                    public void onFeeIdentityChoose(String identity) {
                        // The chosen identity is only displayed here. Save reads it back from this
                        // TextView.
                        tvFeeIdentitySelect.setText(identity);
                    }
                });
                break;
            case R.id.tvPaymentTimeSelect: // 选择缴费时间
                TimeUtil.showDatePickDialog5(EditEmployeeIncumbencyActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Only the year and month are kept. Month index 0 becomes "01" and index
                        // 11 becomes "12" with no padding needed.
                        String s_month = String.valueOf(month + 1);
                        // month is zero-based
                        if (month < 9) {
                            s_month = "0" + (month + 1);
                        }

                        String time = year + "-" + s_month;
                        tvPaymentTimeSelect.setText(time);
                    }
                }, tvPaymentTimeSelect.getText().toString());

                break;
        }
    }
}
