package com.mimenia.network.companyCenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.UserOrganizationsInfo;

import java.util.List;

/**
 * The user's companies on the workbench; the admin mark of a row opens its management center.
 */
public class WorkbenchCompanyList extends BaseQuickAdapter<UserOrganizationsInfo, BaseViewHolder> {

    public WorkbenchCompanyList(int layoutResId, List<UserOrganizationsInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserOrganizationsInfo item) {
        helper.setText(R.id.tvCompanyName, item.getName());
        helper.addOnClickListener(R.id.ivAdminMark);
    }
}
