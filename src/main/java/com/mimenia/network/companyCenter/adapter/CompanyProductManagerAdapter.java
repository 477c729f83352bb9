/*
 * Renders the company's own products for management. The inquiry flag chooses how the price is
 * shown, and the product state chooses a state label and a set of action buttons. Every bind first
 * hides all action buttons and the failure panel, and then the state switch turns on only those
 * allowed for that state. Each button is registered for the adapter's child-click callback, so the
 * hosting screen decides what a tap does.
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

public class CompanyProductManagerAdapter extends BaseQuickAdapter<CompanyProductListInfo,BaseViewHolder> {
    public CompanyProductManagerAdapter(int layoutResId, @Nullable List<CompanyProductListInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CompanyProductListInfo companyProductInfo) {
        ImageView ivProductCoverImage = baseViewHolder.getView(R.id.ivProductCoverImage);
        Glide.with(mContext).load(companyProductInfo.getCoverImg()).into(ivProductCoverImage);
        baseViewHolder.setText(R.id.tvProductName,companyProductInfo.getTitle());

        // Flag "0" hides the price and unit and shows the inquiry text. Flag "1" shows the unit
        // and the price string exactly as getPrice returns it. Any other value leaves these three
        // views untouched.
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

        //先将操作框 内显示状态 都先隐藏，在根据productState 进行修改显示
        baseViewHolder.getView(R.id.tvProductAdded).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.tvProductSoldOut).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.tvProductContinueEdit).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.tvProductReloadEdit).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.tvProductDelete).setVisibility(View.GONE);

        // The failure panel is reset too, because only state "2" fills and shows it. Without this,
        // a reused row would keep an earlier product's rejection reason.
        baseViewHolder.getView(R.id.llProductFailed).setVisibility(View.GONE);

        // All five ids are registered on every bind. Hidden ones receive no taps, because a GONE
        // view is not laid out.
        baseViewHolder.addOnClickListener(R.id.tvProductAdded)
                .addOnClickListener(R.id.tvProductSoldOut)
                .addOnClickListener(R.id.tvProductContinueEdit)
                .addOnClickListener(R.id.tvProductReloadEdit)
                .addOnClickListener(R.id.tvProductDelete);

        // The label is made visible before the switch because state "3" hides it. Without this, a
        // row bound after a listed product would keep the label hidden.
        baseViewHolder.getView(R.id.tvProductState).setVisibility(View.VISIBLE);
        // State "0" shows ContinueEdit and Delete. States "1" and "2" show ReloadEdit and Delete.
        // State "3" shows ReloadEdit and SoldOut with no label. State "4" shows ReloadEdit, Delete
        // and Added. Any other state leaves every button hidden and the label showing whatever
        // text it last had.
        switch (companyProductInfo.getState()){
            case "0"://0:草稿
                baseViewHolder.getView(R.id.tvProductContinueEdit).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.tvProductDelete).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.tvProductState,"草稿")
                        .setBackgroundColor(R.id.tvProductState,mContext.getResources().getColor(R.color.color_666666));
                break;
            case "1"://1:审核中
                baseViewHolder.getView(R.id.tvProductReloadEdit).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.tvProductDelete).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.tvProductState,"审核中")
                        .setBackgroundColor(R.id.tvProductState,mContext.getResources().getColor(R.color.product_state_orange));
                break;
            case "2"://2:审核未通过
                baseViewHolder.getView(R.id.tvProductReloadEdit).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.tvProductDelete).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.llProductFailed).setVisibility(View.VISIBLE);
                // Only state "2" shows the rejection reason from getReason, inside the failure
                // panel.
                baseViewHolder.setText(R.id.tvProductFailedCause,companyProductInfo.getReason());
                baseViewHolder.setText(R.id.tvProductState,"审核未通过")
                        .setBackgroundColor(R.id.tvProductState,mContext.getResources().getColor(R.color.common_text_red));
                break;
            case "3"://3:已上架
                baseViewHolder.getView(R.id.tvProductReloadEdit).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.tvProductSoldOut).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.tvProductState).setVisibility(View.GONE);
                break;
            case "4"://4:已下架
                baseViewHolder.getView(R.id.tvProductReloadEdit).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.tvProductDelete).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.tvProductAdded).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.tvProductState,"已下架")
                        .setBackgroundColor(R.id.tvProductState,mContext.getResources().getColor(R.color.color_666666));
                baseViewHolder.getView(R.id.tvProductState).setVisibility(View.VISIBLE);
                break;
        }
    }
}
