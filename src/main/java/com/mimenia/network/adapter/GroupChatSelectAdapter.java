/*
 * Shows only the avatar of each user contact, loaded through ImageUtil's small-radius helper.
 */
package com.mimenia.network.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.bean.UserContact;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class GroupChatSelectAdapter extends BaseQuickAdapter<UserContact,BaseViewHolder> {
    public GroupChatSelectAdapter(int layoutResId, @Nullable List<UserContact> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserContact userContact) {
        // Rows with a null or empty header URL load nothing; mContext is cast to Activity for the
        // helper, so the adapter needs an Activity context.
        if(!TextUtils.isEmpty(userContact.getHeaderImg()))
            ImageUtil.showSmallRadius((Activity) mContext, (ImageView) baseViewHolder.getView(R.id.iv_userhead),userContact.getHeaderImg());
    }
}
