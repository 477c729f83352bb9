/*
 * Adapter for NoticeManagerListEntity rows on BaseQuickAdapter. The constructor hands the row
 * layout and the backing list to the base class, which inflates one row per entity.
 */
package com.mimenia.network.companyCenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.companyCenter.bean.NoticeManagerListEntity;

import java.util.List;

public class NoticeManagerListAdapter extends BaseQuickAdapter<NoticeManagerListEntity,BaseViewHolder> {
    public NoticeManagerListAdapter(int layoutResId, List<NoticeManagerListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeManagerListEntity item) {

    }
}
