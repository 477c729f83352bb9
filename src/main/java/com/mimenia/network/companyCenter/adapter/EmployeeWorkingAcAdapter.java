/*
 * Binds the employed list with the same avatar, name, position and child clicks as the other
 * employee lists, and adds a role badge. It extends BaseItemDraggableAdapter so the owning screen
 * can turn on drag or swipe for rows.
 */
package com.mimenia.network.companyCenter.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeInfo;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

/**
 * 在职认证
 */
public class EmployeeWorkingAcAdapter extends BaseItemDraggableAdapter<CompanyEmployeeInfo, BaseViewHolder> {


    public EmployeeWorkingAcAdapter(int layoutResId, List<CompanyEmployeeInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEmployeeInfo item) {
        ImageUtil.showSmallRadius(((Activity) mContext),(ImageView) helper.getView(R.id.ivContactHeardImage),item.getHeaderImg());
        helper.setText(R.id.tvCompanyContactName, item.getMemberName())
                .setText(R.id.tvStation, item.getPosition())
                .addOnClickListener(R.id.sbtnEdit)
                .addOnClickListener(R.id.ivContactHeardImage)
        ;
        // Role "1" shows the tvUnPublicContacts label and "2" hides it. Any other role leaves the
        // label as the recycled row had it, and a null role throws at equals.
        if (item.getRole().equals("1")){
            helper.getView(R.id.tvUnPublicContacts).setVisibility(View.VISIBLE);
        }else if (item.getRole().equals("2")){
            helper.getView(R.id.tvUnPublicContacts).setVisibility(View.GONE);
        }
    }
}
