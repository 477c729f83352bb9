/*
 * Renders products for display with a cover image, a title, and either the price or an inquiry
 * label. It uses the same image, title and price logic as the management list, but has no state
 * labels or action buttons and registers no click targets.
 */
package com.mimenia.network.companyCenter.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.companyCenter.bean.CompanyProductListInfo;

import java.util.List;

public class CompanyProductShowAdapter extends BaseQuickAdapter<CompanyProductListInfo,BaseViewHolder> {
    public CompanyProductShowAdapter(int layoutResId, @Nullable List<CompanyProductListInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CompanyProductListInfo companyProductInfo) {
        ImageView ivProductCoverImage = baseViewHolder.getView(R.id.ivProductCoverImage);
        Glide.with(mContext).load(companyProductInfo.getCoverImg()).into(ivProductCoverImage);
        baseViewHolder.setText(R.id.tvProductName,companyProductInfo.getTitle());

        // Flag "0" shows the inquiry label in place of the price and unit. Flag "1" shows the
        // price and unit with the raw price string. Other values set none of the three views'
        // visibility.
        if (companyProductInfo.getInquirySwitch().equals("0")){  //直接询单商品
            baseViewHolder.getView(R.id.tvProductPriceUnit).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tvProductPrice).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tvProductPriceInquiry).setVisibility(View.VISIBLE);
        }else if (companyProductInfo.getInquirySwitch().equals("1")){//非直接询单商品
            baseViewHolder.getView(R.id.tvProductPriceUnit).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.tvProductPrice).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tvProductPrice,companyProductInfo.getPrice());
            baseViewHolder.getView(R.id.tvProductPriceInquiry).setVisibility(View.GONE);
        }
    }
}
