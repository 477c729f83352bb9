/*
 * Does the same binding as SearchCompanyListAdapter for a company search row, but as an item
 * holder for the AbsItemHolder framework. getLayoutResId names the row layout, createViewHolder
 * wraps the row view in the nested ViewHolder, and onBindViewHolder fills its cached views from
 * one entity.
 */
package com.mimenia.network.searchFind.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.adapter.holder.AbsHolder;
import com.adapter.holder.AbsItemHolder;
import com.bumptech.glide.Glide;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.CompanyBannerInfo;
import com.mimenia.network.searchFind.bean.SearchCompanyListEntity;
import com.mimenia.network.utils.ImageUtil;

public class SearchCompanyListHolder extends AbsItemHolder<SearchCompanyListEntity, SearchCompanyListHolder.ViewHolder> {
    public SearchCompanyListHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, SearchCompanyListEntity item) {
        // getBanners() must be non-null. With an empty list, the banner view is cleared and the play
        // icon hidden. Type "1" loads the file URL; other types load the cover URL and
        // show the play icon.
        if (item.getBanners().size() > 0) {
            CompanyBannerInfo bannerBean = item.getBanners().get(0);
            if (bannerBean.getFileType().equals("1")) {
                // mContext is cast to Activity for ImageUtil, so the holder must be created with
                // an Activity context.
                ImageUtil.showSmallRadius((Activity) mContext, holder.ivCompanyFirstBanner, bannerBean.getFileUrl());
                holder.ivPlayVideo.setVisibility(View.GONE);
            } else {
                ImageUtil.showSmallRadius((Activity) mContext, holder.ivCompanyFirstBanner, bannerBean.getCoverUrl());
                holder.ivPlayVideo.setVisibility(View.VISIBLE);
            }
        } else {
            // Glide's clear cancels any load still pending into the reused view before the
            // drawable is emptied, so a late banner does not reappear.
            Glide.with(mContext).clear(holder.ivCompanyFirstBanner);
            holder.ivCompanyFirstBanner.setImageDrawable(null);
            holder.ivPlayVideo.setVisibility(View.GONE);
        }

        // With no logo, getName() must be non-null and non-empty for the letter; names starting
        // with <font take the character after the first ">", so <font color=red>Ab shows "A".
        if (TextUtils.isEmpty(item.getLogo())) {
            holder.tvCompanyNameFirstWord.setVisibility(View.VISIBLE);
            holder.tvCompanyNameFirstWord.setText(item.getName().substring(0, 1));
            holder.ivCompanyLogo.setVisibility(View.GONE);
            if (item.getName().startsWith("<font")) {
                int start = item.getName().indexOf(">");
                holder.tvCompanyNameFirstWord.setText(item.getName().substring(start + 1, start + 2));
            }
        } else {
            holder.tvCompanyNameFirstWord.setVisibility(View.GONE);
            holder.ivCompanyLogo.setVisibility(View.VISIBLE);
            ImageUtil.showSmallRadius((Activity) mContext, holder.ivCompanyLogo, item.getLogo());
        }
        holder.tvCompanyName.setText(Html.fromHtml(item.getName()));
        // Joining the Spanned from Html.fromHtml with the label keeps only its plain text, while
        // tvCompanyName, set directly, keeps its styling.
        holder.tvCompanyIntro.setText("简介：" + Html.fromHtml(item.getIntroduction()));

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_search_company_list;
    }

    /**
     * Looks up each child view once when the holder is built, so binding reuses these fields
     * instead of searching the row again. Every id must exist in item_search_company_list, since
     * findViewById returns null for a missing one.
     */
    static class ViewHolder extends AbsHolder {
        private final ImageView ivPlayVideo;
        private final ImageView ivCompanyLogo;
        private final ImageView ivCompanyFirstBanner;
        private final TextView tvCompanyNameFirstWord;
        private final TextView tvCompanyName;
        private final TextView tvCompanyIntro;

        public ViewHolder(View v) {
            super(v);
            ivPlayVideo = itemView.findViewById(R.id.ivPlayVideo);
            ivCompanyLogo = itemView.findViewById(R.id.ivCompanyLogo);
            ivCompanyFirstBanner = itemView.findViewById(R.id.ivCompanyFirstBanner);
            tvCompanyNameFirstWord = itemView.findViewById(R.id.tvCompanyNameFirstWord);
            tvCompanyName = itemView.findViewById(R.id.tvCompanyName);
            tvCompanyIntro = itemView.findViewById(R.id.tvCompanyIntro);
        }
    }
}
