/*
 * Binds each CompanyEmployeeInfo in the unauthorized list to a row with avatar, name and position.
 * It registers the edit button and the avatar as child click targets, so taps reach the item-child
 * click listener that the owning screen sets on the adapter.
 */
package com.mimenia.network.companyCenter.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeInfo;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

/**
 * 未认证
 */
public class EmployeeUnWorkingAcAdapter extends BaseQuickAdapter<CompanyEmployeeInfo, BaseViewHolder> {


    public EmployeeUnWorkingAcAdapter(int layoutResId, List<CompanyEmployeeInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEmployeeInfo item) {
        // mContext is cast to Activity for ImageUtil, so the list must be shown inside an Activity
        // context.
        ImageUtil.showSmallRadius(((Activity) mContext), (ImageView) helper.getView(R.id.ivContactHeardImage),item.getHeaderImg());
        helper.setText(R.id.tvCompanyContactName, item.getMemberName())
                .setText(R.id.tvStation, item.getPosition())
                .addOnClickListener(R.id.sbtnEdit)
                .addOnClickListener(R.id.ivContactHeardImage)
        ;
    }
}
