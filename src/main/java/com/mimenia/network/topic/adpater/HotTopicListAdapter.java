/*
 * Binds each hot-topic item to a list row: its title, description and discussion count, a
 * horizontal strip of participant avatars shown only when the item has any, and a logo drawn with
 * a center crop and rounded corners. The base adapter calls convert once for each row it binds,
 * passing that row's item.
 */
package com.mimenia.network.topic.adpater;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.mimenia.network.dynamic.adapter.ItemImageAdapter;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

/**
 * 功能描述 : 热门话题列表
 **/
public class HotTopicListAdapter extends BaseQuickAdapter<TopicHotEntityBean, BaseViewHolder> {


    public HotTopicListAdapter(int layoutResId, List<TopicHotEntityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicHotEntityBean item) {

        // The count is appended to a fixed suffix, so a number of 5 shows as "5条讨论".
        helper.setText(R.id.tvTopicTitle, item.getTitle())
                .setText(R.id.tvTopicIntro, item.getDescription())
                .setText(R.id.tvParticipationNum, item.getNumber() + "条讨论");
        RecyclerView rv = helper.getView(R.id.rvParticipationList);
        // getHeadPortrait() is read with size() directly, so the item is expected to carry a
        // non-null list, possibly empty.
        if (item.getHeadPortrait().size() > 0) {
            // Rows are recycled, so visibility is set in both branches and a new layout manager
            // and adapter are attached on every bind; a row reused from an item with avatars would
            // otherwise keep the old strip.
            rv.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            // Stacking from the end anchors the avatars to the end side of the horizontal strip
            // instead of its start.
            linearLayoutManager.setStackFromEnd(true);
            rv.setLayoutManager(linearLayoutManager);
            rv.setAdapter(new ItemImageAdapter(R.layout.item_image_adapter_two, item.getHeadPortrait()));
        } else {
            rv.setVisibility(View.GONE);
        }

        ImageUtil.getCommonRequestOptions();
        // CenterCrop runs first so the 12 dp corners, converted to pixels for this screen, are
        // rounded on the cropped image rather than on the original bitmap.
        MultiTransformation multiTransformation = new MultiTransformation(
                new CenterCrop(),
                new RoundedCorners(DensityUtil.dip2px(mContext, 12))
        );
        Glide.with(mContext)
                .load(item.getLogo())
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into((ImageView) helper.getView(R.id.ivTopicBg));
    }

}
