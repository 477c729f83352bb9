/*
 * Offers two ways to invite employees to a company and forwards the company id and name received
 * from the launching intent. ButterKnife.bind in onCreate wires both rows to onViewClicked through
 * InviteEmployeesActivity_ViewBinding, and onViewClicked starts the screen that matches the tapped
 * row.
 */
package com.mimenia.network.companyCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mvvm.base.AbsLifecycleActivity;
import com.next.easytitlebar.view.EasyTitleBar;
import com.mimenia.network.R;

import java.lang.ref.WeakReference;

/**
 * 邀请员工
 */
public class InviteEmployeesActivity extends AbsLifecycleActivity<CompanyCenterViewModel> {
    EasyTitleBar titleBar;
    RelativeLayout rlAddressBookAdd, rlPhoneInvite;
    private Context context = InviteEmployeesActivity.this;
    private WeakReference<InviteEmployeesActivity> weakReference;
    private String companyId;
    private String companyName;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        weakReference = new WeakReference<>(this);
        loadManager.showSuccess();
        titleBar.setBackImageRes(R.mipmap.black);
        titleBar.getBackLayout().setOnClickListener(v -> finish());
        companyId = getIntent().getStringExtra("companyId");
        companyName = getIntent().getStringExtra("companyName");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_employees;
    }

    @Override
    protected int getScreenMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds InviteEmployeesActivity_ViewBinding for this class and runs it
        // against the window's decor view, which fills titleBar and both rows.
        ButterKnife.bind(this);
    }

    /**
     * Chooses by the clicked view's id. The address-book screen gets only the company id, while
     * the phone-invite screen also gets the company name. Any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlAddressBookAdd:
                //通讯录添加
                Intent m = new Intent(context, AddressBookAddEmployeeActivity.class);
                m.putExtra("companyId", companyId);
                startActivity(m);
                break;
            case R.id.rlPhoneInvite:
                //手机号邀请
                Intent in = new Intent(context, PhoneNumInviteEmployeeActivity.class);
                in.putExtra("companyId", companyId);
                in.putExtra("companyName", companyName);
                startActivity(in);
                break;
            default:
                break;
        }
    }
}
