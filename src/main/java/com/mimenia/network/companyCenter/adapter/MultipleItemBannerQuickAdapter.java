/*
 * Drives the company banner list through BaseMultiItemQuickAdapter. Each CompanyBannerEntity's
 * item type selects one of four registered layouts, and convert fills in only the image and video
 * types. Image rows load their URL directly, video rows load a snapshot of the video URL as the
 * cover, and both send delete taps to the item-child click listener. A static helper can also pull
 * a frame from a remote video with MediaMetadataRetriever.
 */
package com.mimenia.network.companyCenter.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.CompanyBannerEntity;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.LogUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 多类型
 */

public class MultipleItemBannerQuickAdapter extends BaseMultiItemQuickAdapter<CompanyBannerEntity, BaseViewHolder> {


    /**
     * Type 1 is video, 2 is image, and 3 and 4 are their empty layouts. Each entity's getItemType
     * must return one of these numbers to get a layout.
     */
    public MultipleItemBannerQuickAdapter(List<CompanyBannerEntity> data) {
        super(data);
        //注册各条目类型的布局
        addItemType(1, R.layout.item_company_banner_video);
        addItemType(3, R.layout.item_company_banner_video_empty);
        addItemType(2, R.layout.item_company_banner_image);
        addItemType(4, R.layout.item_company_banner_image_empty);
    }


    @Override
    protected void convert(BaseViewHolder helper, CompanyBannerEntity item) {
        switch (item.getItemType()) {
            case 2:
                //横幅图片
                ImageUtil.showSmallRadius((Activity) mContext, (ImageView) helper.getView(R.id.ivImage), item.getUrl());
                helper.addOnClickListener(R.id.ivDelete);
                break;
            case 1:
                //视频资源截取一帧为封面
                String imageUrl = item.getUrl() + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto";
                // The cover is a server-side snapshot requested by appending a processing query to
                // the video URL, so no video data is read here. The URL is logged under the
                // top_banner tag.
                LogUtil.d("top_banner",imageUrl);
                ImageUtil.showSmallRadius((Activity) mContext, (ImageView) helper.getView(R.id.ivVideoFirstPage), imageUrl);
                helper.addOnClickListener(R.id.ivDelete);
                break;
            // The empty types only show their layout and register no clicks.
            case 4:
                //显示空界面
                break;
            case 3:
                //显示空界面
                break;
        }
    }

    /**
     * 获取网络视频第一帧
     */
    public static Bitmap getNetVideoBitmap(String netUrl) {
        // Stays null if setDataSource rejects the URL with IllegalArgumentException, so callers
        // must handle a null result.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据url获取缩略图
            retriever.setDataSource(netUrl, new HashMap());
            // With no time given, the retriever picks a representative frame itself.
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // release runs in finally, so the retriever is freed whether or not a frame was read.
            // Its IOException is only printed.
            try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        }
        return bitmap;
    }
}
