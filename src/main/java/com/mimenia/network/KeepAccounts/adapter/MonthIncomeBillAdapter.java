/*
 * Multi-type adapter for MultiItemEntity rows: the base class picks each row's layout by the
 * item's type, and convert here leaves every view as its layout sets it.
 */
package com.mimenia.network.KeepAccounts.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MonthIncomeBillAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public MonthIncomeBillAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

    }
}
