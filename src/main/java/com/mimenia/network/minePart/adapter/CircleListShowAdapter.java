/*
 * Binds each CircleListShowEntity into a row of the layout passed to the constructor; that layout
 * must contain ivCircleLogo and tvCircleName.
 */
package com.mimenia.network.minePart.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.CircleListShowEntity;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

/**
 * The circles a user is in: logo and name per row.
 */
public class CircleListShowAdapter extends BaseQuickAdapter<CircleListShowEntity, BaseViewHolder> {

    public CircleListShowAdapter(int layoutResId, List<CircleListShowEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleListShowEntity item) {
        // Glide loads the logo asynchronously with the shared circle-logo options, and replaces
        // any earlier request on the same recycled ImageView.
        Glide.with(mContext).load(item.getLogo()).apply(ImageUtil.getCircleLogoRequestOptions()).into((ImageView) helper.getView(R.id.ivCircleLogo));
        helper.setText(R.id.tvCircleName, item.getName());
    }
}
