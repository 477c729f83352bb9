package com.mimenia.network.companyCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.CompanyBaseInfo;
import com.mimenia.network.config.StaticMembers;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class EditCompanyTest extends CompanyTest {

    @Test
    public void baseInfoAndLogoAreSavedFromTheHomepage() {
        logIn();
        String id = newCompany("编辑测试公司");
        Activity home = launch(CompanyHomepageActivity.class, company(id));
        waitFor(() -> home.findViewById(R.id.tvCompanyInfoEdit).getVisibility() == View.VISIBLE);
        click(home, R.id.tvCompanyInfoEdit);
        Activity edit = follow(home);
        assertTrue(edit instanceof EditCompanyBaseInfoActivity);
        assertEquals("编辑测试公司", text(edit, R.id.edt_company_name));
        click(edit, R.id.tvCompanyNameFirstWord);
        pick(edit, "logo.png");
        waitFor(() -> ReflectionHelpers.getField(edit, "logo") != null);
        type(edit, R.id.edtCompanyIntro, "专注软件");
        click(edit, R.id.btn_save_change);
        waitFor(edit::isFinishing);
        CompanyBaseInfo info = api().getOrganizationBaseInfo(StaticMembers.TOKEN, id).blockingFirst().getData();
        assertEquals("专注软件", info.getIntroduction());
        assertTrue(info.getLogo(), info.getLogo().contains("/upload/04/"));
    }
}
