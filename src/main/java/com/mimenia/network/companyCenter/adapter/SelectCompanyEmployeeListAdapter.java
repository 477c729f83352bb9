/*
 * Lists friends under letter headers by display name. Each row shows a phone number and an add
 * button whose tap posts an AddCompanyEmployeeEvent on the default EventBus for the host to
 * handle.
 */
package com.mimenia.network.companyCenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.SelectCompanyEmployeeListInfo;
import com.mimenia.network.eventbus.AddCompanyEmployeeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Friends that can be added as company employees: name (remark first), phone and an add button
 * that posts AddCompanyEmployeeEvent with the friend.
 */
public class SelectCompanyEmployeeListAdapter extends LetterListAdapter<SelectCompanyEmployeeListInfo> {

    public SelectCompanyEmployeeListAdapter(Context context, int resource, List<SelectCompanyEmployeeListInfo> objects, String groupId) {
        // The row layout is always item_select_company_employee, which must contain tvHeader,
        // tvName, tvPhone and tvAdd.
        super(context, R.layout.item_select_company_employee, objects);
    }

    @Override
    protected String nameOf(SelectCompanyEmployeeListInfo item) {
        // This same name drives the letter filing, so a friend with a remark is filed under the
        // remark's first letter.
        return TextUtils.isEmpty(item.getRemark()) ? item.getNickName() : item.getRemark();
    }

    @Override
    protected void bindRow(View row, SelectCompanyEmployeeListInfo item) {
        ((TextView) row.findViewById(R.id.tvPhone)).setText(item.getPhone());
        // The listener is replaced on each bind, so a recycled row posts its current item, not an
        // earlier one.
        row.findViewById(R.id.tvAdd).setOnClickListener(v -> EventBus.getDefault().post(new AddCompanyEmployeeEvent(item)));
    }
}
