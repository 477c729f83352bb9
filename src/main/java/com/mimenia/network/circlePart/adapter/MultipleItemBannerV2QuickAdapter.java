/*
 * Binds banner entries of four item types, each with its own layout. Video entries show a preview
 * image loaded from the video URL, and image entries show the image itself. Both register ivDelete
 * as a child click. Types 3 and 4 use separate layouts that convert leaves unfilled.
 */
package com.mimenia.network.circlePart.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.bean.BannerEntity;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.LogUtil;

import java.util.List;

public class MultipleItemBannerV2QuickAdapter extends BaseMultiItemQuickAdapter<BannerEntity, BaseViewHolder> {
    public MultipleItemBannerV2QuickAdapter(List<BannerEntity> data) {
        super(data);
        // Each type passed to addItemType must match the value getItemType returns for an entry,
        // or that entry has no layout.
        addItemType(1, R.layout.item_company_banner_video);
        addItemType(3, R.layout.item_company_banner_video_empty);
        addItemType(2, R.layout.item_company_banner_image);
        addItemType(4, R.layout.item_company_banner_image_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerEntity item) {
        switch (item.getItemType()) {
            case 1:
                // The fixed query string is appended to the video URL, and the result is loaded as
                // an image into ivVideoFirstPage.
                String url = item.getUrl() + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto";
                LogUtil.d("top_banner", url);
                // The cast requires this adapter to be created with an Activity as its context.
                ImageUtil.showSmallRadius((Activity) mContext, (ImageView) helper.getView(R.id.ivVideoFirstPage), url);
                helper.addOnClickListener(R.id.ivDelete);
                break;
            case 2:
                ImageUtil.showSmallRadius((Activity) mContext, (ImageView) helper.getView(R.id.ivImage), item.getUrl());
                helper.addOnClickListener(R.id.ivDelete);
                break;
            default:
                break;
        }

    }
}
