/*
 * Fills each cell of a post's image grid by loading that resource's file URL into the cell's image
 * view.
 */
package com.mimenia.network.companyCenter.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.utils.ImageUtil;

/**
 * Image grid of a post: one cell per image file.
 */
public class ImageAdapter extends BaseQuickAdapter<Resource, BaseViewHolder> {

    public ImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Resource item) {
        // The cell layout passed to the constructor must contain ivImage as an ImageView, or this
        // cast fails.
        ImageUtil.showUrlImage(mContext, (ImageView) helper.getView(R.id.ivImage), item.getFileUrl());
    }
}
