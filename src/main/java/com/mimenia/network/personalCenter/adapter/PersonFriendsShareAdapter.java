/*
 * Binds one friend to each row of a share list. The row shows the nickname as given and the
 * avatar, which falls back to the default image when the URL is missing or fails to load; no click
 * targets are registered.
 */
package com.mimenia.network.personalCenter.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.PersonFriendsSearchEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PersonFriendsShareAdapter extends BaseQuickAdapter<PersonFriendsSearchEntity, BaseViewHolder> {
    public PersonFriendsShareAdapter(int layoutResId, List<PersonFriendsSearchEntity> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonFriendsSearchEntity personFriendsSearchEntity) {
        //设置头像默认头像
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_default_header)
                .fallback(R.mipmap.user_default_header)
                .error(R.mipmap.user_default_header);
        TextView nameTv = helper.getView(R.id.friendsName);
        // The nickname is set as it is, without the truncation that the search list applies.
        nameTv.setText(personFriendsSearchEntity.getNickName());
        //加载头像
        Glide.with(mContext).load(personFriendsSearchEntity.getHeaderImg()).apply(options).into((CircleImageView) helper.getView(R.id.ivFriendsHeader));

    }

}
