/*
 * Shows friend search results in one layout. Each row loads the avatar with a default image for
 * loading, missing and failed cases, and shows the nickname. The checkbox background reflects the
 * item's selected flag. Only checkbox taps are sent to the adapter's child-click listener, and
 * that handler is expected to change isSelect and refresh the row.
 */
package com.mimenia.network.personalCenter.adapter;

import android.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.PersonFriendsSearchEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AitSearchAdapter extends BaseQuickAdapter<PersonFriendsSearchEntity, BaseViewHolder> {

    public AitSearchAdapter(int layoutResId, List<PersonFriendsSearchEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonFriendsSearchEntity item) {

        CheckBox cb = (CheckBox) helper.getView(R.id.cbSelect);

        //头像view
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_default_header)
                .fallback(R.mipmap.user_default_header)
                .error(R.mipmap.user_default_header);
        Glide.with(mContext).load(item.getHeaderImg()).apply(options).into((CircleImageView) helper.getView(R.id.ivImg));

            // Concatenating with "" turns a null nickname into the text "null" instead of
            // throwing.
            helper.setText(R.id.tvName, ""+item.getNickName());

            cb.setEnabled(true);

            // Selection appears only as the background image, icon_selected or icon_unselect.
            if (item.isSelect()) {
                cb.setChecked(true);
                cb.setBackgroundResource(R.mipmap.icon_selected);
            } else {
                cb.setBackgroundResource(R.mipmap.icon_unselect);
            }

        helper.addOnClickListener(R.id.cbSelect);
    }
}
