/*
 * Shows a departed employee's certification details as read-only and lets the company delete the
 * record or restore the employee to active. initViews takes the id from the employee_id intent
 * extra and requests the details. The details observer fills the form and stores employeeInfo,
 * which both confirmation dialogs then use as their source of ids. Delete and recover results
 * arrive on their own event keys. On success the screen finishes and posts
 * UpdateEmployeeStateEvent, so EmployeeAutherCenterActivity fetches its statistics again.
 */
package com.mimenia.network.companyCenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeDetails;
import com.mimenia.network.eventbus.UpdateEmployeeStateEvent;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ShowDialog;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import top.androidman.SuperButton;

/**
 * 查看离职员工认证
 */
public class LookDimissionEmployeeActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {
    EasyTitleBar titleBar;
    private Context context = this;
    private WeakReference<LookDimissionEmployeeActivity> weakReference;
    private String employeeId;
    /**
     * Null until the details request succeeds, and both dialog actions return early while it is
     * null.
     */
    private CompanyEmployeeDetails employeeInfo;
    AppCompatEditText edtEmployeePosition, edtEmployeeName;
    TextView tvEmployeePhone, tvEmployeeDepartment, tvDepartment,
            tvEmployeeEntryTime, tvEmployeeDimissionTime, tvDimissionIntro,
            tvPaymentTime, tvFeeIdentitySelect, tvPaymentTimeSelect;
    Switch switchMemberFee;
    LinearLayout llPaymentFee, llPayFeeSet;
    AppCompatEditText edtPaymentAmountNum;
    TextView tvPaymentAmount;
    SuperButton sbtnRecoverWorking, sbtnDeleteEmployee;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        employeeId = getIntent().getStringExtra("employee_id");
        initData();
    }

    private void initData() {
        mViewModel.getCompanyEmployeeInfo(employeeId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_DETAILS, ReturnResult.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()) {
                        // Every field is filled from this response; getNoCharge must not be null,
                        // because equals is called on it.
                        employeeInfo = (CompanyEmployeeDetails) returnResult.getData();
                        edtEmployeeName.setText(employeeInfo.getMemberName());
                        tvEmployeePhone.setText(employeeInfo.getPhone());
                        edtEmployeePosition.setText(employeeInfo.getPosition());
                        tvEmployeeDepartment.setText(employeeInfo.getDeptName());
                        tvEmployeeEntryTime.setText(employeeInfo.getEntryTime());
                        tvEmployeeDimissionTime.setText(employeeInfo.getLeaveTime());
                        // A noCharge of "1" hides the fee block and the departure note. Any other
                        // value shows them filled with the stored role, dues and payment time.
                        if (employeeInfo.getNoCharge().equals("1")) {
                            llPaymentFee.setVisibility(View.GONE);
                            tvDimissionIntro.setVisibility(View.GONE);
                        } else {
                            llPaymentFee.setVisibility(View.VISIBLE);
                            tvDimissionIntro.setVisibility(View.VISIBLE);
                            // The switch is forced on and disabled, and the amount and selectors
                            // are made unfocusable or disabled, so the fee settings can be read
                            // but not changed on this screen.
                            switchMemberFee.setChecked(true);
                            switchMemberFee.setEnabled(false);
                            llPayFeeSet.setVisibility(View.VISIBLE);
                            tvFeeIdentitySelect.setText(employeeInfo.getMemberRole());
                            edtPaymentAmountNum.setText(employeeInfo.getDues());
                            edtPaymentAmountNum.setTextColor(getColor(R.color.fee_payment_color));
                            tvPaymentTimeSelect.setText(employeeInfo.getPaymentTime());
                            edtPaymentAmountNum.setFocusable(false);
                            tvFeeIdentitySelect.setEnabled(false);
                            tvPaymentTimeSelect.setEnabled(false);
                            switchMemberFee.setTrackDrawable(getDrawable(R.drawable.track_on_noselect));
                        }
                    }
                });
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_DELETE_COMPANY_EMPLOYEE, ReturnResult2.class)
                .observe(this, (ReturnResult2 returnResult2) -> {
                    if (returnResult2.isSuccess()) {
                        ToastUtil.successShortToast(returnResult2.getMessage());
                        // finish only schedules the activity's removal, so the post on the next
                        // line still runs, and the listening screen refreshes even though this one
                        // is closing.
                        finish();
                        EventBus.getDefault().post(new UpdateEmployeeStateEvent());
                    } else {
                        // A failure only shows the server's message and leaves the screen open, so
                        // the user can try again.
                        ToastUtil.errorShortToast(returnResult2.getMessage());
                    }
                });
        // Recover results are handled the same way as delete: a toast, then closing the screen and
        // posting the refresh event.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_RECOVER_COMPANY_EMPLOYEE, ReturnResult2.class)
                .observe(this, (ReturnResult2 returnResult2) -> {
                    if (returnResult2.isSuccess()) {
                        ToastUtil.successShortToast(returnResult2.getMessage());
                        finish();
                        EventBus.getDefault().post(new UpdateEmployeeStateEvent());
                    } else {
                        ToastUtil.errorShortToast(returnResult2.getMessage());
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbtn_delete_employee:
                ShowDialog dialog = new ShowDialog();
                // show2 takes the warning text and the confirm label. Only positive sends a
                // request, and negative does nothing here.
                dialog.show2(context, "删除员工后，该员工将自动退出企业，员工认证中心讲不保留离职数据", "继续操作", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        //删除
                        if (employeeInfo == null) return;
                        // Deletion is addressed by the detail record's own id.
                        mViewModel.deleteCompanyEmployee(employeeInfo.getId());
                    }

                    @Override
                    public void negative() {

                    }
                });
                break;
            case R.id.sbtn_recover_working:
                dialog = new ShowDialog();
                dialog.show2(context, "恢复在职认证后，该员工数据将恢 复至最新在职认证数据", "确认恢复", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        //恢复
                        if (employeeInfo == null) return;
                        // Recovery is addressed by getOrgId and getMemberId, not by the record id
                        // used for deletion.
                        mViewModel.recoverCompanyEmployee(employeeInfo.getOrgId(), employeeInfo.getMemberId());
                    }

                    @Override
                    public void negative() {

                    }
                });
                break;
        }
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_dimission_employee;
    }
}
