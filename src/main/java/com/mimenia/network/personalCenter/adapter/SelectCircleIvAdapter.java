/*
 * Loads each entity's image into a circular image view through Glide, using one default avatar for
 * every case where no image can be shown.
 */
package com.mimenia.network.personalCenter.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.SelectCircleIvEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 功能描述：圆形图片列表适配器
 */


public class SelectCircleIvAdapter extends BaseQuickAdapter<SelectCircleIvEntity, BaseViewHolder> {

    public SelectCircleIvAdapter(int layoutResId, List<SelectCircleIvEntity> data) {
        super(layoutResId, data);
    }

//    通过glide加载图片，加载失败或为空时显示默认头像
    @Override
    protected void convert(BaseViewHolder helper, SelectCircleIvEntity item) {
        // The placeholder shows while loading, the fallback when the model is null, and the error
        // image when the load fails, all with the same default header drawable.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.user_default_header)
                .fallback(R.drawable.user_default_header)
                .error(R.drawable.user_default_header);
        Glide.with(mContext)
                .load(item.getSelect_iv())
                .apply(options)
                .into((CircleImageView) helper.getView(R.id.iv));
    }
}
