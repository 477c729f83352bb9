/*
 * Shows blocked users, each with an avatar and a nickname. Taps on the avatar and on the remove
 * button go to the adapter's child-click listener.
 */
package com.mimenia.network.personalCenter.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.BlackListEntity;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlackListEntity, BaseViewHolder> {

    public BlackListAdapter(int layoutResId, List<BlackListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackListEntity item) {

        // A null or empty header URL shows the bundled default avatar instead of loading a remote
        // image.
        if (!TextUtils.isEmpty(item.getHeaderImg())) {
            ImageUtil.showUrlImage(mContext, (ImageView) helper.getView(R.id.ivUserLogo), item.getHeaderImg());
        } else {
            ImageUtil.showLocalImage(mContext, (ImageView) helper.getView(R.id.ivUserLogo), R.mipmap.user_default_header);
        }

        // The click ids let the page tell an avatar tap from a remove tap for the same row.
        helper.setText(R.id.tvUserName, item.getNickName())
                .addOnClickListener(R.id.ivUserLogo)
                .addOnClickListener(R.id.btnRemoveBlackList);

    }
}
