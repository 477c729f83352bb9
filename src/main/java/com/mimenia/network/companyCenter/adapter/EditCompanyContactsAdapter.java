/*
 * Renders employees in an editable contacts list, with an avatar, name and position on each row.
 * Each row has a delete icon whose clicks go to the adapter's child-click listener.
 */
package com.mimenia.network.companyCenter.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeInfo;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class EditCompanyContactsAdapter extends BaseQuickAdapter<CompanyEmployeeInfo,BaseViewHolder> {


    public EditCompanyContactsAdapter(int layoutResId, @Nullable List<CompanyEmployeeInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CompanyEmployeeInfo companyEmployeeInfo) {
        baseViewHolder.addOnClickListener(R.id.ivDeleteContact)
                .setText(R.id.tvStation,companyEmployeeInfo.getPosition())
                .setText(R.id.tvContactName,companyEmployeeInfo.getMemberName());

        // mContext is cast to Activity, so this list must be created from an Activity context.
        ImageUtil.showSmallRadius((Activity) mContext,(ImageView)baseViewHolder.getView(R.id.ivContactHeardImage),companyEmployeeInfo.getHeaderImg());
    }
}
