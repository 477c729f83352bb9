/*
 * Lists group chats with a title made from name and member count, and the chat's icon loaded
 * through ImageUtil.
 */
package com.mimenia.network.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.bean.GroupChatInfo;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class MyGroupChatAdapter extends BaseQuickAdapter<GroupChatInfo, BaseViewHolder> {

    public MyGroupChatAdapter(int layoutResId, @Nullable List<GroupChatInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupChatInfo groupInfo) {
        // The title joins name and count, so a chat named "Team" with 5 members shows "Team(5)".
        baseViewHolder.setText(R.id.tvGroupChatName, groupInfo.getName() + "(" + groupInfo.getMemberNum() + ")");
        ImageView view = baseViewHolder.getView(R.id.ivGroupChatHeardImg);
        // The icon URL goes to the loader without an emptiness check, and mContext must be an
        // Activity for the cast.
        ImageUtil.showSmallRadius((Activity) mContext, view, groupInfo.getIcon());

    }
}
