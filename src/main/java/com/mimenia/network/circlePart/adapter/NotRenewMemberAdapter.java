/*
 * Binds members who have not renewed to rows with an avatar and a nickname. A non-empty header URL
 * is loaded with Glide; otherwise the local default header is shown.
 */
package com.mimenia.network.circlePart.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.bean.NoRenwalEntity;
import com.mimenia.network.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NotRenewMemberAdapter extends BaseQuickAdapter<NoRenwalEntity, BaseViewHolder> {

    public NotRenewMemberAdapter(int layout, List<NoRenwalEntity> data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoRenwalEntity item) {
        CircleImageView circleImageView = helper.getView(R.id.ivMemberLogo);
        // Both branches write the image view, so a recycled row never keeps the previous member's
        // avatar.
        if (!TextUtils.isEmpty(item.getHeaderImg())) {
            Glide.with(mContext).load(item.getHeaderImg()).into(circleImageView);
        } else {
            ImageUtil.showLocalImage(mContext, circleImageView, R.mipmap.user_default_header);
        }
        helper.setText(R.id.tvMemberName, item.getNickName());
    }
}
