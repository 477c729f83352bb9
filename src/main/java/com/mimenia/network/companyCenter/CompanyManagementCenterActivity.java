package com.mimenia.network.companyCenter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

/**
 * Management hub of one company (extras "companyId" and "companyName", opened by the admin mark
 * on the workbench). Each row opens one of the company's screens with the same extras.
 */
public class CompanyManagementCenterActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {
    private String companyId;
    private String companyName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_management_center;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        companyId = getIntent().getStringExtra("companyId");
        companyName = getIntent().getStringExtra("companyName");
        EasyTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvCompanyName)).setText(companyName);

        row(findViewById(R.id.tvCompanyHomepage), "公司主页", CompanyHomepageActivity.class);
        row(findViewById(R.id.tvEmployeeManage), "员工认证", EmployeeACActivity.class);
        row(findViewById(R.id.tvEmployeeAuthCenter), "员工认证中心", EmployeeAutherCenterActivity.class);
        row(findViewById(R.id.tvDepartmentManage), "部门管理", CompanyDepartmentManagerActivity.class);
        row(findViewById(R.id.tvInviteEmployees), "邀请员工", InviteEmployeesActivity.class);
        row(findViewById(R.id.tvPublishFeed), "发布动态", PublishFeedActivity.class);
    }

    /** A row (TextView) reading label that opens screen with this company's extras. */
    private void row(TextView row, String label, Class<?> screen) {
        row.setText(label);
        row.setOnClickListener(v -> startActivity(new Intent(this, screen)
                .putExtra("companyId", companyId)
                .putExtra("companyName", companyName)));
    }
}
