/*
 * Binds invite search results with an avatar, the name followed by the phone in parentheses, and a
 * selection checkbox. Glide loads the avatar and falls back to a default header image. The string
 * isChoose decides whether the box can be used, and isSelect picks its checked look. Taps on the
 * box come out as item child clicks on cbSelect, so any change to the selection happens in that
 * click handler.
 */
package com.mimenia.network.circlePart.adapter;

import android.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.bean.CircleInviteSearchEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CircleSearchAdapter extends BaseQuickAdapter<CircleInviteSearchEntity, BaseViewHolder> {
    /**
     * Same list reference handed to the base adapter.
     */
    List<CircleInviteSearchEntity> dataList;

    public CircleSearchAdapter(int layout, List<CircleInviteSearchEntity> data) {
        super(layout, data);
        dataList = data;
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    protected void convert(BaseViewHolder helper, CircleInviteSearchEntity item) {
        CheckBox cbSelect = helper.getView(R.id.cbSelect);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_default_header)
                .fallback(R.mipmap.user_default_header)
                .error(R.mipmap.user_default_header);
        Glide.with(mContext).load(item.getSearchIv()).apply(options).into((CircleImageView) helper.getView(R.id.ivImg));
        helper.setText(R.id.tvName, item.getSearchName() + "(" + item.getSearchPhone() + ")");
        // Boolean.parseBoolean gives true only for "true" in any case. Null or any other value
        // takes the disabled branch with the fixed checked-style background.
        boolean b = Boolean.parseBoolean(item.getIsChoose());
        if (b) {
            cbSelect.setEnabled(true);
            if (item.isSelect()) {
                cbSelect.setChecked(true);
                cbSelect.setBackgroundResource(R.mipmap.icon_selected);
            } else {
                cbSelect.setBackgroundResource(R.mipmap.icon_unselect);
                cbSelect.setChecked(dataList.contains(helper.getPosition()));
            }
        } else if (!b) {
            cbSelect.setEnabled(false);
            cbSelect.setBackgroundResource(R.mipmap.icon_checkbox_selected);
        }
        // Registered even when the box is disabled.
        helper.addOnClickListener(R.id.cbSelect);
    }
}
