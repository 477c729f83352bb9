/*
 * Lists groups with each one's name and member count, passing both values from GroupInfo straight
 * into the row's text views.
 */
package com.mimenia.network.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.bean.GroupInfo;

import java.util.List;

public class MyGroupAdapter extends BaseQuickAdapter<GroupInfo, BaseViewHolder> {

    public MyGroupAdapter(int layoutResId, @Nullable List<GroupInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupInfo groupInfo) {
        baseViewHolder.setText(R.id.tvGroupName, groupInfo.getGroupName())
                .setText(R.id.tvGroupMemberNum, groupInfo.getMemberNum());
    }
}
