/*
 * Shows a company's departments and lets the user either pick one or add a new one. The company id
 * comes from the "companyId" extra. Every onResume asks the view model for the list, and the list
 * observer puts the result into the field data and the adapter. The add button sends a request
 * with the trimmed input text. When that request succeeds, its observer clears the input and loads
 * the list again. Tapping a row returns that department to the caller, using departType as the
 * result code, and closes the screen.
 */
package com.mimenia.network.companyCenter;

import android.content.Context;
import android.content.Intent;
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
import com.mimenia.network.companyCenter.adapter.CompanyDepartmentAdapter;
import com.mimenia.network.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import top.androidman.SuperButton;

/**
 * 选择或添加公司部门
 */
public class SelectCompanyDepartmentActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {

    /**
     * These view fields are filled by SelectCompanyDepartmentActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate, and they are set to null again by its unbind.
     */
    EasyTitleBar titleBar;
    RecyclerView rvCompanyDepartment;
    AppCompatEditText etAddNewDepartment;
    SuperButton btnAddDepartment;

    private Context context = SelectCompanyDepartmentActivity.this;

    private WeakReference<SelectCompanyDepartmentActivity> weakReference;

    private CompanyDepartmentAdapter companyDepartmentAdapter;
    /**
     * Holds the last list delivered by a successful list request and is null before that. Item
     * clicks index into this list by adapter position.
     */
    private List<CompanyDepartmentInfo> data;
    /**
     * Read from the "companyId" extra. The same value is sent with the list request, the add
     * request and the manager screen launch.
     */
    private String companyId;

    /**
     * Read from the "departType" extra, defaulting to 0. It goes back to the caller as the result
     * code of setResult, not as an extra.
     */
    private int departType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_company_department;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // 弱引用
        weakReference = new WeakReference<>(this);
        //加载动画
        loadManager.showSuccess();

        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());

        //次级菜单
        TextView menuDepartment = (TextView) new EasyTitleBar.MenuBuilder(this, titleBar)
                .text("部门管理")
                .paddingleft(EasyUtil.dip2px(context, 15f))
                .paddingright(EasyUtil.dip2px(context, 15f))
                .menuTextColor(ContextCompat.getColor(this, R.color.common_text_3))
                .onItemClickListener(new EasyTitleBar.MenuBuilder.OnMenuClickListener() {
                    @Override
                    public void OnMenuEvent() {
                        Intent intent = new Intent(context, CompanyDepartmentManagerActivity.class);
                        // companyId is assigned further down in initViews, but this listener only
                        // runs on a later menu tap, by which time the field holds the extra.
                        intent.putExtra("companyId", companyId);
                        startActivity(intent);

                    }
                })
                .createText();
        titleBar.addRightView(menuDepartment);

        companyId = getIntent().getStringExtra("companyId");
        departType = getIntent().getIntExtra("departType",0);


        initlister();
        initRecycleView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume, so changes made in the department manager screen show
        // up when the user comes back here.
        initData();

    }

    private void initData() {
        mViewModel.getCompanyDepartmentList(companyId);
    }

    @Override
    protected void dataObserver() {
        // On success, both the data field and the adapter contents are replaced. A failed result
        // leaves the list that was already shown.
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_GET_DEPARTMENT_LIST, ReturnResult.class).observe(this, result -> {
            if (result.isSuccess()) {
                data = (List<CompanyDepartmentInfo>) result.getData();
                companyDepartmentAdapter.replaceData(data);
            }
        });
        registerSubscriber(CompanyCenterRepository.EVENT_KEY_ORGANIZATION_COMPANY_ADD_DEPARTMENT, ReturnResult2.class).observe(this, result -> {
            if (result.isSuccess()) {
                // Clearing the text also makes the watcher hide the button; the explicit hide
                // keeps the same state either way. The reload then shows the new department.
                etAddNewDepartment.setText("");
                btnAddDepartment.setVisibility(View.GONE);
                initData();
            }
        });
    }

    private void initlister() {
        // The add button is visible only while the field holds at least one character. Spaces
        // count as characters, so onViewClicked still checks the trimmed text.
        etAddNewDepartment.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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

    private void initRecycleView() {
        rvCompanyDepartment.setHasFixedSize(true);
        rvCompanyDepartment.setLayoutManager(new LinearLayoutManager(context));
        // data is still null at this point. Rows appear only when the list observer calls
        // replaceData.
        companyDepartmentAdapter = new CompanyDepartmentAdapter(R.layout.item_company_department_list, data);
        rvCompanyDepartment.setAdapter(companyDepartmentAdapter);
        companyDepartmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position is read from the data field, which holds the same list most recently
                // passed to replaceData.
                CompanyDepartmentInfo companyDepartmentInfo = data.get(position);

                // Shows the check mark on the tapped row just before the activity finishes.
                view.findViewById(R.id.ivSelected).setVisibility(View.VISIBLE);

                Intent intent =new Intent();
                intent.putExtra("departmentInfo", companyDepartmentInfo);
                // The caller receives the chosen item under the "departmentInfo" extra, with
                // departType as the result code.
                setResult(departType, intent);
                finish();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate assigns the view fields and wires the add button to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Runs on a debounced click of the add button. For example, "  Sales " is trimmed to "Sales"
     * and sent. Input of only spaces trims to "", so a toast is shown and no request is made.
     */
    public void onViewClicked() {
        String name = etAddNewDepartment.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            mViewModel.addCompanyDepartment(companyId, name);
        } else {
            ToastUtil.errorShortToast("请输入新的部门名称");
        }

    }
}
