/*
 * Lets a company member find a user by phone number and send that user an invitation to join the
 * company. A search click validates the number and asks the view model for the user. The reply
 * arrives in a registered observer that shows either a user card, prefilled with name and phone,
 * or a not-found panel. The form then collects name, position, an optional department chosen in
 * SelectCompanyDepartmentActivity and returned through onActivityResult, and an entry date from a
 * date picker. The invite click sends these through the view model, and the reply relabels the
 * send button; the clear button returns the screen to its empty search state.
 */
package com.mimenia.network.companyCenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.CompanyDepartmentInfo;
import com.mimenia.network.bean.UserInfoEntity;
import com.mimenia.network.companyCenter.bean.EditSaveEmployeeInfo;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.PhoneNumUtils;
import com.mimenia.network.utils.TimeUtil;
import com.mimenia.network.utils.ToastUtil;

import java.lang.ref.WeakReference;

import top.androidman.SuperButton;

public class PhoneNumInviteEmployeeActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {

    /**
     * These view fields are package-private because PhoneNumInviteEmployeeActivity_ViewBinding, in
     * the same package, assigns them when ButterKnife.bind runs and nulls them on unbind.
     */
    EasyTitleBar titleBar;
    AppCompatEditText edtPhoneNum;
    SuperButton btnSearch;
    LinearLayout llIntAndClear;
    TextView tvUserPhoneNum;
    TextView tvUserName;
    TextView tvUserPhone;
    TextView tvEmployeePhone;
    LinearLayout llNoFindUser;
    ImageView icHeardImage;
    SuperButton btnClear;
    RelativeLayout rLUserInfo;
    AppCompatEditText edtEmployeeName;
    AppCompatEditText edtInviteInfo;
    AppCompatEditText edtEmployeePosition;
    TextView tvEmployeeDepartment;
    TextView tvEmployeeEntryTime;
    SuperButton tvInviteEmployee;
    /**
     * The initializer runs at construction, so context is this activity itself; it is cast back to
     * Activity for the image loader.
     */
    private Context context=this;

    /**
     * Serves both as the request code for the department picker and as the departType extra sent
     * to it; onActivityResult matches on the same value.
     */
    public static final int SELECT_COMPANY_DEPARTMENT=1004;
    /**
     * Null until a department is picked and reset to null by initViewShow; while it is null the
     * invite carries no department id.
     */
    private CompanyDepartmentInfo departmentInfo;
    private String companyId;
    private String companyName;
    /**
     * Set only by the search-result observer; the found user's friend id becomes the invitation's
     * member id.
     */
    private UserInfoEntity userInfoEntity;

