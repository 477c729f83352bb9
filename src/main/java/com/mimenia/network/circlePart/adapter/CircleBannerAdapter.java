/*
 * Binds banner entries, which may be images or videos, to a rounded image view, with a play icon
 * shown only over videos.
 */
package com.mimenia.network.circlePart.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.CircleBannerEntity;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class CircleBannerAdapter extends BaseQuickAdapter<CircleBannerEntity, BaseViewHolder> {

    public CircleBannerAdapter(int layoutResId, List<CircleBannerEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleBannerEntity item) {
        ImageView iv = helper.getView(R.id.iv_banner);
        // A file type of "1" loads the file URL itself and hides the play icon. Any other type
        // loads the cover URL and shows the icon. Both branches set the icon, so a recycled row is
        // always reset.
        if (item.getFileType().equals("1")){
            ImageUtil.showSmallRadius((Activity) mContext, iv, item.getFilerUrl());
            helper.getView(R.id.ivPlayVideo).setVisibility(View.GONE);
        }else {
            ImageUtil.showSmallRadius((Activity) mContext, iv, item.getCoverUrl());
            helper.getView(R.id.ivPlayVideo).setVisibility(View.VISIBLE);
        }
    }
}
