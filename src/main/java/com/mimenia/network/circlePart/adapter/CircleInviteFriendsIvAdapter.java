/*
 * Shows the avatars of friends already chosen, as a row of circular images with one per item,
 * loading each item's select_iv image with Glide.
 */
package com.mimenia.network.circlePart.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.bean.CircleInviteFriendsIvEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * @Desc ：邀请好友列表已选头像
 */
public class CircleInviteFriendsIvAdapter extends BaseQuickAdapter<CircleInviteFriendsIvEntity, BaseViewHolder> {


    /**
     * The layout must contain a CircleImageView with id iv, since convert casts that view.
     */
    public CircleInviteFriendsIvAdapter (int layoutId, List<CircleInviteFriendsIvEntity> data){
        super(layoutId,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, CircleInviteFriendsIvEntity item) {
        // The default header is shown while loading, when the URL is null and when the load fails.
        RequestOptions options = new RequestOptions().
                placeholder(R.mipmap.user_default_header).
                fallback(R.mipmap.user_default_header).
                error(R.mipmap.user_default_header);
        Glide.with(mContext).load(item.getSelect_iv()).apply(options).into((CircleImageView) helper.getView(R.id.iv));
    }
}
