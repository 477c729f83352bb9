/*
 * Binds each post of a search feed to a row: the poster's avatar or the first letter of the name,
 * the name and content rendered from HTML, the creation time, the like state and an attachment
 * area. The first attached file decides the attachment area: a video type shows a player, an image
 * type fills a nested grid, and any other type hides both. Taps on the like count and on the
 * avatar or letter become child clicks for the host, while grid image taps go to the FeedListener
 * given at construction.
 */
package com.mimenia.network.searchFind.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.adapter.ImageAdapter;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.companyCenter.listener.FeedListener;
import com.mimenia.network.searchFind.bean.SearchDynamicStateEntity;
import com.mimenia.network.utils.ImageUtil;
import com.mimenia.network.utils.LogUtil;

import java.util.ArrayList;

public class DynamincStateAdapter extends BaseQuickAdapter<SearchDynamicStateEntity, BaseViewHolder> {
    /**
     * Receives grid image taps with the nested list, every file URL of the post and the tapped
     * index.
     */
    private final FeedListener feedListener;

    public DynamincStateAdapter(int layoutResId, FeedListener feedListener) {
        super(layoutResId);
        this.feedListener = feedListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDynamicStateEntity item) {
        // With no avatar URL, the first character of the name takes the logo's place, so getName()
        // must be non-null and non-empty here.
        if (TextUtils.isEmpty(item.getAvatar())) {
            helper.getView(R.id.tvCompanyNameFirstWord).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvCompanyNameFirstWord, item.getName().substring(0, 1));
            helper.getView(R.id.ivCompanyLogo).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tvCompanyNameFirstWord).setVisibility(View.GONE);
            helper.getView(R.id.ivCompanyLogo).setVisibility(View.VISIBLE);
            ImageUtil.showSmallRadius((Activity) mContext, (ImageView) helper.getView(R.id.ivCompanyLogo), item.getAvatar());
        }
        helper.setText(R.id.tvCompanyName, Html.fromHtml(item.getName()))
                .setText(R.id.tvFeedCreateTime, item.getCreateTime())
                .setText(R.id.tvFeedContent, Html.fromHtml(item.getContent()));
        helper.getView(R.id.tvZhiding).setVisibility(View.GONE);

        //是否点赞
        TextView tvLikeNum = (TextView) helper.getView(R.id.tvLikeNum);
        helper.addOnClickListener(R.id.tvLikeNum);
        // "0" shows the plain icon in grey and "1" the clicked icon in blue; any other value,
        // empty included, sets neither and leaves whatever the reused row showed before.
        if (!TextUtils.isEmpty(item.getLike()) && item.getLike().equals("0")) {
            Drawable img = mContext.getResources().getDrawable(R.mipmap.icon_zan);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its own minimum size first.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            tvLikeNum.setCompoundDrawables(img, null, null, null);
            tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        } else if (!TextUtils.isEmpty(item.getLike()) && item.getLike().equals("1")) {
            Drawable img = mContext.getResources().getDrawable(R.mipmap.icon_zan_clicked);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            tvLikeNum.setCompoundDrawables(img, null, null, null);
            tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.blue_right_word));

        }


        helper.addOnClickListener(R.id.tvCompanyNameFirstWord)
                .addOnClickListener(R.id.ivCompanyLogo);
        RecyclerView rv = (RecyclerView) helper.getView(R.id.rv);

        //视频放在首位
        JzvdStd jzVideo = (JzvdStd) helper.getView(R.id.jz_video);
        RelativeLayout rl_video = (RelativeLayout) helper.getView(R.id.rl_video);
        // The player views stay hidden unless the first file has type "2"; getFileType() must be
        // non-null whenever files exist.
        if (item.getDynamicFiles() != null && item.getDynamicFiles().size() > 0) {
            if (item.getDynamicFiles().get(0).getFileType().equals("2")) {
                rv.setVisibility(View.GONE);
                jzVideo.setVisibility(View.VISIBLE);
                rl_video.setVisibility(View.VISIBLE);
                jzVideo.setUp(item.getDynamicFiles().get(0).getFileUrl(), "");

                // The poster is loaded from the video URL with a snapshot query string appended,
                // so a still frame fills the poster view without the row playing the video.
                Glide.with(mContext).load(item.getDynamicFiles().get(0).getFileUrl() + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto").into(jzVideo.posterImageView);

                jzVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER);
            } else {
                rl_video.setVisibility(View.GONE);
                jzVideo.setVisibility(View.GONE);
            }
        } else {
            rl_video.setVisibility(View.GONE);
            jzVideo.setVisibility(View.GONE);
        }

        // Only the first file's type is checked, yet every file goes to the grid; a video-first
        // post takes the else branch and drops any old grid adapter from the reused row.
        if (item.getDynamicFiles() != null && item.getDynamicFiles().size() > 0) {
            if (item.getDynamicFiles().get(0).getFileType().equals("1")) {
                jzVideo.setVisibility(View.GONE);
                rl_video.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                rv.setHasFixedSize(true);
                rv.setNestedScrollingEnabled(false);
                // More than four files gives three columns, otherwise two: five files make a grid
                // three wide with two rows, and four files a 2 by 2 grid.
                int columnNum = item.getDynamicFiles().size() > 4 ? 3 : 2;
                rv.setLayoutManager(new GridLayoutManager(mContext, columnNum));
                ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_image);
                imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        LogUtil.d(TAG, "onItemClick:" + position);
                        ArrayList<String> urlList = new ArrayList<>();
                        // The URL list is rebuilt on each tap from the item captured at bind time,
                        // in file order, so position indexes straight into it.
                        for (int i = 0; i < item.getDynamicFiles().size(); i++) {
                            urlList.add(item.getDynamicFiles().get(i).getFileUrl());
                        }
                        feedListener.onImageClick(rv, urlList, position);
                    }
                });
                rv.setAdapter(imageAdapter);
                imageAdapter.replaceData(item.getDynamicFiles());
            }else {
                rv.setVisibility(View.GONE);
                rv.setAdapter(null);
            }
        } else {
            rv.setVisibility(View.GONE);
            rv.setAdapter(null);
        }


    }
}
