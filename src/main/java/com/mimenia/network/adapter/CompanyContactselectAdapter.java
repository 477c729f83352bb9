/*
 * Binds company employee records to rows, showing only each employee's avatar through ImageUtil's
 * small-radius loader.
 */
package com.mimenia.network.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeInfo;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class CompanyContactselectAdapter extends BaseQuickAdapter<CompanyEmployeeInfo, BaseViewHolder> {
    public CompanyContactselectAdapter(int layoutResId, @Nullable List<CompanyEmployeeInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CompanyEmployeeInfo userContact) {
        // A null or empty avatar URL loads nothing, and mContext is cast to Activity because
        // showSmallRadius takes one, so the adapter must be created with an Activity context.
        if (!TextUtils.isEmpty(userContact.getHeaderImg()))
            ImageUtil.showSmallRadius((Activity) mContext, (ImageView) baseViewHolder.getView(R.id.iv_userhead), userContact.getHeaderImg());
    }
}
