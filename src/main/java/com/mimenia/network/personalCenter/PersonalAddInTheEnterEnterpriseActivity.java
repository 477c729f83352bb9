/*
 * Form for joining an existing company, with fields for name, position, department, join date and
 * website. Typing a company name of two or more characters starts a name search on the view model.
 * The results come back through the event observed in dataObserver, fill the popup list, and open
 * the popup under the name field when the list is non-empty. Picking an entry stores it as
 * selectCompany and fills the name field. On submit, the company id is sent only if the name still
 * matches that pick. A successful add shows the server message and closes the screen.
 */
package com.mimenia.network.personalCenter;

import android.app.DatePickerDialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.imPart.utils.DisplayUtils;
import com.mimenia.network.personalCenter.adapter.PopupWindowCompanyNameListAdapter;
import com.mimenia.network.personalCenter.bean.CompanyBriefInfo;
import com.mimenia.network.personalCenter.bean.UserAddEnterpriseEntity;
import com.mimenia.network.utils.TimeUtil;
import com.mimenia.network.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import top.androidman.SuperButton;

/**
* @功能 个人中心-设置-加入已有企业
*/
public class PersonalAddInTheEnterEnterpriseActivity extends AbsLifecycleActivity<PersonalViewModel> {

    private WeakReference<PersonalAddInTheEnterEnterpriseActivity> weakReference;

    EasyTitleBar titleBar;
    AppCompatEditText edtAddEnterpriseCompanyName;
    AppCompatEditText edtAddEnterpriseCompanyPosition;
    AppCompatEditText edtAddEnterpriseDepartment;
    TextView edtAddEnterpriseEntityTime;
    AppCompatEditText edtAddEnterpriseUrl;
    SuperButton btnAddInTheEnterprise;

    /**
     * Latest search results. It is null until the first successful search, and popup item clicks
     * index into it, so it must stay the same list last passed to replaceData.
     */
    private List<CompanyBriefInfo> companyBriefInfoList;
    private PopupWindowCompanyNameListAdapter popupWindowCompanyNameListAdapter;
    private Context context = this;
    private RecyclerView rvCompanyList;
    private PopupWindow popupWindow;
    /**
     * Last company picked from the popup; it is not cleared when the name is edited afterwards,
     * which is why submit compares names before using its id.
     */
    private CompanyBriefInfo selectCompany;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_add_in_the_enter_enterprise;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(PersonalAddInTheEnterEnterpriseActivity.this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener((v) -> {
            finish();
        });
        // The popup and its adapter are created before the listeners, so they exist by the time a
        // name search can be started and its result observed.
        initPopupWindow();
        initListener();
    }

