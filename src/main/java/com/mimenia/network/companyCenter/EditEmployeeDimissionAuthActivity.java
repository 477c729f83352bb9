/*
 * Shows one employee's details, passed in as a serializable "employeeInfo" extra, and lets the
 * user pick a department, an entry date and a leave date before submitting the leave through the
 * view model. initViews fills the form and uses the employee's noCharge flag to show or hide the
 * membership-fee block. onViewClicked opens the department picker or a date dialog, and on confirm
 * sends the employee id with the leave date. The chosen department comes back through
 * onActivityResult. When the submit result reports success, dataObserver's subscriber closes the
 * screen and broadcasts an UpdateEmployeeStateEvent.
 */
package com.mimenia.network.companyCenter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.CompanyDepartmentInfo;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeDetails;
import com.mimenia.network.eventbus.UpdateEmployeeStateEvent;
import com.mimenia.network.utils.TimeUtil;
import com.mimenia.network.utils.ToastUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import top.androidman.SuperButton;

public class EditEmployeeDimissionAuthActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.edtEmployeeName)
    AppCompatEditText edtEmployeeName;
    @BindView(R.id.tvEmployeePhone)
    TextView tvEmployeePhone;
    @BindView(R.id.edtEmployeePosition)
    AppCompatEditText edtEmployeePosition;
    @BindView(R.id.tvEmployeeDepartment)
    TextView tvEmployeeDepartment;
    @BindView(R.id.tvEmployeeEntryTime)
    TextView tvEmployeeEntryTime;
    @BindView(R.id.tvEmployeeDimissionTime)
    TextView tvEmployeeDimissionTime;
    @BindView(R.id.btnDimissionConfirm)
    SuperButton btnDimissionConfirm;
    @BindView(R.id.switch_member_fee)
    Switch switchMemberFee;
    @BindView(R.id.tvFeeIdentitySelect)
    TextView tvFeeIdentitySelect;
    @BindView(R.id.tvPaymentAmount)
    TextView tvPaymentAmount;
    @BindView(R.id.edtPaymentAmountNum)
    AppCompatEditText edtPaymentAmountNum;
    @BindView(R.id.tvPaymentTime)
    TextView tvPaymentTime;
    @BindView(R.id.tvPaymentTimeSelect)
    TextView tvPaymentTimeSelect;
    @BindView(R.id.ll_pay_fee_set)
    LinearLayout llPayFeeSet;
    @BindView(R.id.llPaymentFee)
    LinearLayout llPaymentFee;
    @BindView(R.id.tvDimissionIntro)
    TextView tvDimissionIntro;

    /**
     * Employee record read from the launching intent in initViews; later clicks read its org id
     * and id from here.
     */
    private CompanyEmployeeDetails employeeInfo;
    private WeakReference<EditEmployeeDimissionAuthActivity> weakReference;
    private Context context = this;
    /**
     * Set only from the department picker's reply in onActivityResult.
     */
    private CompanyDepartmentInfo departmentInfo;
    /**
     * Serves both as the request code for the department picker and as its "departType" extra, so
     * onActivityResult can match the reply by this value.
     */
    public static final int SELECT_COMPANY_DEPARTMENT = 1003;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_employee_dimission_auth;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        // Nothing is fetched before the form is shown, so the load manager goes straight to its
        // success state.
        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(view -> {
            finish();
        });

        // If the extra is absent, every field stays blank.
        employeeInfo = (CompanyEmployeeDetails) getIntent().getSerializableExtra("employeeInfo");
        if(employeeInfo!=null){
            edtEmployeeName.setText(employeeInfo.getMemberName());
            tvEmployeePhone.setText(employeeInfo.getPhone());
            edtEmployeePosition.setText(employeeInfo.getPosition());
            tvEmployeeDepartment.setText(employeeInfo.getDeptName());
            tvEmployeeEntryTime.setText(employeeInfo.getEntryTime());
            tvEmployeeDimissionTime.setText(employeeInfo.getLeaveTime());
            // The flag chooses the layout: "1" hides the fee block and the intro, and any other
            // value shows them with the stored fee details.
            String noCharge = employeeInfo.getNoCharge();
            if (noCharge.equals("1")){//不缴纳会费
                llPaymentFee.setVisibility(View.GONE);
                tvDimissionIntro.setVisibility(View.GONE);
            }else {//缴纳
                llPaymentFee.setVisibility(View.VISIBLE);
                tvDimissionIntro.setVisibility(View.VISIBLE);
                // The switch is checked and disabled, and the amount field is made unfocusable, so
                // the loaded fee details can be viewed but not changed on this screen.
                switchMemberFee.setChecked(true);
                switchMemberFee.setEnabled(false);
                llPayFeeSet.setVisibility(View.VISIBLE);
                tvFeeIdentitySelect.setText(employeeInfo.getMemberRole());
                edtPaymentAmountNum.setText(employeeInfo.getDues());
                edtPaymentAmountNum.setTextColor(getColor(R.color.fee_payment_color));
                tvPaymentTimeSelect.setText(employeeInfo.getPaymentTime());
                edtPaymentAmountNum.setFocusable(false);
            }
        }
    }

    @Override
    protected void dataObserver() {
        // Acts only on success: it toasts the server message, closes the screen and posts an event
        // for any EventBus subscriber. A result that is not a success leaves the screen open with
        // no message.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_DIMISSION_AUTH, ReturnResult2.class)
                .observe(this, returnResult2 -> {
                    if (returnResult2.isSuccess()){
                        ToastUtil.successShortToast(returnResult2.getMessage());
                        finish();
                        // finish() only schedules the close, so this post still runs after it.
                        EventBus.getDefault().post(new UpdateEmployeeStateEvent());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler against this activity's window after the
        // base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the request code and a non-null data intent, then shows the chosen
        // department's name in place of the original one.
        if (requestCode == SELECT_COMPANY_DEPARTMENT && data != null) {
            departmentInfo = (CompanyDepartmentInfo) data.getSerializableExtra("departmentInfo");
            tvEmployeeDepartment.setText(departmentInfo.getDeptName());
        }
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @OnClick({R.id.tvEmployeeDepartment, R.id.tvEmployeeEntryTime, R.id.tvEmployeeDimissionTime, R.id.btnDimissionConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvEmployeeDepartment:
                // Passes the employee's organisation id so the picker can list that company's
                // departments.
                Intent intent = new Intent(context, SelectCompanyDepartmentActivity.class);
                intent.putExtra("companyId", employeeInfo.getOrgId());
                intent.putExtra("departType", SELECT_COMPANY_DEPARTMENT);
                startActivityForResult(intent, SELECT_COMPANY_DEPARTMENT);
                break;
            case R.id.tvEmployeeEntryTime:
                // DatePicker months are zero-based, so month + 1 is shown, and a month or day
                // below 10 gets a leading zero. For example, month 2 and day 5 become "03" and
                // "05", giving year-03-05. The current entry-time text is handed to the dialog.
                TimeUtil.showDatePickDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        String months = String.valueOf(month + 1);
                        String days = String.valueOf(day);
                        if ((month+1)<10){
                            months = "0" + String.valueOf(month + 1);
                        }
                        if (day<10){
                            days = "0" + day;
                        }
                        tvEmployeeEntryTime.setText(year+"-"+months+"-"+days);
                    }
                },tvEmployeeEntryTime.getText().toString());
                break;
            case R.id.tvEmployeeDimissionTime:
                // Uses the same formatting as the entry date, but this dialog receives both the
                // entry-time text and the current leave-time text.
                TimeUtil.showDatePickDialog2(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        String months = String.valueOf(month + 1);
                        String days = String.valueOf(day);
                        if ((month+1)<10){
                            months = "0" + String.valueOf(month + 1);
                        }
                        if (day<10){
                            days = "0" + day;
                        }
                        tvEmployeeDimissionTime.setText(year+"-"+months+"-"+days);
                    }
                },tvEmployeeEntryTime.getText().toString(),tvEmployeeDimissionTime.getText().toString());
                break;
            case R.id.btnDimissionConfirm:
                // Only the leave date is checked. Blank or whitespace-only text shows an error
                // toast and returns before any request.
                String dimissionTime = tvEmployeeDimissionTime.getText().toString().trim();
                if (TextUtils.isEmpty(dimissionTime)){
                    ToastUtil.errorShortToast("请输入离职时间");
                    return;
                }
                // Success handling for this request happens in the subscriber that dataObserver
                // registers on the dimission-auth event key.
                mViewModel.dimissionEmployeeCompany(employeeInfo.getId(),dimissionTime);
                break;
        }
    }
}
