/*
 * Fills a popup list of companies by writing each CompanyBriefInfo name into tvCompanyName, with
 * no other per-row state or click wiring.
 */
package com.mimenia.network.personalCenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.CompanyBriefInfo;

import java.util.List;

public class PopupWindowCompanyNameListAdapter extends BaseQuickAdapter<CompanyBriefInfo, BaseViewHolder> {
    public PopupWindowCompanyNameListAdapter(int layoutResId, List<CompanyBriefInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CompanyBriefInfo companyBriefInfo) {
        baseViewHolder.setText(R.id.tvCompanyName,companyBriefInfo.getName());
    }
}
