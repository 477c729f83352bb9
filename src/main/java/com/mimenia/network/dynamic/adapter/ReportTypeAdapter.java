/*
 * Shows each report reason with a checkbox that mirrors the entity's isCheck flag; no listener
 * here writes the box's state back to the entity.
 */
package com.mimenia.network.dynamic.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.dynamic.bean.ReportTypeEntity;

import java.util.List;

public class ReportTypeAdapter extends BaseQuickAdapter<ReportTypeEntity, BaseViewHolder> {

    public ReportTypeAdapter(int layoutResId, @Nullable List<ReportTypeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportTypeEntity item) {
        helper.setText(R.id.tvType, item.getType());
        CheckBox cbSelect = helper.getView(R.id.cbSelect);
        // Both states are set explicitly so a recycled row never carries over the previous item's
        // tick.
        if (item.isCheck()) {
            cbSelect.setChecked(true);
        } else {
            cbSelect.setChecked(false);
        }
    }
}
