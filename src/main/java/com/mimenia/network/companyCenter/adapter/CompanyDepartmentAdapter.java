/*
 * Shows company departments as a plain list, filling each row's name text from its department
 * record; it registers no click targets and keeps no state beyond the base adapter's data list.
 */
package com.mimenia.network.companyCenter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.bean.CompanyDepartmentInfo;

import java.util.List;

public class CompanyDepartmentAdapter extends BaseQuickAdapter<CompanyDepartmentInfo, BaseViewHolder> {

    public CompanyDepartmentAdapter(int layoutResId, @Nullable List<CompanyDepartmentInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CompanyDepartmentInfo companyDepartmentInfo) {
        baseViewHolder.setText(R.id.tvDepartmentName,companyDepartmentInfo.getDeptName());
    }
}
