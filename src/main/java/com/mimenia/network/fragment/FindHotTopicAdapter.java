/*
 * Binds each hot-topic item to its row. The row shows a background image loaded with Glide and a
 * title prefixed with "#" above the description. FindFragment creates it with an empty list and
 * fills it with replaceData.
 */
package com.mimenia.network.fragment;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.util.DensityUtil;
import com.mimenia.network.R;
import com.mimenia.network.bean.TopicHotEntityBean;

import java.util.List;

public class FindHotTopicAdapter extends BaseQuickAdapter<TopicHotEntityBean, BaseViewHolder> {
    public FindHotTopicAdapter(int layoutResId, List<TopicHotEntityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicHotEntityBean item) {
        // The image request is made only when the background image is non-empty; the image loaded
        // is the background image.
        if (!TextUtils.isEmpty(item.getBackgroundImg())) {
            RequestOptions options = new RequestOptions();
            // The same logo is shown while loading and when the load fails.
            options.placeholder(R.mipmap.deflut_logo);
            options.error(R.mipmap.deflut_logo);
            // The image is centre-cropped first and then rounded by 8dp, so the corners are cut on
            // the cropped bitmap that actually fills the view.
            MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CenterCrop(),
                    new RoundedCorners(DensityUtil.dip2px(mContext, 8)));

            Glide.with(mContext).load(item.getBackgroundImg()).apply(options)
                    .apply(RequestOptions.bitmapTransform(multiTransformation))
                    .into((ImageView) helper.getView(R.id.ivHotTopicBg));
        } else {
            // Rows are recycled, so an item without an image must cancel any pending load and
            // blank the view. Otherwise it would keep showing the previous topic's picture.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.ivHotTopicBg));
            helper.setImageDrawable(R.id.ivHotTopicBg, null);
        }

        // A title such as "Travel" is shown as "#Travel".
        helper.setText(R.id.tvTopicTitle, "#"+item.getTitle())
                .setText(R.id.tvTopicIntro, item.getDescription());

    }
}
