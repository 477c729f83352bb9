/*
 * Lets a user view, add and delete the departments of the company whose id arrives in the
 * "companyId" intent extra. initViews builds a Cancel title-bar item that closes the screen, the
 * input watcher, the list request and the RecyclerView. The view model's answers come back through
 * the three subscriptions in dataObserver. A successful add or delete does not patch the list
 * locally; it calls initData again, so the rows shown come from the next list result. The data
 * field is shared between the list subscription and the delete handler, which reads items by
 * adapter position.
 */
package com.mimenia.network.companyCenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.utils.EasyUtil;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.CompanyDepartmentInfo;
import com.mimenia.network.companyCenter.adapter.CompanyDepartmentManagerAdapter;
import com.mimenia.network.utils.ToastUtil;
import com.mimenia.network.view.ShowDialog;

import java.lang.ref.WeakReference;
import java.util.List;

import top.androidman.SuperButton;

public class CompanyDepartmentManagerActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {

    EasyTitleBar titleBar;

    RecyclerView rvCompanyDepartment;

    AppCompatEditText etAddNewDepartment;

    SuperButton btnAddDepartment;

    private WeakReference<CompanyDepartmentManagerActivity> weakReference;
    private Context context = this;

    private String companyId;
    /**
     * Last department list received from a successful list event. It stays null until then and is
     * used by the delete handler to map a row position to its department.
     */
    private List<CompanyDepartmentInfo> data;
    private CompanyDepartmentManagerAdapter companyDepartmentManagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_department_manager;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<CompanyDepartmentManagerActivity>(this);
        loadManager.showSuccess();
        // Adds a Cancel text item with 15dp padding on each side to the left of the title bar;
        // tapping it only finishes the activity.
        TextView textView = new EasyTitleBar.MenuBuilder(this, titleBar).text("取消")
                .paddingleft(EasyUtil.dip2px(context, 15)).paddingright(EasyUtil.dip2px(context, 15))
                .menuTextColor(ContextCompat.getColor(this, R.color.common_text_3)).onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        finish();
                    }
                }).createText();
        titleBar.addLeftView(textView);
        // Passed unchanged to both the list request and the add request; it is null if the extra
        // was not supplied.
        companyId = getIntent().getStringExtra("companyId");
        initlister();
        // The list request is sent before the adapter is created, while the list subscription
        // calls replaceData on companyDepartmentManagerAdapter, so initRecycleView must have run
        // by the time a result is delivered.
        initData();
        initRecycleView();

    }

    private void initData() {
        mViewModel.getCompanyDepartmentList(companyId);
    }

    private void initRecycleView() {

        rvCompanyDepartment.setHasFixedSize(true);
        rvCompanyDepartment.setLayoutManager(new LinearLayoutManager(context));
        // data has only been set here if a list result already arrived; otherwise the rows come
        // later through replaceData.
        companyDepartmentManagerAdapter = new CompanyDepartmentManagerAdapter(R.layout.item_company_department_manager_list, data);
        rvCompanyDepartment.setAdapter(companyDepartmentManagerAdapter);
        companyDepartmentManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.ivDeleteDepartment:
                        // Position i indexes the list last given to replaceData. The item is read
                        // before the dialog opens and captured for the positive callback.
                        CompanyDepartmentInfo companyDepartmentInfo = data.get(i);
                        // ask for confirmation before deleting the department
                        new ShowDialog().show(context, "删除部门后员工所在部门将被清除，是否继续删除？", new ShowDialog.OnBottomClickListener() {
                            @Override
                            public void positive() {
                                // Deletion is sent only on confirm; the list reloads once the
                                // delete event reports success.
                                mViewModel.deleteCompanyDepartment(companyDepartmentInfo.getId());
                            }

                            @Override
                            public void negative() {

                            }
                        });

                        break;
                }
            }
        });

    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void dataObserver() {
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_GET_DEPARTMENT_LIST, ReturnResult.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // Unchecked cast of the raw result payload. A failed result keeps both the
                // previous data and the adapter rows.
                data = (List<CompanyDepartmentInfo>) returnResult.getData();
                companyDepartmentManagerAdapter.replaceData(data);
            }
        });
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_ADD_DEPARTMENT, ReturnResult2.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                // Clearing the field fires onTextChanged with length 0, which also hides the
                // button; the reload then brings in the new department.
                etAddNewDepartment.setText("");
                btnAddDepartment.setVisibility(View.GONE);
                initData();
            }

        });

        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_DELETE_DEPARTMENT, ReturnResult2.class).observe(this, returnResult -> {
            if (returnResult.isSuccess()) {
                initData();
            }

        });
    }


    private void initlister() {
        etAddNewDepartment.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility follows the untrimmed length, so input of only spaces shows the
                // button, and onViewClicked then rejects it after trimming.
                if (s.length() == 0) {
                    btnAddDepartment.setVisibility(View.GONE);

                } else {

                    btnAddDepartment.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and wires the add button to onViewClicked through the generated
        // binding class.
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        String newDepartmentName = etAddNewDepartment.getText().toString().trim();

        // For example, "  Sales  " is sent as "Sales", while "   " trims to empty and only shows
        // the toast asking for a new department name, with no request.
        if (!TextUtils.isEmpty(newDepartmentName)) {
            mViewModel.addCompanyDepartment(companyId, newDepartmentName);
        } else {
            ToastUtil.errorShortToast("请输入新的部门名称");
        }
    }
}
