/*
 * Binds each company search result to a row showing the first banner, the logo or a placeholder
 * letter, and the name and introduction rendered from HTML.
 */
package com.mimenia.network.searchFind.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.CompanyBannerInfo;
import com.mimenia.network.searchFind.bean.SearchCompanyListEntity;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class SearchCompanyListAdapter extends BaseQuickAdapter<SearchCompanyListEntity, BaseViewHolder> {
    public SearchCompanyListAdapter(int layoutResId, List<SearchCompanyListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCompanyListEntity item) {

        // getBanners() must be non-null. With no banners, the banner image is cleared and the play
        // icon hidden. File type "1" shows the file itself; any other type shows the cover with a play
        // icon.
        if (item.getBanners().size() > 0) {
            CompanyBannerInfo bannerBean = item.getBanners().get(0);
            if (bannerBean.getFileType().equals("1")) {
                ImageUtil.showSmallRadius((Activity) mContext, helper.getView(R.id.ivCompanyFirstBanner), bannerBean.getFileUrl());
                helper.getView(R.id.ivPlayVideo).setVisibility(View.GONE);
            } else {
                ImageUtil.showSmallRadius((Activity) mContext, helper.getView(R.id.ivCompanyFirstBanner), bannerBean.getCoverUrl());
                helper.getView(R.id.ivPlayVideo).setVisibility(View.VISIBLE);
            }
        } else {
            // Clearing through Glide cancels any load still pending for this reused view, so an
            // older banner cannot land after the image is emptied.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.ivCompanyFirstBanner));
            ((ImageView) helper.getView(R.id.ivCompanyFirstBanner)).setImageDrawable(null);
            helper.getView(R.id.ivPlayVideo).setVisibility(View.GONE);
        }

        // The letter comes from getName(), so the name must be non-null and non-empty; when
        // highlight markup wraps the name, the letter is taken from after the tag instead.
        if (TextUtils.isEmpty(item.getLogo())) {
            helper.getView(R.id.tvCompanyNameFirstWord).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvCompanyNameFirstWord, item.getName().substring(0, 1));
            helper.getView(R.id.ivCompanyLogo).setVisibility(View.GONE);
            // For a name such as <font color=red>Ab, indexOf(">") is 15 and substring(16, 17)
            // gives "A", replacing the "<" set just above.
            if (item.getName().startsWith("<font")) {
                int start = item.getName().indexOf(">");
                helper.setText(R.id.tvCompanyNameFirstWord, item.getName().substring(start + 1, start + 2));
            }
        } else {
            helper.getView(R.id.tvCompanyNameFirstWord).setVisibility(View.GONE);
            helper.getView(R.id.ivCompanyLogo).setVisibility(View.VISIBLE);
            ImageUtil.showSmallRadius((Activity) mContext, (ImageView) helper.getView(R.id.ivCompanyLogo), item.getLogo());
        }
        // Html.fromHtml turns the markup into styled text; adding the introduction to the label
        // string keeps only its plain text.
        helper.setText(R.id.tvCompanyName, Html.fromHtml(item.getName()))
                .setText(R.id.tvCompanyIntro, "简介：" + Html.fromHtml(item.getIntroduction()));

    }
}
