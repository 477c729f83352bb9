/*
 * Shows one work-experience entry passed in through the intent, lets the user edit or delete it or
 * apply to leave the company, and suggests company names while the name is typed. initViews fills
 * the form from the entry and locks it unless the entry's auth state is "0" or "2". It then asks
 * the view model whether the user administers that organization, builds the suggestion popup and
 * attaches the name watcher. Each action calls a view-model method, and the answers arrive through
 * the subscriptions registered in dataObserver. The edit, delete and leave answers close the
 * screen on success, and a tapped suggestion is held in selectCompany until save.
 */
package com.mimenia.network.personalCenter;

import android.app.DatePickerDialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.imPart.utils.DisplayUtils;
import com.mimenia.network.personalCenter.adapter.PopupWindowCompanyNameListAdapter;
import com.mimenia.network.personalCenter.bean.CompanyBriefInfo;
import com.mimenia.network.personalCenter.bean.UserAddEnterpriseEntity;
import com.mimenia.network.personalCenter.bean.UserExperienceInfoEntity;
import com.mimenia.network.searchFind.bean.IsCompanyAdminEntity;
import com.mimenia.network.utils.TimeUtil;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ShowDialog;

import java.lang.ref.WeakReference;
import java.util.List;

import top.androidman.SuperButton;

