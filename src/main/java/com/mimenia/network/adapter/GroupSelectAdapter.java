/*
 * Shows only the avatar of each EaseUser row, loaded with ImageUtil's small-radius helper.
 */
package com.mimenia.network.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.domain.EaseUser;
import com.mimenia.network.R;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class GroupSelectAdapter extends BaseQuickAdapter<EaseUser, BaseViewHolder> {
    public GroupSelectAdapter(int layoutResId, @Nullable List<EaseUser> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EaseUser easeUser) {
        // Rows with a null or empty header URL load nothing, and mContext is cast to Activity for
        // the helper.
        if (!TextUtils.isEmpty(easeUser.getHeaderImg()))
            ImageUtil.showSmallRadius((Activity) mContext, (ImageView) baseViewHolder.getView(R.id.iv_userhead), easeUser.getHeaderImg());
    }
}
