/*
 * Drives the product media list through BaseMultiItemQuickAdapter. Unlike the banner adapter, type
 * 1 is an image and type 2 is a video here, with 3 and 4 as empty layouts. Image rows show their
 * file, a delete icon and a cover checkbox; the checkbox state and label colour mirror
 * isProductCoverImage. Video rows show a cover image and a delete icon. Taps on delete and on the
 * checkbox go to the item-child click listener.
 */
package com.mimenia.network.companyCenter.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.ProductBannerInfo;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

/**
 * 多类型
 */

public class MultipleItemProductBannerQuickAdapter extends BaseMultiItemQuickAdapter<ProductBannerInfo, BaseViewHolder> {


    /**
     * Each ProductBannerInfo's getItemType must return a number from 1 to 4 for its row to get a
     * layout.
     */
    public MultipleItemProductBannerQuickAdapter(List<ProductBannerInfo> data) {
        super(data);
        //注册各条目类型的布局
        addItemType(2, R.layout.item_company_product_video);
        addItemType(3, R.layout.item_company_product_video_empty);
        addItemType(1, R.layout.item_company_product_image);
        addItemType(4, R.layout.item_company_product_image_empty);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductBannerInfo item) {
        switch (item.getItemType()) {
            case 1:
                // An empty file URL skips loading, so the image view keeps whatever a recycled row
                // last showed.
                if (!TextUtils.isEmpty(item.getFileUrl())) {
                    ImageView view = helper.getView(R.id.ivImage);
                    ImageUtil.showSmallRadius((Activity) mContext, view, item.getFileUrl());
                }
                helper.addOnClickListener(R.id.ivDelete);
                // Checkbox taps are only forwarded, and every bind resets the checked state from
                // the item. The listener must therefore update isProductCoverImage and refresh the
                // row, or a tapped box reverts on the next bind.
                helper.addOnClickListener(R.id.cb_select);
                // Both branches set the checkbox and the label colour, so a recycled row never
                // keeps another item's cover state. Cover rows get a checked box and
                // blue_right_word text; other rows get an unchecked box and white text.
                if (item.isProductCoverImage()) {
                    ((CheckBox) helper.getView(R.id.cb_select)).setChecked(true);
                    //设置字体颜色
                    ((TextView) helper.getView(R.id.tvSetCoverImage)).setTextColor(mContext.getResources().getColor(R.color.blue_right_word));
                } else {
                    ((CheckBox) helper.getView(R.id.cb_select)).setChecked(false);
                    ((TextView) helper.getView(R.id.tvSetCoverImage)).setTextColor(mContext.getResources().getColor(R.color.white));
                }
                break;
            case 2:
                //视频封面
                if (!TextUtils.isEmpty(item.getCoverUrl())) {
                    ImageView view = helper.getView(R.id.ivVideoFirstPage);
                    // Loads the cover URL, not the video. An empty cover clears the view.
                    ImageUtil.showSmallRadius((Activity) mContext, (ImageView) helper.getView(R.id.ivVideoFirstPage), item.getCoverUrl());
                } else {
                    ((ImageView) helper.getView(R.id.ivVideoFirstPage)).setImageDrawable(null);
                }
                // Video rows expose only delete; they have no cover checkbox.
                helper.addOnClickListener(R.id.ivDelete);
                break;
            // Types 3 and 4 only show their empty layout and register no clicks.
            case 4:
                //显示空界面
                break;
            case 3:
                //显示空界面
                break;
        }
    }

}