    private void initListener() {
        edtAddEnterpriseCompanyPosition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables and recolours the submit button once the position has any text; the
                // click handler still checks name and position itself.
                if (s.length() > 0) {
                    btnAddInTheEnterprise.setButtonClickable(true);
                    btnAddInTheEnterprise.setColorNormal(getResources().getColor(R.color.btn_blue_normal));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtAddEnterpriseCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = s.toString().trim();
                // A name ending in 公司 starts no search; this also applies when a popup pick writes
                // such a name into the field through setText.
                if (trim.endsWith("公司")) {
                    return;
                }
                // For example, a single character starts no search, while two or more characters
                // (after trimming) start one.
                if (trim.length() >= 2) {
                    mViewModel.searchCompanyByName(trim, "1");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_SEARCH_ORGANIZATIONS_BY_NAME, ReturnResult.class).observe(this, new Observer<ReturnResult<List<CompanyBriefInfo>>>() {
            @Override
            public void onChanged(@Nullable ReturnResult<List<CompanyBriefInfo>> result) {
                // On success the popup list is replaced with the returned companies; a failed
                // result leaves the current list and popup untouched.
                if (result.isSuccess()) {
                    companyBriefInfoList = result.getData();
                    popupWindowCompanyNameListAdapter.replaceData(companyBriefInfoList);
                    if (companyBriefInfoList.size() > 0){
                        // Drops the popup under the name field, shifted down by 20dp converted to
                        // pixels; an empty result replaces the list but does not show the popup.
                        popupWindow.showAsDropDown(edtAddEnterpriseCompanyName,0,DisplayUtils.INSTANCE.dp2px(context,20f));
                    }
                }
            }
        });

        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_ADD_WORKING_COMPANY, ReturnResult.class).observe(this, new Observer<ReturnResult<Object>>() {
            @Override
            public void onChanged(@Nullable ReturnResult<Object> result) {
                // Only a successful add closes the form; on failure the entered values stay so the
                // user can retry.
                if (result.isSuccess()) {
                    ToastUtil.successShortToast(result.getMessage());
                    finish();
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edtAddEnterpriseEntityTime:
                TimeUtil.showDatePickDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                        // The picker's month is 0-based, so one is added and single digits are
                        // zero-padded; for example, month 8 and day 5 give the text year-09-05.
                        String mm = String.valueOf(month + 1);
                        String dd = String.valueOf(dayOfMonth);
                        if (month < 9) {
                            mm = "0" + String.valueOf(month + 1);
                        }
                        if (dayOfMonth < 10) {
                            dd = "0" + dayOfMonth;
                        }

                        edtAddEnterpriseEntityTime.setText("" + year + "-" + mm + "-" + dd);
                    }
                }, edtAddEnterpriseEntityTime.getText().toString());
                break;
            case R.id.btnAddInTheEnterprise:
                String name = edtAddEnterpriseCompanyName.getText().toString().trim();
                String position = edtAddEnterpriseCompanyPosition.getText().toString().trim();
                // Only name and position are required; department, date and website may be sent as
                // empty strings.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(position)){
                    ToastUtil.errorShortToast("请填写完整企业名称和职位");
                    return;
                }
                UserAddEnterpriseEntity userAddEnterpriseEntity = new UserAddEnterpriseEntity();
                userAddEnterpriseEntity.setOrgName(name);
                // The id is attached only when the trimmed name still equals the picked company's
                // name exactly; editing the name after picking sends the name alone.
                if (selectCompany != null && selectCompany.getName().equals(name)){
                    userAddEnterpriseEntity.setOrgId(selectCompany.getId());
                }
                userAddEnterpriseEntity.setPosition(position);
                userAddEnterpriseEntity.setDeptName(edtAddEnterpriseDepartment.getText().toString().trim());
                userAddEnterpriseEntity.setJoinTime(edtAddEnterpriseEntityTime.getText().toString().trim());
                userAddEnterpriseEntity.setWebsite(edtAddEnterpriseUrl.getText().toString().trim());
                mViewModel.addUserEnterpriseCompany(userAddEnterpriseEntity);
                break;
            default:
        }
    }

    private void initPopupWindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.popup_company_list, null);

        // The list passed here is still null at this point; rows appear only once replaceData
        // supplies search results.
        popupWindowCompanyNameListAdapter = new PopupWindowCompanyNameListAdapter(R.layout.item_popup_company_list, companyBriefInfoList);
        rvCompanyList = inflate.findViewById(R.id.rvCompanyList);
        rvCompanyList.setLayoutManager(new LinearLayoutManager(this));
        rvCompanyList.setAdapter(popupWindowCompanyNameListAdapter);

        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 点击弹窗外部时关闭
        popupWindow.setOutsideTouchable(true);
        // A non-null background lets the outside-touch setting dismiss the popup on older platform
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 不抢焦点，输入框的软键盘保持可用
        popupWindow.setFocusable(false);
        popupWindow.setContentView(inflate);

        popupWindowCompanyNameListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list last given to the adapter through
                // replaceData.
                selectCompany = companyBriefInfoList.get(position);
                // setText fires the name watcher again, which searches unless the picked name ends
                // in 公司; focus then moves on to the position field.
                edtAddEnterpriseCompanyName.setText(selectCompany.getName());
                edtAddEnterpriseCompanyPosition.requestFocus();
                popupWindow.dismiss();
            }
        });

    }
}
