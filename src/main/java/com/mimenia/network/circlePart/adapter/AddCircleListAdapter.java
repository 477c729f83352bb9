/*
 * Binds each circle in a list to a row showing its logo, loaded with Glide from the logo URL, and
 * its name. The logo is loaded or cleared on every bind, so a recycled row does not keep the
 * previous circle's logo.
 */
package com.mimenia.network.circlePart.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.CircleListShowEntity;

import java.util.List;

public class AddCircleListAdapter extends BaseQuickAdapter<CircleListShowEntity, BaseViewHolder> {


    /**
     * The layout id is passed through as is, so whatever layout is given must contain ivCircleLogo
     * and tvCircleName.
     */
    public AddCircleListAdapter(int layoutResId, List<CircleListShowEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleListShowEntity item) {
        // An empty logo loads nothing, which cancels any earlier load and clears the ImageView.
        if (!TextUtils.isEmpty(item.getLogo())) {
            Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.ivCircleLogo));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.ivCircleLogo));
        }
        helper.setText(R.id.tvCircleName, item.getName());
    }
}
