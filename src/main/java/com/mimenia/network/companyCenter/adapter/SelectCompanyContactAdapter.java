package com.mimenia.network.companyCenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeInfo;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

/**
 * Company members to pick as company contacts: avatar, name and a check box that starts checked
 * for members who already are contacts (role "2"). The host toggles the box on row taps.
 */
public class SelectCompanyContactAdapter extends LetterListAdapter<CompanyEmployeeInfo> {

    public SelectCompanyContactAdapter(Context context, int resource, List<CompanyEmployeeInfo> objects, String groupId) {
        super(context, R.layout.item_select_company_contact, objects);
    }

    @Override
    protected String nameOf(CompanyEmployeeInfo item) {
        return item.getMemberName();
    }

    @Override
    protected void bindRow(View row, CompanyEmployeeInfo item) {
        ImageView ivHeader = row.findViewById(R.id.iv_userhead);
        if (TextUtils.isEmpty(item.getHeaderImg())) {
            ivHeader.setImageResource(R.mipmap.user_default_header);
        } else {
            ImageUtil.showUrlImage(getContext(), ivHeader, item.getHeaderImg());
        }
        ((CheckBox) row.findViewById(R.id.cb_select)).setChecked("2".equals(item.getRole()));
    }
}
