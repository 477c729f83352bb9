/*
 * Draws each filter condition as a text chip whose background and text colour come from the item's
 * own isSelect flag: blue styling when selected, grey otherwise.
 */
package com.mimenia.network.searchFind.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.searchFind.bean.FiltrateConditionEntity;

import java.util.List;

public class PopupSearchCompanyFiltrateAdapter extends BaseQuickAdapter<FiltrateConditionEntity, BaseViewHolder> {
    public PopupSearchCompanyFiltrateAdapter(int layoutResId, List<FiltrateConditionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FiltrateConditionEntity item) {
        TextView tvCondition = helper.getView(R.id.tvCondition);
        // convert runs only when a row is bound, so after an item's flag changes the adapter must
        // be notified before the new style shows.
        if (item.isSelect()) {
            tvCondition.setBackground(mContext.getResources().getDrawable(R.drawable.shape_company_filtrate_blue_bg));
            tvCondition.setTextColor(mContext.getResources().getColor(R.color.blue_right_word));
        }else {
            tvCondition.setBackground(mContext.getResources().getDrawable(R.drawable.shape_company_filtrate_bg));
            tvCondition.setTextColor(mContext.getResources().getColor(R.color.common_text_3));
        }

        tvCondition.setText(item.getCondition());
    }
}
