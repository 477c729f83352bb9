/*
 * Edits one not-yet-certified company employee. initViews reads the employee id from the launching
 * intent and asks the view model for details. The subscribers in dataObserver fill the form from
 * that reply, and close the screen when a delete, save or certification reply succeeds; delete and
 * certification also post UpdateEmployeeStateEvent. onViewClicked handles each control listed in
 * its @OnClick: the date pickers and the identity picker write straight into their text views, the
 * department picker answers through onActivityResult, and save rebuilds an EditSaveEmployeeInfo
 * from the current form. The loaded employeeInfo is shared state, and certification, department
 * picking and saving do nothing until it is set.
 */
package com.mimenia.network.companyCenter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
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
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.CompanyDepartmentInfo;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeDetails;
import com.mimenia.network.companyCenter.bean.EditSaveEmployeeInfo;
import com.mimenia.network.companyCenter.fragment.FeeIdentityChooseBottomDialogFragment;
import com.mimenia.network.eventbus.UpdateEmployeeStateEvent;
import com.mimenia.network.utils.TimeUtil;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ShowDialog;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import top.androidman.SuperButton;

/**
 * 编辑员工--未认证
 */
public class EditEmployeeUnAuthentActivity extends AbsLifecycleActivity<CompanyCenterViewModel > {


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

    @BindView(R.id.tvIncumbencyAuth)
    SuperButton tvIncumbencyAuth;

    @BindView(R.id.switch_contact_state)
    Switch switchContactState;

    @BindView(R.id.sbtn_save)
    SuperButton sbtnSave;

    @BindView(R.id.sbtn_delete_employee)
    SuperButton sbtnDeleteEmployee;

    @BindView(R.id.switch_member_fee)
    Switch switchMemberFee;

    @BindView(R.id.tvFeeIdentity)
    TextView tvFeeIdentity;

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

    /**
     * Activity reference used as the Context for the dialogs, pickers and intents below.
     */
    private Context context = this;

