package com.mimenia.network.dynamic.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

/**
 * Row of user avatars (likers, members, participants), one per URL; missing ones show the default
 * header.
 */
public class ItemImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ItemImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext).load(item).apply(ImageUtil.getUserLogoRequestOptions()).into((ImageView) helper.getView(R.id.ivImage));
    }
}
