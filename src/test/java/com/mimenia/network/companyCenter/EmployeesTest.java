package com.mimenia.network.companyCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.mimenia.network.R;
import com.mimenia.network.config.StaticMembers;

import org.junit.Test;

public class EmployeesTest extends CompanyTest {

    @Test
    public void employeeInvitedByPhoneAwaitsAuthenticationInTheCentre() {
        logIn();
        String phone = api().getUserInfoDetails(StaticMembers.TOKEN, StaticMembers.USER_ID).blockingFirst().getData().getPhone();
        logIn();
        String companyId = newCompany("员工公司");
        Activity centre = launch(CompanyManagementCenterActivity.class, company(companyId).putExtra("companyName", "员工公司"));
        click(centre, R.id.tvInviteEmployees);
        Activity invite = follow(centre);
        click(invite, R.id.rlPhoneInvite);
        Activity byPhone = follow(invite);
        ((EditText) byPhone.findViewById(R.id.edtPhoneNum)).setText(phone);
        click(byPhone, R.id.btnSearch);
        waitFor(() -> byPhone.findViewById(R.id.rLUserInfo).getVisibility() == View.VISIBLE);
        ((EditText) byPhone.findViewById(R.id.edtEmployeeName)).setText("李四");
        ((EditText) byPhone.findViewById(R.id.edtEmployeePosition)).setText("工程师");
        click(byPhone, R.id.tvInviteEmployee);
        waitFor(() -> text(byPhone, R.id.tvInviteEmployee).equals("邀请已发送"));

        click(centre, R.id.tvEmployeeAuthCenter);
        Activity auth = follow(centre);
        ViewPager vp = auth.findViewById(R.id.vp);
        waitFor(() -> vp.getAdapter() != null);
        assertTrue(String.valueOf(vp.getAdapter().getPageTitle(1)).endsWith("(1)"));
        assertEquals("1", api().statisticsCompanyEmployeeClassify(StaticMembers.TOKEN, companyId).blockingFirst().getData().getWorking());
    }
}
