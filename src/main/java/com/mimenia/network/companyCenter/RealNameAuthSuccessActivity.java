/*
 * Shows masked versions of the name and ID number passed in the "realName" and "idCardNum" extras,
 * and opens CreateCompanyHomepageActivity from its button.
 */
package com.mimenia.network.companyCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import java.lang.ref.WeakReference;

import top.androidman.SuperButton;

public class RealNameAuthSuccessActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {

    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.tvIdCardNum)
    TextView tvIdCardNum;
    @BindView(R.id.btn_create_company_homepage)
    SuperButton btnCreateCompanyHomepage;
    private WeakReference<RealNameAuthSuccessActivity> weakReference;
    private Context context = this;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_auth_success;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(view -> finish());
        String realName = getIntent().getStringExtra("realName");
        String idCardNum = getIntent().getStringExtra("idCardNum");
        //隐藏姓名
        String s = "*" + realName.substring(1, realName.length());
        tvRealName.setText(s);
        //隐藏身份证号
        String regex = "(.{" + (idCardNum.length() < 12 ? 3 : 6) + "})(.*)(.{4})";
        String replacedIdCardNum = idCardNum.replaceAll(regex, "$1****$3");
        tvIdCardNum.setText(replacedIdCardNum);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_create_company_homepage)
    public void onViewClicked() {
        Intent intent1 = new Intent(context, CreateCompanyHomepageActivity.class);
        // This screen is not finished, so it remains underneath the new one.
        startActivity(intent1);

    }
}
