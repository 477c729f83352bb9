package com.mimenia.network.companyCenter.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.ProductBannerInfo;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

/**
 * Draggable grid of a product's detail images. An item of file type "4" is the add tile: it shows
 * the upload icon and no delete button.
 */
public class ProductDetailsImageAdapter extends BaseItemDraggableAdapter<ProductBannerInfo, BaseViewHolder> {

    public ProductDetailsImageAdapter(int layoutResId, List<ProductBannerInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBannerInfo item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        boolean addTile = "4".equals(item.getFileType());
        if (addTile) {
            ivImage.setImageResource(R.mipmap.btn_upload);
        } else {
            ImageUtil.showUrlImage(mContext, ivImage, item.getFileUrl());
        }
        helper.setVisible(R.id.ivDelete, !addTile);
        helper.addOnClickListener(R.id.ivDelete);
    }
}
