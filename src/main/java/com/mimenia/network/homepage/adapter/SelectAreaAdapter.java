/*
 * Shows a list of AddressCityEntity items through BaseQuickAdapter, using the row layout given to
 * the constructor and filling each row with the item's name.
 */
package com.mimenia.network.homepage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.bean.AddressCityEntity;

import java.util.List;

public class SelectAreaAdapter extends BaseQuickAdapter<AddressCityEntity, BaseViewHolder> {
    public SelectAreaAdapter(int layoutResId, List<AddressCityEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressCityEntity item) {
        // The layout passed to the constructor must hold a text view with id tvAreaShow for this
        // call to have a view to fill.
        helper.setText(R.id.tvAreaShow, item.getName());
    }
}