    private WeakReference<PhoneNumInviteEmployeeActivity> weakReference;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_num_invite_employee;
    }


    @Override
    public void initViews(Bundle bundle) {
        super.initViews(bundle);
        weakReference=new WeakReference<>(this);
        // Switches loadManager to its success state at once; nothing in this screen is loaded
        // before the form is shown.
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        // companyId is passed on to the department picker and to the invite request, while
        // companyName only feeds the default invite note below. That note gets the company name
        // plus a fixed invitation phrase, and the user can edit it before sending.
        companyId=getIntent().getStringExtra("companyId");
        companyName=getIntent().getStringExtra("companyName");
        edtInviteInfo.setText(companyName+"邀请你加入公司");


        //监听输入邀请员工职位是否为空
        edtEmployeePosition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button's look and clickability follow the position field: empty text
                // shows the pressed colour and disables the button, and any text restores the
                // normal colour and enables it. Name is not watched here; it is checked only on
                // click.
                if (s.length() == 0) {
                    tvInviteEmployee.setColorNormal(getResources().getColor(R.color.btn_blue_pressed));
                    tvInviteEmployee.setButtonClickable(false);
                } else {
                    tvInviteEmployee.setColorNormal(getResources().getColor(R.color.btn_blue_normal));
                    tvInviteEmployee.setButtonClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void dataObserver() {
        // Only a successful invite reply has an effect: it toasts the server's message and
        // relabels the button to a sent state. A failed reply leaves the screen unchanged.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_INVITE_EMPLOYEE_JOIN, ReturnResult2.class).observe(this,
                returnResult2 -> {
                    if (returnResult2.isSuccess()) {
                        ToastUtil.successShortToast(returnResult2.getMessage());
                        tvInviteEmployee.setText("邀请已发送");
                    }
                });

        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_GET_FRIENDS_INFO_BY_PHONE, ReturnResult.class).observe(this,
                returnResult -> {
                    // A successful search with null data means no user has that number.
                    // llIntAndClear is hidden in both branches, and the not-found panel echoes the
                    // trimmed number still in the input.
                    if (returnResult.isSuccess()) {
                        userInfoEntity=(UserInfoEntity)returnResult.getData();
                        if(userInfoEntity==null){
                            //搜索不到用户
                            llIntAndClear.setVisibility(View.GONE);
                            rLUserInfo.setVisibility(View.GONE);
                            llNoFindUser.setVisibility(View.VISIBLE);
                            tvUserPhoneNum.setText(edtPhoneNum.getText().toString().trim());
                        }else {
                            llIntAndClear.setVisibility(View.GONE);
                            rLUserInfo.setVisibility(View.VISIBLE);
                            llNoFindUser.setVisibility(View.GONE);
                            ImageUtil.showSmallRadius((Activity) context, icHeardImage, userInfoEntity.getFriendHeaderImg());
                            // The friend name is preferred, and the account user name is used when
                            // it is null or empty; the same choice prefills the editable employee
                            // name, so the user can still change it.
                            tvUserName.setText(TextUtils.isEmpty(userInfoEntity.getFriendName())?userInfoEntity.getUserName():userInfoEntity.getFriendName());
                            edtEmployeeName.setText(TextUtils.isEmpty(userInfoEntity.getFriendName())?userInfoEntity.getUserName():userInfoEntity.getFriendName());
                            tvUserPhone.setText(userInfoEntity.getPhone());
                            tvEmployeePhone.setText(userInfoEntity.getPhone());
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind on an activity creates the matching _ViewBinding over the decor view,
        // which fills the view fields and routes clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only department picks are handled, and resultCode is not checked: any return that
        // carries data sets the department, while a return without data keeps the previous choice.
        if(requestCode==SELECT_COMPANY_DEPARTMENT){
            if(data!=null){
                departmentInfo=(CompanyDepartmentInfo)data.getSerializableExtra("departmentInfo");
                tvEmployeeDepartment.setText(departmentInfo.getDeptName());
            }
        }
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // PhoneNumUtils.isPhone validates the trimmed number, and only a valid one triggers
            // the lookup; the answer comes back through the observer set up in dataObserver.
            case R.id.btnSearch://搜索
                String userPhone=edtPhoneNum.getText().toString().trim();
                if(PhoneNumUtils.isPhone(context,userPhone)){
                    mViewModel.getFriendsInfoByPhone(userPhone);
                }else {
                    ToastUtil.errorShortToast("请输入正确的手机号");
                }
                break;
            case R.id.btnClear://清空
                initViewShow();
                break;
            case R.id.tvEmployeeDepartment:
                Intent intent=new Intent(context, SelectCompanyDepartmentActivity.class);
                intent.putExtra("companyId",companyId);
                intent.putExtra("departType",SELECT_COMPANY_DEPARTMENT);
                startActivityForResult(intent,SELECT_COMPANY_DEPARTMENT);
                break;
            case R.id.tvEmployeeEntryTime:
                // The label's current text is handed to TimeUtil along with the listener that
                // writes the chosen date back into it.
                TimeUtil.showDatePickDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at zero, so one is added, and months below 9
                        // (shown as 1 to 9) are zero-padded like single-digit days. For example,
                        // month 2 and day 5 give "-03-05" after the year, while month 10 gives
                        // "11" with no padding.
                        String mothStr=String.valueOf(month+1);
                        String dayStr=String.valueOf(dayOfMonth);
                        if(month<9){
                            mothStr="0"+String.valueOf(month+1);
                        }
                        if(dayOfMonth<10){
                            dayStr="0"+dayOfMonth;
                        }
                        tvEmployeeEntryTime.setText(year+"-"+mothStr+"-"+dayStr);
                    }
                },tvEmployeeEntryTime.getText().toString());
                break;
            case R.id.tvInviteEmployee://邀请
                // The request object is built before validation. memberId comes from the last
                // search result, deptId is set only when a department was picked, and entry time
                // may be empty.
                String name=edtEmployeeName.getText().toString().trim()
                        ,position=edtEmployeePosition.getText().toString().trim(),
                        entryTime=tvEmployeeEntryTime.getText().toString().trim(),
                        inviteInfo=edtInviteInfo.getText().toString().trim();
                EditSaveEmployeeInfo editSaveEmployeeInfo=new EditSaveEmployeeInfo(name,position,entryTime);
                editSaveEmployeeInfo.setMemberId(userInfoEntity.getFriendId());
                editSaveEmployeeInfo.setNotice(inviteInfo);
                if(departmentInfo!=null){
                    editSaveEmployeeInfo.setDeptId(departmentInfo.getId());
                }
                // Name and position must both be non-empty after trimming; otherwise an error
                // toast is shown and nothing is sent.
                if(!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(position)){
                    mViewModel.sendInviteEmployeeAddCompany(companyId,editSaveEmployeeInfo);
                }else {
                    ToastUtil.errorShortToast("请填写完整用户信息");
                }
                break;
        }
    }

    /**
     * Returns the screen to the search state: the input row is shown, both result panels are
     * hidden, the form is cleared, the department choice is dropped, and the send button goes back
     * to its initial label, disabled. Clearing the position also fires its watcher, which already
     * disables the button. userInfoEntity and the invite note are left as they are.
     */
    private void initViewShow(){
        llIntAndClear.setVisibility(View.VISIBLE);
        rLUserInfo.setVisibility(View.GONE);
        llNoFindUser.setVisibility(View.GONE);

        edtPhoneNum.setText("");
        tvEmployeePhone.setText("");
        edtEmployeeName.setText("");
        tvEmployeeDepartment.setText("");
        departmentInfo=null;
        tvEmployeeEntryTime.setText("");
        edtEmployeePosition.setText("");
        tvInviteEmployee.setText("发送邀请");
        tvInviteEmployee.setColorNormal(getResources().getColor(R.color.btn_blue_pressed));
        tvInviteEmployee.setButtonClickable(false);
    }
}
