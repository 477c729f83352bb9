/*
 * Lists groups by name and shows a check image on the one whose id matches selectGroupId.
 */
package com.mimenia.network.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.bean.GroupInfo;

import java.util.List;

public class GroupAdapter extends BaseQuickAdapter<GroupInfo, BaseViewHolder> {

    /**
     * Stays 0 until setSelectGroupId is called, and is compared as a string with GroupInfo.getId,
     * so an id of "7" matches 7.
     */
    private int selectGroupId;

    public GroupAdapter(int layoutResId, @Nullable List<GroupInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupInfo groupInfo) {
        baseViewHolder.setText(R.id.tvGroupName, groupInfo.getGroupName());
        if (String.valueOf(selectGroupId).equals(groupInfo.getId())){
            baseViewHolder.getView(R.id.iv_address_book_select).setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the check image's space, so rows keep the same
            // layout whether selected or not.
            baseViewHolder.getView(R.id.iv_address_book_select).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only stores the id; rows show the new selection after the list is refreshed and convert runs
     * again.
     */
    public void setSelectGroupId(int selectGroupId) {
        this.selectGroupId = selectGroupId;
    }
}
