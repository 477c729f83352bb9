package com.mimenia.network.companyCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.mimenia.network.R;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.personalCenter.AlreadyRealNameActivity;

import org.junit.Test;

public class RealNameAuthTest extends CompanyTest {

    @Test
    public void idImagesUploadedAndTypedFieldsSubmittedOpenAlreadyRealName() {
        logIn();
        RealNameAuthActivity a = launch(RealNameAuthActivity.class, new Intent());
        waitFor(() -> a.findViewById(R.id.btn_submit_certification) != null);
        click(a, R.id.ivIdentityFront);
        pick(a, "front.png");
        click(a, R.id.ivIdentityReverse);
        pick(a, "back.png");
        waitFor(() -> a.findViewById(R.id.btn_submit_certification).isEnabled());
        type(a, R.id.tvLegalPersonName, "李四");
        type(a, R.id.tvLegalPersonNum, "110101199003078888");
        click(a, R.id.btn_submit_certification);
        Activity done = next(a);
        assertTrue(done instanceof AlreadyRealNameActivity);
        assertEquals("李四", api().getUserInfoDetails(StaticMembers.TOKEN, StaticMembers.USER_ID).blockingFirst().getData().getRealName());
    }
}
