/*
 * Binds each circle a post belongs to, showing the circle logo and name and, for circle type "2",
 * a pay-fee mark to the right of the name.
 */
package com.mimenia.network.dynamic.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.R;
import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;
import com.mimenia.network.utils.ImageUtil;

import java.util.List;

public class DynamicSyncCircleAdapter extends BaseQuickAdapter<DynamicBelongCircle, BaseViewHolder> {

    public DynamicSyncCircleAdapter(int layoutResId, @Nullable List<DynamicBelongCircle> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DynamicBelongCircle dynamicBelongCircle) {

        ImageView ivLogo = baseViewHolder.getView(R.id.ivCircleLogo);
        // The logo URL is passed straight to ImageUtil with no default-image fallback, unlike the
        // avatar adapters.
        ImageUtil.showUrlImage(mContext,ivLogo,dynamicBelongCircle.getBelongLogo());
        baseViewHolder.setText(R.id.tvCircleName,dynamicBelongCircle.getBelongName());

        //私圈标志
        TextView tvName = baseViewHolder.getView(R.id.tvCircleName);
        // The mark and padding are reset first because rows are recycled; otherwise a reused row
        // would keep the mark of a type "2" circle.
        tvName.setCompoundDrawables(null,null,null,null);
        tvName.setCompoundDrawablePadding(EasyUtil.dip2px(mContext,0));
        // isEmpty screens out null and empty types before equals, so circles without a type just
        // show the plain name.
        if(!TextUtils.isEmpty(dynamicBelongCircle.getCircleType()) && dynamicBelongCircle.getCircleType().equals("2")){
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_pay_fee_circle_mark);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvName.setCompoundDrawables(null, null, drawable, null);
            tvName.setCompoundDrawablePadding(EasyUtil.dip2px(mContext,4));
        }
    }
}
