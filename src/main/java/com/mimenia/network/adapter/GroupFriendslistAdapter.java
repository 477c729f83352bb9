/*
 * Binds group friends to rows with a display name and an avatar.
 */
package com.mimenia.network.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.bean.GroupFriendsList;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class GroupFriendslistAdapter extends BaseQuickAdapter<GroupFriendsList, BaseViewHolder> {

    public GroupFriendslistAdapter(int layoutResId, @Nullable List<GroupFriendsList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupFriendsList groupFriendsList) {
        // Picks the name by priority: remark, then nickname, then user name; for example, an empty
        // remark with nickname "abc" shows "abc". The user name is the fallback and is set even
        // when empty.
        if (!TextUtils.isEmpty(groupFriendsList.getRemark())) {
            baseViewHolder.setText(R.id.tvContactName, groupFriendsList.getRemark());
        } else if (!TextUtils.isEmpty(groupFriendsList.getNickName())) {
            baseViewHolder.setText(R.id.tvContactName, groupFriendsList.getNickName());
        } else {
            baseViewHolder.setText(R.id.tvContactName, groupFriendsList.getUserName());
        }
        // The avatar loads only for a non-empty URL; mContext must be an Activity for the cast.
        if (!TextUtils.isEmpty(groupFriendsList.getHeaderImg()))
            ImageUtil.showSmallRadius((Activity) mContext, (ImageView) baseViewHolder.getView(R.id.ivheardimage), groupFriendsList.getHeaderImg());
    }
}