public class EditWorkingCompanyActivity extends AbsLifecycleActivity<PersonalViewModel> {


    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.edtAddEnterpriseCompanyName)
    AppCompatEditText edtAddEnterpriseCompanyName;
    @BindView(R.id.edtAddEnterpriseCompanyPosition)
    AppCompatEditText edtAddEnterpriseCompanyPosition;
    @BindView(R.id.edtAddEnterpriseDepartment)
    AppCompatEditText edtAddEnterpriseDepartment;
    @BindView(R.id.edtAddEnterpriseEntityTime)
    TextView edtAddEnterpriseEntityTime;
    @BindView(R.id.edtAddEnterpriseUrl)
    AppCompatEditText edtAddEnterpriseUrl;
    @BindView(R.id.btnSaveInTheEnterprise)
    SuperButton btnSaveInTheEnterprise;
    @BindView(R.id.tvDeleteWorkingCompany)
    TextView tvDeleteWorkingCompany;
    @BindView(R.id.tvForDeparture)
    TextView tvForDeparture;
    @BindView(R.id.llAlreadyAuth)
    LinearLayout llAlreadyAuth;
    @BindView(R.id.llAdminAlreadyAuth)
    LinearLayout llAdminAlreadyAuth;

    /**
     * The activity itself, kept as a Context for the date picker, confirmation dialogs and dp
     * conversion inside anonymous listeners.
     */
    private Context context = this;

    /**
     * Entry read from the intent extra "workingCompanyInfo". Its id keys the edit, delete and
     * leave requests, and its org name and org id decide which org id is sent on save.
     */
    private UserExperienceInfoEntity workingCompanyInfo;

    private WeakReference<EditWorkingCompanyActivity> weakReference;
    private RecyclerView rvCompanyList;
    private PopupWindow popupWindow;
    private PopupWindowCompanyNameListAdapter popupWindowCompanyNameListAdapter;
    /**
     * Latest search result, replaced on each successful response. Suggestion taps index into it,
     * so it must hold the same items the adapter is showing.
     */
    private List<CompanyBriefInfo> companyBriefInfoList;
    /**
     * Last suggestion tapped. On save it is used only if its name still equals the typed company
     * name.
     */
    private CompanyBriefInfo selectCompany;

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_working_company;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        workingCompanyInfo = (UserExperienceInfoEntity) getIntent().getSerializableExtra("workingCompanyInfo");

        if (workingCompanyInfo != null) {
            edtAddEnterpriseCompanyName.setText(workingCompanyInfo.getOrgName());
            edtAddEnterpriseCompanyPosition.setText(workingCompanyInfo.getPosition());
            edtAddEnterpriseDepartment.setText(workingCompanyInfo.getDeptName());
            edtAddEnterpriseEntityTime.setText(workingCompanyInfo.getJoinTime());
            edtAddEnterpriseUrl.setText(workingCompanyInfo.getWebsite());

            // Auth state "0" or "2" keeps the form editable with save and delete shown. Any other
            // value hides both, blocks focus on the four text fields and sets a view-only title.
            // The join-time field is a TextView, so it is locked separately in onViewClicked.
            if (workingCompanyInfo.getAuthState().equals("0") || workingCompanyInfo.getAuthState().equals("2")) {
                llAlreadyAuth.setVisibility(View.GONE);
                btnSaveInTheEnterprise.setVisibility(View.VISIBLE);
                tvDeleteWorkingCompany.setVisibility(View.VISIBLE);
            } else {
                llAlreadyAuth.setVisibility(View.VISIBLE);

                btnSaveInTheEnterprise.setVisibility(View.GONE);
                tvDeleteWorkingCompany.setVisibility(View.GONE);

                edtAddEnterpriseCompanyName.setFocusable(false);
                edtAddEnterpriseCompanyPosition.setFocusable(false);
                edtAddEnterpriseDepartment.setFocusable(false);
                edtAddEnterpriseUrl.setFocusable(false);
                titleBar.setTitle("查看在职企业");
            }
        }

        // The admin check only runs for entries linked to an organization id, and its answer is
        // handled in dataObserver.
        if (!TextUtils.isEmpty(workingCompanyInfo.getOrgId())) {


            mViewModel.isCompanyAdmin(workingCompanyInfo.getOrgId());
        }

        // initListener runs after the fields were filled above, so prefilling the company name
        // does not fire a search. Attaching the watcher earlier would search as soon as the screen
        // opens.
        initPopupWindow();

        initListener();

    }

    private void initListener() {

        edtAddEnterpriseCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A trimmed name ending in 公司 is treated as complete and skips the search.
                // Otherwise two or more characters send a query with "1": "ab" searches, "a" does
                // not. Setting the text from a tapped suggestion also lands here, so a picked name
                // without that suffix starts another search.
                String name = s.toString().trim();
                if (name.endsWith("公司")) {
                    return;
                }
                if (name.length() >= 2) {
                    mViewModel.searchCompanyByName(name, "1");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void dataObserver() {

        // An admin sees llAdminAlreadyAuth in place of llAlreadyAuth. A failed or non-admin answer
        // leaves the layout that initViews chose.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_IS_COMPANY_ADMIN, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                IsCompanyAdminEntity isCompanyAdminEntity = (IsCompanyAdminEntity) returnResult.getData();
                if (isCompanyAdminEntity.isIsAdmin()) {
                    llAlreadyAuth.setVisibility(View.GONE);
                    llAdminAlreadyAuth.setVisibility(View.VISIBLE);
                }
            }
        });


        // This subscriber and the edit and delete ones below show the server message and close the
        // screen on success. Failures do nothing here.
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_APPLY_DIMMISON_FROM_COMPANY, ReturnResult2.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                ToastUtil.successShortToast(returnResult.getMessage());
                finish();
            }
        });

        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_SEARCH_ORGANIZATIONS_BY_NAME, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {

                // The adapter data is replaced even for an empty result, so stale suggestions are
                // cleared. The popup only opens for a non-empty result, 20 dp below the name
                // field.
                companyBriefInfoList = (List<CompanyBriefInfo>) returnResult.getData();
                popupWindowCompanyNameListAdapter.replaceData(companyBriefInfoList);
                if (companyBriefInfoList.size() > 0) {
                    popupWindow.showAsDropDown(edtAddEnterpriseCompanyName, 0, DisplayUtils.INSTANCE.dp2px(context, 20));
                }
            }
        });

        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_CHANGE_USER_EXPERIENCE_WORKING, ReturnResult.class).observe(this, new Observer<ReturnResult>() {
            @Override
            public void onChanged(ReturnResult returnResult) {
                if (returnResult.isSuccess()) {
                    ToastUtil.successShortToast(returnResult.getMessage());
                    finish();
                }
            }
        });
        registerSubscriber(PersonalCenterRepository.EVENT_KEY_PERSONAL_DETELE_USER_EXPERIENCE_WORKING_2, ReturnResult2.class).observe(this, new Observer<ReturnResult2>() {
            @Override
            public void onChanged(ReturnResult2 returnResult2) {
                if (returnResult2.isSuccess()) {
                    ToastUtil.successShortToast(returnResult2.getMessage());
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btnSaveInTheEnterprise, R.id.edtAddEnterpriseEntityTime, R.id.tvDeleteWorkingCompany, R.id.tvForDeparture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSaveInTheEnterprise:
                final String enterpriseName = edtAddEnterpriseCompanyName.getText().toString().trim();
                final String enterprisePosition = edtAddEnterpriseCompanyPosition.getText().toString().trim();

                //编辑工作经历
                if (TextUtils.isEmpty(enterpriseName) || TextUtils.isEmpty(enterprisePosition)) {
                    ToastUtil.errorShortToast("请填写完整企业名称和职位");
                } else {
                    UserAddEnterpriseEntity userAddEnterpriseEntity = new UserAddEnterpriseEntity();
                    userAddEnterpriseEntity.setOrgName(enterpriseName);
                    // A tapped suggestion supplies its id only while the typed name still matches
                    // it exactly. If the name equals the entry's original org name, the original
                    // id is written afterwards and wins. For example, picking "B" and keeping it
                    // sends B's id, retyping the original "A" sends A's id, and a new name typed
                    // by hand sends no org id.
                    if (selectCompany != null) {
                        if (selectCompany.getName().equals(enterpriseName)) {

                            userAddEnterpriseEntity.setOrgId(selectCompany.getId());
                        }
                    }

                    if (workingCompanyInfo.getOrgName().equals(enterpriseName)) {
                        userAddEnterpriseEntity.setOrgId(workingCompanyInfo.getOrgId());
                    }

                    userAddEnterpriseEntity.setPosition(enterprisePosition);
                    userAddEnterpriseEntity.setDeptName(edtAddEnterpriseDepartment.getText().toString().trim());
                    userAddEnterpriseEntity.setJoinTime(edtAddEnterpriseEntityTime.getText().toString().trim());
                    userAddEnterpriseEntity.setWebsite(edtAddEnterpriseUrl.getText().toString().trim());

                    // The update is keyed by the entry's own id, and its answer comes back through
                    // the change subscriber in dataObserver.
                    mViewModel.changeUserWorkingCompany(workingCompanyInfo.getId(), userAddEnterpriseEntity);

                }
                break;
            case R.id.edtAddEnterpriseEntityTime:
                // Auth state "1" keeps the join time fixed. Otherwise the picker opens with the
                // current field text as its starting value.
                if (workingCompanyInfo.getAuthState().equals("1")) {
                    return;
                }
                //入职时间
                TimeUtil.showDatePickDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {

                        // The month argument arrives zero-based, so one is added, and month and
                        // day are padded to two digits. Month index 8 gives "09", index 9 gives
                        // "10" and day 7 gives "07", and the text becomes year-month-day.
                        String month = String.valueOf(i1 + 1);
                        String day = String.valueOf(i2);
                        if (i1 < 9) {
                            month = "0" + String.valueOf(i1 + 1);
                        }
                        if (i2 < 10) {
                            day = "0" + i2;
                        }
                        edtAddEnterpriseEntityTime.setText(i + "-" + month + "-" + day);
                    }
                }, edtAddEnterpriseEntityTime.getText().toString());
                break;
            case R.id.tvDeleteWorkingCompany:
                // Delete and leave both ask for confirmation first. Only positive() sends the
                // request, and negative() is empty, so declining just closes the dialog.
                new ShowDialog().show(context, "您确定将删除该在职企业？", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {

                        mViewModel.deleteUserExperience2(workingCompanyInfo.getId());

                    }

                    @Override
                    public void negative() {

                    }
                });
                break;
            case R.id.tvForDeparture:
                new ShowDialog().show3(context, "您确定将要从该企业离职？", "确定", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        mViewModel.applicationForResignation(workingCompanyInfo.getId());
                    }

                    @Override
                    public void negative() {

                    }
                });
                break;
        }
    }

    private void initPopupWindow() {


        // Inflated without a parent because the popup window becomes its container.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_company_list, null);

        // The adapter is built from companyBriefInfoList, which is still unset at this point.
        // Search answers fill it later through replaceData.
        popupWindowCompanyNameListAdapter = new PopupWindowCompanyNameListAdapter(R.layout.item_popup_company_list, companyBriefInfoList);

        rvCompanyList = contentView.findViewById(R.id.rvCompanyList);
        rvCompanyList.setLayoutManager(new LinearLayoutManager(this));
        rvCompanyList.setAdapter(popupWindowCompanyNameListAdapter);

        // The popup sizes itself to its content. It is created focusable and then set
        // non-focusable, so the name field keeps focus and the keyboard while suggestions show.
        popupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                true);

        // Outside touches together with a background drawable let a tap outside the popup dismiss
        // it.
        popupWindow.setOutsideTouchable(true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setContentView(contentView);

        popupWindowCompanyNameListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                // Stores the tapped company, copies its name into the field, moves focus on to the
                // position field and closes the popup.
                selectCompany = companyBriefInfoList.get(i);
                edtAddEnterpriseCompanyName.setText(selectCompany.getName());
                edtAddEnterpriseCompanyPosition.requestFocus();
                popupWindow.dismiss();

            }
        });

    }
}
