/*
 * Fills a popup list of position choices by writing each entity's name into tvPosition, with no
 * selection state or click wiring of its own.
 */
package com.mimenia.network.personalCenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.PositionEntity;

import java.util.List;

public class PopupSelectPositionAdapter extends BaseQuickAdapter<PositionEntity, BaseViewHolder> {
    public PopupSelectPositionAdapter(int layoutResId, List<PositionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PositionEntity positionEntity) {
        baseViewHolder.setText(R.id.tvPosition,positionEntity.getName());
    }
}
