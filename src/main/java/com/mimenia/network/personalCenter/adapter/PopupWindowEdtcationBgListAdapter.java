/*
 * Fills a popup list of education-background options, showing each item's data value as its only
 * label.
 */
package com.mimenia.network.personalCenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.EducationBgInfo;

import java.util.List;

public class PopupWindowEdtcationBgListAdapter extends BaseQuickAdapter<EducationBgInfo, BaseViewHolder> {
    public PopupWindowEdtcationBgListAdapter(int layoutResId, List<EducationBgInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EducationBgInfo item) {
        helper.setText(R.id.tvEducationBg , item.getDataValue());
    }
}
