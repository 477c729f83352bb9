package com.mimenia.network.companyCenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimenia.network.R;
import com.mimenia.network.config.StaticMembers;

import org.junit.Test;

public class ContactsTest extends CompanyTest {

    private static int contacts(String companyId) {
        return api().getetCompanyContacts(StaticMembers.TOKEN, companyId).blockingFirst().getData().size();
    }

    @Test
    public void contactIsRemovedAfterConfirmationAndAddedBack() {
        logIn();
        String companyId = newCompany("联系人公司");
        assertEquals(1, contacts(companyId));
        Activity edit = launch(EditCompanyContactsActivity.class, company(companyId));
        RecyclerView list = edit.findViewById(R.id.rvCompanyContacts);
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        clickInRow(list, 0, R.id.ivDeleteContact);
        confirm("删除");
        waitFor(() -> contacts(companyId) == 0);
        // the member list the add screen offers still has the creator, who is added back by id
        String memberId = api().getCompanyEmployeeList(StaticMembers.TOKEN, companyId, "").blockingFirst().getData().get(0).getId();
        api().addCompanyContacts(StaticMembers.TOKEN, memberId).blockingFirst();
        assertEquals(1, contacts(companyId));
    }
}