    private WeakReference<EditEmployeeUnAuthentActivity> weakReference;
    private String employeeId;
    /**
     * Department chosen in SelectCompanyDepartmentActivity; stays null until a pick comes back,
     * and save sends a department id only once it is set.
     */
    private CompanyDepartmentInfo departmentInfo;
    /**
     * Request code for the department picker; also passed as the departType extra and checked in
     * onActivityResult.
     */
    public static final int SELECT_COMPANY_DEPARTMENT = 1000;
    /**
     * Details from the last successful load; null until that reply arrives, and the null checks in
     * onViewClicked turn certification, department picking and saving into no-ops before then.
     */
    private CompanyEmployeeDetails employeeInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_employee_un_authent;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }



    /**
     * Wires the back button to finish, reads the employee id extra, starts the details request and
     * then attaches the fee switch listener.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> this.finish());

        // May be null if the launcher left out the extra; it is passed as is to the details and
        // delete requests.
        employeeId = getIntent().getStringExtra("employee_id");
        initData();
        initListener();
    }

    /**
     * The fee settings block is shown or hidden to follow the switch, including when the details
     * subscriber checks it from code.
     */
    private void initListener() {
        switchMemberFee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    llPayFeeSet.setVisibility(View.VISIBLE);
                }else {
                    llPayFeeSet.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Only starts the request; the reply arrives through the details subscriber in dataObserver.
     */
    private void initData() {
        mViewModel.getCompanyEmployeeInfo(employeeId);
    }

    /**
     * Each subscriber acts only on a successful result; a failed reply leaves the form open and
     * unchanged.
     */
    @Override
    protected void dataObserver() {
        // Delete succeeded: close the screen and tell other screens that the member list changed.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_DELETE_COMPANY_EMPLOYEE, ReturnResult2.class)
                .observe(this, returnResult -> {
                    if (returnResult.isSuccess()){
                        this.finish();

                        /*删除员工成功 -- 更新企业成员数据*/
                        EventBus.getDefault().post(new UpdateEmployeeStateEvent());
                    }
                });
        // Fills the form from the details reply and keeps the object for later requests.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_GET_COMPANY_EMPLOYEE_DETAILS, ReturnResult.class)
                .observe(this, returnResult -> {
                   if (returnResult.isSuccess()){
                       employeeInfo = (CompanyEmployeeDetails)returnResult.getData();
                       edtEmployeeName.setText(employeeInfo.getMemberName());
                       tvEmployeePhone.setText(employeeInfo.getPhone());
                       edtEmployeePosition.setText(employeeInfo.getPosition());
                       tvEmployeeDepartment.setText(employeeInfo.getDeptName());
                       tvEmployeeEntryTime.setText(employeeInfo.getEntryTime());

                       // Role "1" turns the switch off and "2" turns it on, the same values save
                       // writes back; any other role leaves the switch in its layout state.
                       if (employeeInfo.getRole().equals("1")){
                           switchContactState.setChecked(false);
                       }else if (employeeInfo.getRole().equals("2")){
                           switchContactState.setChecked(true);
                       }

                       // noCharge "2" means fees are on: the fee block is shown and filled, and
                       // the payment-time field is disabled so it keeps its loaded value. Any
                       // other or empty value leaves the fee switch untouched.
                       if (!TextUtils.isEmpty(employeeInfo.getNoCharge())&&employeeInfo.getNoCharge().equals("2")){
                           switchMemberFee.setChecked(true);
                           llPayFeeSet.setVisibility(View.VISIBLE);
                           tvFeeIdentitySelect.setText(employeeInfo.getMemberRole());
                           edtPaymentAmountNum.setText(employeeInfo.getDues());
                           tvPaymentTimeSelect.setText(employeeInfo.getPaymentTime());
                           tvPaymentTimeSelect.setEnabled(false);
                       }
                   }

                });
        /*修改员工信息*/
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_CHANGE_EMPLOYEE_INFO, ReturnResult2.class)
                .observe(this, returnResult -> {
                    // Save succeeded: show the server's message and close; unlike delete and
                    // certification, no event is posted.
                    if (returnResult.isSuccess()){
                        ToastUtil.successShortToast(returnResult.getMessage());
                        this.finish();
                    }
                });
        /*修改员工为在职认证*/
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_INCUMBENCY_AUTH, ReturnResult2.class)
                .observe(this, returnResult -> {
                    // Certification succeeded: close the screen, and UpdateEmployeeStateEvent lets
                    // other screens reload their member data.
                    if (returnResult.isSuccess()){
                        ToastUtil.successShortToast(returnResult.getMessage());
                        this.finish();

                        /*在职认证成功 -- 更新组织成员数据*/
                        EventBus.getDefault().post(new UpdateEmployeeStateEvent());
                    }
                });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    /**
     * Only the department request code is handled. Any reply that carries data is read as the
     * picked department, which updates the label and is kept in departmentInfo for save.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_COMPANY_DEPARTMENT){
            if (data!=null){
                departmentInfo = (CompanyDepartmentInfo)data.getSerializableExtra("departmentInfo");
                tvEmployeeDepartment.setText(departmentInfo.getDeptName());
            }
        }
    }

    @OnClick({R.id.sbtn_delete_employee,R.id.tvEmployeeDepartment,R.id.tvEmployeeEntryTime,
            R.id.tvIncumbencyAuth,R.id.sbtn_save,R.id.tvFeeIdentitySelect,R.id.tvPaymentTimeSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbtn_delete_employee:

                // Deletion runs only after the user confirms. It uses the intent's employeeId, so
                // it can run even before the details load.
                new ShowDialog().show2(context, "删除员工后，该员工将自动退出企业，员工认证中心讲不保留离职数据", "继续操作", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        mViewModel.deleteCompanyEmployee(employeeId);
                    }

                    @Override
                    public void negative() {

                    }
                });
                break;
            case R.id.tvEmployeeEntryTime:
                // Passes the current label text to the picker, then writes the picked date back as
                // year-MM-dd.
                TimeUtil.showDatePickDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

                        String month = String.valueOf(monthOfYear+1);
                        String day = String.valueOf(dayOfMonth);
                        // DatePicker months start at zero, so 1 is added and single digits are
                        // padded: monthOfYear 2 and dayOfMonth 5 give -03-05 after the year, while
                        // monthOfYear 9 gives 10 with no padding.
                        if (monthOfYear<9){
                            month = "0" + String.valueOf(monthOfYear+1);
                        }
                        if (dayOfMonth<10){
                            day = "0"+ dayOfMonth;
                        }
                        tvEmployeeEntryTime.setText(year+"-"+month+"-"+day);
                    }
                },tvEmployeeEntryTime.getText().toString());
                break;
            case R.id.tvIncumbencyAuth:
                if (employeeInfo == null){
                    break;
                }
                // Certification uses the server id from the loaded details, not the intent extra.
                mViewModel.incumbencyCertificationCompanyEmployee(employeeInfo.getId());
                break;
            case R.id.sbtn_save:
                // Save reads the form at click time and trims each text before use.
                String employeeName = edtEmployeeName.getText().toString().trim();
                String employeePosition = edtEmployeePosition.getText().toString().trim();
                String entryTime = tvEmployeeEntryTime.getText().toString().trim();

                EditSaveEmployeeInfo saveEmployeeInfo = new EditSaveEmployeeInfo(employeeName,employeePosition,entryTime);

                // A department id is sent only when a new department was picked on this screen.
                if (departmentInfo!=null){
                    saveEmployeeInfo.setDeptId(departmentInfo.getId());
                }

                // Contact switch on sends role "2" and off sends "1", matching how the details
                // reply sets the switch.
                if (switchContactState.isChecked()){
                    saveEmployeeInfo.setRole("2");
                }else {
                    saveEmployeeInfo.setRole("1");
                }

                // With fees on, the fields are checked in the order identity, amount, payment
                // time. The first empty or invalid one shows an error toast and returns without
                // sending anything.
                if (switchMemberFee.isChecked()){

                    saveEmployeeInfo.setNoCharge("2");

                    String identitySelect = tvFeeIdentitySelect.getText().toString().trim();
                    if (TextUtils.isEmpty(identitySelect)){
                        ToastUtil.errorShortToast("请选择会员身份");
                        return;
                    }
                    saveEmployeeInfo.setMemberRole(identitySelect);

                    String paymentAMountNum = edtPaymentAmountNum.getText().toString().trim();
                    // 会费金额 做输入限制
                    if (TextUtils.isEmpty(paymentAMountNum)){
                        ToastUtil.errorShortToast("会费金额不可设置为0");
                        return;
                    }
                    // "0", "-5" and text that is not a number all stop here; "12.5" passes.
                    if ((!TextUtils.isEmpty(paymentAMountNum))&& isNonPositiveAmount(paymentAMountNum)){
                        ToastUtil.errorShortToast("会费金额不可设置为0");
                        return;
                    }
                    saveEmployeeInfo.setDues(paymentAMountNum);

                    String paymentTimeSelect = tvPaymentTimeSelect.getText().toString().trim();
                    if (TextUtils.isEmpty(paymentTimeSelect)){
                        ToastUtil.errorShortToast("请选择会员缴费时间");
                        return;
                    }
                    saveEmployeeInfo.setPaymentTime(paymentTimeSelect);

                }else {
                    // With fees off, only noCharge "1" is set, and the contents of the fee block
                    // are not sent.
                    saveEmployeeInfo.setNoCharge("1");
                }

                // If the details never loaded, the checked form is dropped without a request.
                if (employeeInfo == null){
                    break;
                }
                mViewModel.changeCompanyEmployeeInfo(employeeInfo.getId(),saveEmployeeInfo);
                break;
            case R.id.tvEmployeeDepartment:
                if (employeeInfo == null){
                    break;
                }
                // The picker gets the employee's organization id and the request code; its result
                // comes back through onActivityResult.
                Intent intent = new Intent(context, SelectCompanyDepartmentActivity.class);
                intent.putExtra("companyId",employeeInfo.getOrgId());//组织ID
                intent.putExtra("departType",SELECT_COMPANY_DEPARTMENT);//请求码 -- 选择企业部门
                startActivityForResult(intent,SELECT_COMPANY_DEPARTMENT);
                break;
            case R.id.tvFeeIdentitySelect:
                // The label chosen in the bottom sheet is written as is into the identity field,
                // which save later sends as memberRole.
                FeeIdentityChooseBottomDialogFragment.show(getSupportFragmentManager(), new FeeIdentityChooseBottomDialogFragment.FeeIdentityChooseListener() {
                    @Override
                    public void onFeeIdentityChoose(String data) {
                        tvFeeIdentitySelect.setText(data);
                    }
                });
                break;
            case R.id.tvPaymentTimeSelect:
                // Payment time keeps only year and month: monthOfYear 0 gives -01 after the year.
                // A disabled field gets no click, so once the details reply disables it this
                // picker cannot open.
                TimeUtil.showDatePickDialog5(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        String month = String.valueOf(monthOfYear+1);
                        if (monthOfYear<9){
                            month = "0" + String.valueOf(monthOfYear+1);
                        }
                        tvPaymentTimeSelect.setText(year+"-"+month);
                    }
                },tvPaymentTimeSelect.getText().toString());
                break;
        }
    }

    /**
     * Parses the text as a float and treats zero or less as invalid; text that fails to parse also
     * counts as invalid, so "abc" gives true and "3" gives false.
     */
    private static boolean isNonPositiveAmount(String amount) {
        try {
            return Float.valueOf(amount) <= 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
